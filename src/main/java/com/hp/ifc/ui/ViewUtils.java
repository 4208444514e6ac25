/*
 * Reads the picture preference from the user resources, which is true when unset, and wraps values
 * in a Variant, replacing null with a default.
 */
package com.hp.ifc.ui;

import com.ms.com.Variant;

public class ViewUtils {

	public static boolean getShowPicturesInViews() {
		// A stored value that is not a Boolean throws ClassCastException.
		return ((Boolean) AppUIManager.getUserResources().getProperty("ShowPicturesInViews", Boolean.TRUE)).booleanValue();
	}

	public static Variant toVariant(Object value, Object defaultValue) {
		return new Variant(value == null ? defaultValue : value);
	}
}
