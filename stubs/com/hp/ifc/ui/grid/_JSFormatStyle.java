// Stand-in for GridEX's format style.
package com.hp.ifc.ui.grid;

/**
 * Every style setter is ignored here, unlike the grid's format style.
 */
public class _JSFormatStyle {
	public void setFontBold(boolean bold) { }
	public void setFontCharset(short charset) { }
	public void setFontItalic(boolean italic) { }
	public void setFontName(String name) { }
	public void setFontStrikeThru(boolean strikeThru) { }
	public void setFontUnderline(boolean underline) { }
	public void setForeColor(int color) { }
}
