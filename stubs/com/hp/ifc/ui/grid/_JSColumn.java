// Stand-in for GridEX's column: only whether it fetches icons matters here.
package com.hp.ifc.ui.grid;

public class _JSColumn {

	boolean fetchIcon;

	public void setWidth(int width) {
	}

	public void setVisible(boolean visible) {
	}

	public void setFetchIcon(boolean fetchIcon) {
		this.fetchIcon = fetchIcon;
	}
}
