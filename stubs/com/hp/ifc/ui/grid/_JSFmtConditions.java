// Stand-in for GridEX's format conditions.
package com.hp.ifc.ui.grid;

import com.ms.com.Variant;

public class _JSFmtConditions {
	public void Clear() { }
	/**
	 * Stores nothing; each Add returns a fresh, unattached condition here.
	 */
	public _JSFmtCondition Add(short column, int operator, Variant value1, Variant value2, String key) {
		return new _JSFmtCondition();
	}
}
