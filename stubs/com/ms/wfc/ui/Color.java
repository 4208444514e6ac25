// Stand-in for WFC's system colours.
package com.ms.wfc.ui;

public class Color {
	public static final Color CONTROLTEXT = new Color(0);
	private final int value;
	private Color(int value) { this.value = value; }
	public int getValue() { return value; }
}
