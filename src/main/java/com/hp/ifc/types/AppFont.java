/*
 * Immutable font description made of a name, four style flags and a character set, all set once in
 * the constructor and read through getters.
 */
package com.hp.ifc.types;

public class AppFont {

	private final String name;
	private final boolean bold, italic, underline, strikeout;
	/**
	 * Stored exactly as given, with no range check.
	 */
	private final int characterSet;

	public AppFont(String name, boolean bold, boolean italic, boolean underline, boolean strikeout, int characterSet) {
		this.name = name;
		this.bold = bold;
		this.italic = italic;
		this.underline = underline;
		this.strikeout = strikeout;
		this.characterSet = characterSet;
	}

	public String getName() { return name; }
	public boolean getBold() { return bold; }
	public boolean getItalic() { return italic; }
	public boolean getUnderline() { return underline; }
	public boolean getStrikeout() { return strikeout; }
	public int getCharacterSet() { return characterSet; }
}
