// Stand-in for WFC's form: a modal dialog goes to Form.user, the person at the screen.
package com.ms.wfc.ui;

import java.util.function.Consumer;

public class Form extends Control {
	public static Consumer<Form> user = Form::close;
	private Button acceptButton;
	private int dialogResult;
	public int showDialog() { return showDialog(null); }
	public int showDialog(Form owner) {
		dialogResult = 0;
		show();
		user.accept(this);
		return dialogResult;
	}
	public void close() { }
	public void setOwner(Form owner) { }
	public void setBorderStyle(int style) { }
	public void setIcon(Icon icon) { }
	public void setAcceptButton(Button button) { acceptButton = button; }
	public Button getAcceptButton() { return acceptButton; }
	public void setDialogResult(int result) { dialogResult = result; }
}
