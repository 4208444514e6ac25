// Stand-in for WFC's hash table.
package com.ms.wfc.util;

import java.util.Hashtable;

public class HashTable {
	private final Hashtable values = new Hashtable();
	public void setValue(Object key, Object value) { values.put(key, value); }
	public Object getValue(Object key) { return values.get(key); }
	public void removeAllValues() { values.clear(); }
	public int getSize() { return values.size(); }
}
