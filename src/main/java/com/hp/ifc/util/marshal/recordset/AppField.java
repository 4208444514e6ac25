/*
 * Accessor for one column of its recordset's current row; setFields must bind it before use.
 */
package com.hp.ifc.util.marshal.recordset;

import java.io.Serializable;

public class AppField implements Serializable {

	private AppRecordset recordset;
	private int column;

	void bind(AppRecordset recordset, int column) {
		this.recordset = recordset;
		this.column = column;
	}

	public Object getValue() { return recordset.currentRow()[column]; }
	public void setValue(Object value) { recordset.currentRow()[column] = value; }
	/**
	 * Fails on a null or non-numeric value.
	 */
	public long getLong() { return ((Number) getValue()).longValue(); }
}
