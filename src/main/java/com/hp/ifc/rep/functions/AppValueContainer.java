/*
 * Holds one value that getRealValue returns unchanged, whatever entity or session is passed;
 * toString shows null as empty text.
 */
package com.hp.ifc.rep.functions;

import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;

public class AppValueContainer {

	private final Object value;

	public AppValueContainer(Object value) { this.value = value; }
	public Object getRealValue(IAppEntity entity, AppSession session) { return value; }
	public String toString(AppSession session) { return value == null ? "" : value.toString(); }
}
