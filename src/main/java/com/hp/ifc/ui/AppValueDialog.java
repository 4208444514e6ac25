/*
 * Dialog that edits one attribute value as text and converts it by guiType when OK is clicked. An
 * empty entry becomes makeAttributeEmpty, and a parse error shows an error box while the dialog
 * stays open.
 */
package com.hp.ifc.ui;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.functions.AppValueContainer;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppEntity;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.Edit;

import java.time.LocalDate;

public class AppValueDialog extends AppDialog {

	private final int guiType;
	private final Edit edit = new Edit();
	private AppValueContainer value;

	/**
	 * Only guiType and caption are kept; the other arguments are accepted and not used.
	 */
	public AppValueDialog(AppEntityInfo entityInfo, int guiType, AppAttributeInfo ai, boolean b1, boolean b2, boolean b3,
		String caption, AppOID[] fieldIds, boolean multiline, boolean b4, Object o, AppEntityInfo entityInfo2) {
		this.guiType = guiType;
		setText(caption);
		add(edit);
	}

	public void setValue(AppValueContainer value) {
		this.value = value;
		// The edit box starts from the value's text, which is empty for null.
		edit.setText(value == null ? "" : value.toString(AppUIManager.getSession()));
	}

	public AppValueContainer getValue() { return value; }

	protected void onOKClick(Event e) {
		String text = edit.getText();
		try {
			// Only completely empty text counts as empty; a single space is still parsed, for
			// example as a string under the default type.
			value = text.length() == 0 ? AppEntity.makeAttributeEmpty : new AppValueContainer(parse(text));
		} catch (RuntimeException x) {
			AppUIManager.showErrorBox(x, getText());
			// Returning here skips super.onOKClick, so no dialog result is set and the dialog
			// stays open.
			return;
		}
		super.onOKClick(e);
	}

	private Object parse(String text) {
		// For example, guiType 1 turns "42" into a Long, 3 turns anything other than true (in any
		// letter case) into false, and 10 needs ISO yyyy-MM-dd text.
		switch (guiType) {
			case 1 : case 6 : return Long.valueOf(text);
			case 8 : return Double.valueOf(text);
			case 3 : return Boolean.valueOf(text);
			case 10 : return LocalDate.parse(text);
			case 5 : case 9 : return new AppOID(Long.parseLong(text));
			default : return text;
		}
	}
}
