// Stand-in for WFC's edit box.
package com.ms.wfc.ui;

public class Edit extends Control {
}
