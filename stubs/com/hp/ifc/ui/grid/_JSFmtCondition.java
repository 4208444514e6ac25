// Stand-in for GridEX's format condition.
package com.hp.ifc.ui.grid;

public class _JSFmtCondition {
	public _JSFormatStyle getFormatStyle() { return new _JSFormatStyle(); }
}
