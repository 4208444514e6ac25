// Stand-in for GridEX's column list.
package com.hp.ifc.ui.grid;

import java.util.Vector;

public class _JSColumns {
	final Vector list = new Vector();
	public void Clear() { list.removeAllElements(); }
	/**
	 * Ignores key, type, index and caption, unlike the grid's column list.
	 */
	public _JSColumn Add(String key, int type, int index, String caption) {
		_JSColumn column = new _JSColumn();
		list.addElement(column);
		return column;
	}
}
