/*
 * In-memory table of rows, each an Object array as wide as the fields were when the row was added.
 * One cursor is shared by every field and every reader.
 */
package com.hp.ifc.util.marshal.recordset;

import java.io.Serializable;
import java.util.Vector;

public class AppRecordset implements Serializable {

	private AppField[] fields = new AppField[0];
	private Vector rows = new Vector();
	private int current;
	private Object filter;

	/**
	 * Drops all rows and resets the cursor; the fields stay bound.
	 */
	public void open() {
		rows = new Vector();
		current = 0;
	}

	/**
	 * Leaves the cursor on the new row so that the field setters fill it.
	 */
	public void addNew() {
		rows.addElement(new Object[fields.length]);
		current = rows.size() - 1;
	}

	public void delete() { rows.removeElementAt(current); }
	public void moveFirst() { current = 0; }
	public void moveNext() { current++; }
	/**
	 * True once the cursor passes the last row, and immediately for an empty table.
	 */
	public boolean getEOF() { return current >= rows.size(); }
	public int getRecordCount() { return rows.size(); }
	public AppField getField(int i) { return fields[i]; }
	public AppField[] getFields() { return fields; }

	public void setFields(AppField[] fields) {
		this.fields = fields;
		for (int i = 0; i < fields.length; i++)
			fields[i].bind(this, i);
	}

	public void setFilter(Object filter) { this.filter = filter; }
	/**
	 * Throws when the cursor is at EOF.
	 */
	Object[] currentRow() { return (Object[]) rows.elementAt(current); }
}
