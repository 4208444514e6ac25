// Stand-in for WFC's progress bar.
package com.ms.wfc.ui;

public class ProgressBar extends Control {
	public void setMaximum(int maximum) { }
	public void setValue(int value) { }
}
