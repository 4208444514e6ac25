// Stand-in for GridEX's column.
package com.hp.ifc.ui.grid;

public class _JSColumn {
	boolean fetchIcon;
	/**
	 * Width and visibility are ignored here, unlike the grid's column.
	 */
	public void setWidth(int width) { }
	public void setVisible(boolean visible) { }
	public void setFetchIcon(boolean fetchIcon) { this.fetchIcon = fetchIcon; }
}
