/*
 * Base for model entries parsed from one properties line; it keeps the ID, the display text and
 * the raw split fields.
 */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;

public class AppAbstractInfo {

	private final AppOID id;
	private final String text;
	final String[] line;

	AppAbstractInfo(AppOID id, String text, String[] line) {
		this.id = id;
		this.text = text;
		this.line = line;
	}

	public AppOID getID() { return id; }
	public String getText() { return text; }

	/**
	 * Turns field i into an AppOID, or into null when the field is empty.
	 */
	AppOID oid(int i) { return AppObjectModel.toOID(line[i]); }
}
