// Stand-in for the application server: the records in memory.
package com.hp.ifc.server;

import com.hp.ifc.types.AppOID;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppServer {
	private static final Hashtable tables = new Hashtable();
	private static long lastID = 999;
	public static AppOID newID() { return new AppOID(++lastID); }
	// record id -> record (attribute id -> value), in insertion order
	public static Map getRecords(AppOID entityId) {
		return (Map) tables.computeIfAbsent(entityId, id -> new LinkedHashMap());
	}
}
