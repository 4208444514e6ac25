/*
 * Checks the multiple-update dialog through the example program's printed output and its attribute
 * selection, and checks the value dialog by scripting Form.user, the code that acts for the person
 * at the screen.
 */
package com.hp.ifc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hp.ifc.example.MultipleUpdateExample;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.ms.wfc.ui.Form;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class AppMultipleUpdateDataDialogTest {

	@Test
	public void updatesTheSelectedIncidentsAndListsTheFailures() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Standard output is captured for the example run and restored after it, so the assertion
		// sees only what the example printed.
		System.setOut(new PrintStream(out));
		MultipleUpdateExample.main(null);
		System.setOut(stdout);
		// Runs of four or more digits become #, because record ids come from AppServer.newID,
		// which starts at 1000; short codes such as the 2 stay as they are.
		assertEquals("#: Printer jams, status Closed, caller Dora\n#: No e-mail, status Closed, caller Dora\n"
			+ "#: Screen flickers, status Open, caller Cy\nErrors:\n |  | # | # | 2 | Description is required.\n"
			+ " |  | # | # | 2 | Description is required.\n", out.toString().replaceAll("\\d{4,}", "#"));
	}

	@Test
	public void offersTheUpdatableAttributes() {
		// Attribute 106 carries a sub-selection of 203 and 204, which text writes in parentheses.
		assertEquals("104 105 106(203 204) 107 108 112",
			text(AppMultipleUpdateDataDialog.getAttributeSelection(AppObjectModel.getEntityInfo(new AppOID(100)))));
	}

	/**
	 * Renders a selection as space-separated attribute ids and recurses into each sub-selection,
	 * giving text such as 106(203 204).
	 */
	private static String text(AppAttributeSelection selection) {
		String text = "";
		for (int i = 0; i < selection.getSize(); i++)
			text += (i > 0 ? " " : "") + selection.getAttributeId(i)
				+ (selection.containsSubSelection(i) ? "(" + text(selection.getSubSelection(i)) + ")" : "");
		return text;
	}

	@Test
	public void valueDialogKeepsNoValueForTextThatIsNoNumber() {
		AppValueDialog dialog = new AppValueDialog(null, 8, null, true, true, true, "Cost", null, false, false, null, null);
		// The scripted user types a word into the second control and presses the accept button;
		// the dialog must return 0 and keep no value.
		Form.user = form -> {
			form.getControls()[1].setText("ten");
			form.getAcceptButton().performClick();
		};
		assertEquals(0, dialog.showDialog());
		assertNull(dialog.getValue());
	}
}
