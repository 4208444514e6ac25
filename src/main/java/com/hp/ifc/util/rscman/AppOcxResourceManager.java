/*
 * Caches one AppResourceManager per file name, loading each file the first time it is requested.
 */
package com.hp.ifc.util.rscman;

import java.util.Hashtable;

public class AppOcxResourceManager {

	private static final Hashtable managers = new Hashtable();

	public static AppResourceManager get(String file) {
		return (AppResourceManager) managers.computeIfAbsent(file, f -> new AppResourceManager((String) f));
	}
}
