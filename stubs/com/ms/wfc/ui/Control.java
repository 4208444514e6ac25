// Stand-in for WFC's control: keeps what is read back, calls the handlers, draws nothing.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

import java.util.Vector;

public class Control {
	private final Vector controls = new Vector();
	private Control parent;
	private String text = "";
	private boolean created;
	public void add(Control control) {
		control.parent = this;
		controls.addElement(control);
	}
	public Control[] getControls() { return (Control[]) controls.toArray(new Control[0]); }
	public Form getForm() {
		Control c = this;
		while (c != null && !(c instanceof Form))
			c = c.parent;
		return (Form) c;
	}
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public void setFont(Font font) { }
	/**
	 * Visibility is ignored here, whereas WFC shows or hides the control.
	 */
	public void setVisible(boolean visible) { }
	public void show() { createHandle(); }
	void createHandle() {
		if (created)
			return;
		created = true;
		onCreateHandle(new Event());
		for (Object control : controls)
			((Control) control).createHandle();
	}
	public void update() { }
	public void dispose() { }
	protected void onCreateHandle(Event e) { }
	protected void onDoubleClick(Event e) { }
	// user
	public void performDoubleClick() { onDoubleClick(new Event()); }
}
