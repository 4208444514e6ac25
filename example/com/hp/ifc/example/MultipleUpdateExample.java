/*
 * Creates two status records and three incident records, then shows the open incidents in a grid
 * view. It runs the multiple update dialog twice on the first two incidents, printing all three
 * incidents between the runs. act is handed to Form.user and answers each form it receives
 * according to the form's type. On the selection grid, act double-clicks every row whose first
 * column matches a name in typing. On a value dialog, act enters typed, which the grid loop set
 * just before that click.
 */
package com.hp.ifc.example;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.ui.AppGridView;
import com.hp.ifc.ui.AppMultiUpdateErrorBox;
import com.hp.ifc.ui.AppMultipleUpdateDataDialog;
import com.hp.ifc.ui.AppUIManager;
import com.hp.ifc.ui.AppValueDialog;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppFreeEntitySet;
import com.hp.ifc.wf.IAppEntity;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;

public class MultipleUpdateExample {

	/**
	 * Holds pairs of a row name and the text to type, read two at a time by act; an odd length
	 * would index past the end.
	 */
	private static String[] typing;
	/**
	 * Text for the next AppValueDialog to receive; act sets it from typing before each
	 * double-click.
	 */
	private static String typed;

	public static void main(String[] args) {
		AppEntityHome statuses = AppUIManager.getEntityHome(new AppOID(300));
		AppEntityHome incidents = AppUIManager.getEntityHome(new AppOID(100));
		// Statuses pass a null status and caller, so create stores the text under attribute 303
		// and skips the caller.
		AppOID open = create(statuses, "Open", null, null);
		AppOID closed = create(statuses, "Closed", null, null);
		AppOID[] ids = { create(incidents, "Printer jams", open, "Ann"),
			create(incidents, "No e-mail", open, "Bob"), create(incidents, "Screen flickers", open, "Cy") };
		AppGridView view = new AppGridView();
		// Shows only incidents whose attribute 105 holds the open status ID, which all three do at
		// this point.
		view.setEntitySet(new AppFreeEntitySet(incidents, incidents.getID(),
			incidents.getEntityInfo().getQuickViewSelection(), new AppWhere(105, open), null));
		new Form().add(view);
		Form.user = MultipleUpdateExample::act;
		// Only the first two incidents are updated, so ids[2] stays unchanged for comparison.
		AppOID[] selected = { ids[0], ids[1] };

		// Types the closed ID as decimal text for the Status row and Dora for the row labelled
		// Caller, Name.
		typing = new String[] { "Status", "" + closed, "Caller, Name", "Dora" };
		AppMultipleUpdateDataDialog.open(view, selected);
		// Prints all three incidents so the two selected ones can be compared with the third.
		for (int i = 0; i < 3; i++) {
			IAppEntity incident = incidents.open(ids[i], null);
			System.out.println(ids[i] + ": " + incident.getValue(new AppOID(104)) + ", status "
				+ statuses.open((AppOID) incident.getValue(new AppOID(105)), null).getValue(new AppOID(303))
				+ ", caller " + ((IAppEntity) incident.getValue(new AppOID(106))).getValue(new AppOID(203)));
		}
		// An empty entry makes AppValueDialog store makeAttributeEmpty for the Description row.
		typing = new String[] { "Description", "" };
		AppMultipleUpdateDataDialog.open(view, selected);
	}

	private static AppOID create(AppEntityHome home, String text, AppOID status, String caller) {
		// openNew assigns a fresh primary key and lock sequence 0, and its constructor fills every
		// dependent attribute with a child entity.
		IAppEntity entity = home.openNew(null, null, null, null, null, true, false);
		entity.setValue(new AppOID(status == null ? 303 : 104), text);
		if (status != null) {
			entity.setValue(new AppOID(105), status);
			// Attribute 106 is read back as an entity, so it has to be a dependent attribute
			// filled by the AppEntity constructor.
			IAppEntity callerEntity = (IAppEntity) entity.getValue(new AppOID(106));
			callerEntity.setValue(new AppOID(203), caller);
			// Marks the incident as changed and clears the caller's own flag before the incident
			// is saved.
			callerEntity.transferChanges();
		}
		entity.saveEdit();
		return entity.getID();
	}

	// the person at the screen
	private static void act(Form form) {
		// For AppDialog subclasses, index 0 is the OK button added by the base constructor, so
		// index 1 is the control the subclass adds.
		Control[] controls = form.getControls();
		if (form instanceof AppValueDialog) {
			controls[1].setText(typed);
			form.getAcceptButton().performClick();
		} else if (form instanceof AppMultiUpdateErrorBox) {
			System.out.print(form.getText() + ":\n" + controls[1].getText());
		} else {
			AppGridView grid = (AppGridView) controls[1];
			for (int k = 0; k < typing.length; k += 2) {
				typed = typing[k + 1];
				// Walks the rows from 1 until column 1 is null and double-clicks every match, so a
				// name that appears twice is typed twice.
				for (grid.setRow(1); grid.getValue((short) 1) != null; grid.setRow(grid.getRow() + 1))
					if (typing[k].equals(grid.getValue((short) 1).toString()))
						grid.performDoubleClick();
			}
			// Accepts the selection form once all pairs have been entered.
			form.getAcceptButton().performClick();
		}
	}
}
