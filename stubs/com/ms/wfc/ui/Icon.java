// Stand-in for WFC's icon: draws nothing.
package com.ms.wfc.ui;

public class Icon {

	public Icon(String name) {
	}
}
