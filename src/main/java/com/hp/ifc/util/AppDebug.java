/*
 * Prints to standard error only when the system property ifc.debug is true.
 */
package com.hp.ifc.util;

public class AppDebug {

	public static void println(String text) {
		if (Boolean.getBoolean("ifc.debug"))
			System.err.println(text);
	}
}
