// Stand-in for GridEX's sort keys: no sorting.
package com.hp.ifc.ui.grid;

public class _JSSortKeys {
	public void Clear() { }
	public void Add(short column, int order, short index) { }
}
