package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;

public class AppAbstractInfo {

	private final AppOID id;
	private final String text;

	AppAbstractInfo(AppOID id, String text) {
		this.id = id;
		this.text = text;
	}

	public AppOID getID() {
		return id;
	}

	public String getText() {
		return text;
	}
}
