// Stand-in for WFC's button.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

public class Button extends Control {
	private EventHandler onClick;
	/**
	 * Keeps only the last handler, whereas WFC calls every handler added.
	 */
	public void addOnClick(EventHandler handler) { onClick = handler; }
	// user
	public void performClick() { onClick.invoke(this, new Event()); }
}
