/*
 * Static pass-throughs for reading and setting the current cursor.
 */
package com.hp.ifc.ui;

import com.ms.wfc.ui.Cursor;

public class AppCursor {

	public static Cursor getCurrent() { return Cursor.getCurrent(); }
	public static void setCurrent(Cursor cursor) { cursor.setCurrent(); }
}
