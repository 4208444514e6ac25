/*
 * A form holding one progress bar; the maximum, current value and visibility setters pass their
 * arguments straight through to that bar.
 */
package com.hp.ifc.ui;

import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.ProgressBar;

public class AppProgressBox extends Form {

	private final ProgressBar progressBar = new ProgressBar();

	public AppProgressBox() { add(progressBar); }
	public void setMaximum(int maximum) { progressBar.setMaximum(maximum); }
	public void setValue(int value) { progressBar.setValue(value); }
	public void setShowProgressBar(boolean show) { progressBar.setVisible(show); }
}
