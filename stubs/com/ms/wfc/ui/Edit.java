// Stand-in for WFC's edit box: its text is the Control's.
package com.ms.wfc.ui;

public class Edit extends Control {
}
