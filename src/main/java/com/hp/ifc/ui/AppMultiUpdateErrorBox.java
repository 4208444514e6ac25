/*
 * Dialog titled by label 900004 that lists the rows of the entity set's recordset as text, one
 * line per row, with fields separated by bars.
 */
package com.hp.ifc.ui;

import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppFreeEntitySet;
import com.ms.wfc.ui.Edit;

public class AppMultiUpdateErrorBox extends AppDialog {

	public AppMultiUpdateErrorBox(AppFreeEntitySet entitySet) {
		setText(AppUIManager.getLabelText(900004L));
		String text = "";
		AppRecordset rs = entitySet.getRecordset();
		AppField[] fields = rs.getFields();
		// Moves the cursor that the whole recordset shares, leaving it at EOF.
		for (rs.moveFirst(); !rs.getEOF(); rs.moveNext()) {
			for (int i = 0; i < fields.length; i++) {
				Object value = fields[i].getValue();
				// Null fields show as empty, so a row holding 7 and null becomes "7 | ".
				text += (i > 0 ? " | " : "") + (value == null ? "" : value);
			}
			text += "\n";
		}
		Edit edit = new Edit();
		edit.setText(text);
		add(edit);
	}
}
