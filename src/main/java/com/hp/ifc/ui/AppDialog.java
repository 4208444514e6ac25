/*
 * Form whose OK button is also its accept button; a click sets dialog result 1 and closes the
 * form, unless a subclass's onOKClick returns early.
 */
package com.hp.ifc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Form;

public class AppDialog extends Form {

	public AppDialog() {
		Button ok = new Button();
		ok.setText("OK");
		ok.addOnClick(new EventHandler(this, "okClick"));
		add(ok);
		setAcceptButton(ok);
	}

	private void okClick(Object sender, Event e) { onOKClick(e); }

	protected void onOKClick(Event e) {
		setDialogResult(1);
		close();
	}

	/**
	 * These three setters accept their values and ignore them.
	 */
	public void setOrientation(int orientation) { }
	public void setHelpContextID(int helpContextID) { }
	public void setHelpButton(boolean helpButton) { }
}
