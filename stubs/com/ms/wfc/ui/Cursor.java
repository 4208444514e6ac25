// Stand-in for WFC's cursor.
package com.ms.wfc.ui;

public class Cursor {
	public static final Cursor WAIT = new Cursor();
	public static final Cursor DEFAULT = new Cursor();
	private static Cursor current = DEFAULT;
	public static Cursor getCurrent() { return current; }
	/**
	 * Only records the cursor here; nothing on screen changes.
	 */
	public void setCurrent() { current = this; }
}
