/*
 * Hashtable mapping record IDs to lock sequences; setValue with a null key or value throws.
 */
package com.hp.ifc.util.marshal;

import com.hp.ifc.types.AppOID;

import java.util.Hashtable;

// record id -> lock sequence
public class AppIdSet extends Hashtable {

	public void setValue(AppOID id, Integer lockSequence) { put(id, lockSequence); }
	public int getSize() { return size(); }
}
