/*
 * Grid bound to an entity set, with an image list in which each name keeps a stable index. A
 * double-click calls openItems with the current row, and openItems does nothing here.
 */
package com.hp.ifc.ui;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.ui.grid.GridEX;
import com.hp.ifc.wf.AppAbstractEntitySet;
import com.ms.wfc.core.Event;

import java.util.Vector;

public class AppGridView extends GridEX implements IAppEntitySetControl {

	private AppAbstractEntitySet entitySet;
	private final Vector images = new Vector();

	/**
	 * Throws NullPointerException until setEntitySet has been called.
	 */
	public AppEntityInfo getEntityInfo() { return entitySet.getEntityHome().getEntityInfo(); }
	public AppAbstractEntitySet getEntitySet() { return entitySet; }
	public void setEntitySet(AppAbstractEntitySet entitySet) { this.entitySet = entitySet; }
	public void setShowContextMenu(boolean show) { }

	/**
	 * Adding a name again returns its first index, so a, b, a gives 0, 1, 0.
	 */
	public short addGridImage(String name) {
		if (!images.contains(name))
			images.addElement(name);
		return (short) images.indexOf(name);
	}

	// a plain view has no items to open
	public void openItems(int index) { }
	protected void onDoubleClick(Event e) { openItems(getRow()); }
}
