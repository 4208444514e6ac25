// Stand-in for WFC's font.
package com.ms.wfc.ui;

public class Font {
	public static final Font DEFAULT_GUI = new Font();
}
