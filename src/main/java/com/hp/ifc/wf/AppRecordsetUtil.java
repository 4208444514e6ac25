/*
 * Flattens an entity's selected attribute values, depth-first through sub-selections, into
 * consecutive recordset fields starting at field 0.
 */
package com.hp.ifc.wf;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.recordset.AppRecordset;

public class AppRecordsetUtil {

	public void updateGrid(IAppEntity entity, AppAttributeSelection selection, AppRecordset rs) {
		updateGrid(entity, selection, rs, 0);
	}

	// a recordset holds an AppOID as a Long
	private int updateGrid(IAppEntity entity, AppAttributeSelection selection, AppRecordset rs, int column) {
		for (int i = 0; i < selection.getSize(); i++) {
			// A null related entity still writes null into every field of its sub-selection, so
			// later columns stay aligned.
			Object value = entity == null ? null : entity.getValue(selection.getAttributeId(i));
			if (selection.containsSubSelection(i))
				column = updateGrid((IAppEntity) value, selection.getSubSelection(i), rs, column);
			else
				rs.getField(column++).setValue(value instanceof AppOID ? (Object) ((AppOID) value).longValue() : value);
		}
		return column;
	}
}
