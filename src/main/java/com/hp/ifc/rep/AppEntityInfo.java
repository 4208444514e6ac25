/*
 * Describes one entity type from its properties line and collects its attributes, which
 * AppObjectModel adds only after every line has been read.
 */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;

import java.util.Vector;

public class AppEntityInfo extends AppAbstractInfo {

	// text;icon;primary key;lock sequence;functional id;template attribute;quick view;M if master
	final Vector attributes = new Vector();

	AppEntityInfo(AppOID id, String[] line) {
		super(id, line[0], line);
	}

	/**
	 * Returns a new array on each call, in the order AppObjectModel added the attributes.
	 */
	public AppAttributeInfo[] getAttributes() { return (AppAttributeInfo[]) attributes.toArray(new AppAttributeInfo[0]); }

	public String getIconName() { return line[1]; }
	public AppOID getPrimaryKeyID() { return oid(2); }
	public AppOID getLockseqID() { return oid(3); }
	public AppOID getFunctionalIDAttributeID() { return oid(4); }
	public AppOID getTemplateAttributeID() { return oid(5); }

	/**
	 * Field 6 is a comma-separated list of attribute IDs, so "104,105" gives a selection of two;
	 * an empty part becomes a null ID.
	 */
	public AppAttributeSelection getQuickViewSelection() {
		AppAttributeSelection selection = new AppAttributeSelection();
		for (String id : line[6].split(","))
			selection.putValue(AppObjectModel.toOID(id));
		return selection;
	}

	/**
	 * Only the exact text M marks a master entity.
	 */
	public boolean isMaster() { return line[7].equals("M"); }
	/**
	 * Ignores this entity and reads only the attribute's own R flag.
	 */
	public boolean isRequired(AppAttributeInfo ai) { return ai.hasFlag('R'); }
}
