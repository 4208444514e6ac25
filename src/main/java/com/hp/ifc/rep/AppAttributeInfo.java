/*
 * Reads an attribute's settings from its split properties line, parsing numbers and OIDs again on
 * each call.
 */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;

public class AppAttributeInfo extends AppAbstractInfo {

	// entity;text;system type;primitive type;type class;entity to;flags
	AppAttributeInfo(AppOID id, String[] line) {
		super(id, line[1], line);
	}

	public AppEntityInfo getEntityInfo() { return AppObjectModel.getEntityInfo(oid(0)); }
	public AppEntityInfo getEntityToInfo() { return AppObjectModel.getEntityInfo(oid(5)); }
	/**
	 * A non-numeric field throws NumberFormatException.
	 */
	public int getSystemType() { return Integer.parseInt(line[2]); }
	public int getPrimitiveType() { return Integer.parseInt(line[3]); }
	public String getTypeClassName() { return line[4]; }
	public boolean isDependent() { return hasFlag('D'); }
	public boolean isShowInFieldSelector() { return hasFlag('S'); }
	public boolean isComputed() { return hasFlag('C'); }
	public boolean isAllwaysRequired() { return hasFlag('A'); }
	/**
	 * Flags are single letters anywhere in field 6, so DS makes an attribute both dependent and
	 * shown in the field selector; an empty field sets no flags.
	 */
	public boolean hasFlag(char flag) { return line[6].indexOf(flag) >= 0; }
}
