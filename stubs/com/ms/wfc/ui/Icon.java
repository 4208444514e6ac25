// Stand-in for WFC's icon.
package com.ms.wfc.ui;

public class Icon {
	public Icon(String name) { }
}
