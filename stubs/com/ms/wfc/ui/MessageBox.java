// Stand-in for WFC's message box: writes to standard error.
package com.ms.wfc.ui;

public class MessageBox {
	public static int show(String text, String caption, int style) {
		System.err.println(caption + ": " + text);
		return 1;
	}
}
