/*
 * Ordered list of attribute IDs, each with an optional nested selection, kept in two parallel
 * vectors that every insert extends together. A nested selection counts as its leaves, so the
 * total size is the number of flat columns. constructRecordset builds one field for each of those
 * columns.
 */
package com.hp.ifc.util.marshal;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppFieldFactory;
import com.hp.ifc.util.marshal.recordset.AppRecordset;

import java.io.Serializable;
import java.util.Vector;

public class AppAttributeSelection implements Serializable {

	/**
	 * ids and subSelections always share indexes, so element i of one belongs with element i of
	 * the other.
	 */
	private final Vector ids = new Vector();
	private final Vector subSelections = new Vector();

	/**
	 * Adds the ID even when it is already present, so duplicates can occur through this path.
	 */
	public void putValue(AppOID id) { putValue(id, null); }

	private void putValue(AppOID id, AppAttributeSelection subSelection) {
		ids.addElement(id);
		subSelections.addElement(subSelection);
	}

	public void putValueIfNotExists(AppOID id) { putValueIfNotExists(id, null); }

	/**
	 * Keeps the first sub-selection stored for an ID and drops any later one for the same ID.
	 */
	public void putValueIfNotExists(AppOID id, AppAttributeSelection subSelection) {
		if (indexOf(id) == -1)
			putValue(id, subSelection);
	}

	public int getSize() { return ids.size(); }
	public AppOID getAttributeId(int i) { return (AppOID) ids.elementAt(i); }
	public boolean containsSubSelection(int i) { return subSelections.elementAt(i) != null; }
	public AppAttributeSelection getSubSelection(int i) { return (AppAttributeSelection) subSelections.elementAt(i); }
	public int indexOf(AppOID id) { return ids.indexOf(id); }

	/**
	 * Shares the other selection's nested selections instead of copying them.
	 */
	public void merge(AppAttributeSelection other) {
		for (int i = 0; i < other.getSize(); i++)
			putValueIfNotExists(other.getAttributeId(i), other.getSubSelection(i));
	}

	/**
	 * Copies nested selections recursively, so the copy can change without affecting this one; the
	 * IDs themselves are shared.
	 */
	public Object clone() {
		AppAttributeSelection copy = new AppAttributeSelection();
		for (int i = 0; i < getSize(); i++)
			copy.putValue(getAttributeId(i), containsSubSelection(i) ? (AppAttributeSelection) getSubSelection(i).clone() : null);
		return copy;
	}

	/**
	 * For example, A plus B with a sub-selection of C and D gives 1 + 2 = 3; an empty
	 * sub-selection adds 0.
	 */
	public int getTotalSize() {
		int size = 0;
		for (int i = 0; i < getSize(); i++)
			size += containsSubSelection(i) ? getSubSelection(i).getTotalSize() : 1;
		return size;
	}

	public int getTotalSizeExcludingSetRefs() { return getTotalSize(); }

	public void constructRecordset(AppRecordset rs) {
		AppField[] fields = new AppField[getTotalSize()];
		for (int i = 0; i < fields.length; i++)
			fields[i] = AppFieldFactory.getInstance().createField(0, null, 0);
		rs.setFields(fields);
	}
}
