// Stand-in for WFC's ActiveX host.
package com.ms.wfc.ui;

import java.io.Serializable;

public class AxHost extends Control {
	public static class State implements Serializable {
	}
	public void setOcxState(State state) { }
}
