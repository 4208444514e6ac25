package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;

import java.util.Vector;

public class AppEntityInfo extends AppAbstractInfo {

	// text;icon;primary key;lock sequence;functional id;template attribute;quick view;M if master
	private final String[] line;
	final Vector attributes = new Vector();

	AppEntityInfo(AppOID id, String[] line) {
		super(id, line[0]);
		this.line = line;
	}

	public AppAttributeInfo[] getAttributes() {
		AppAttributeInfo[] ais = new AppAttributeInfo[attributes.size()];
		attributes.copyInto(ais);
		return ais;
	}

	public String getIconName() {
		return line[1];
	}

	public AppOID getPrimaryKeyID() {
		return AppObjectModel.toOID(line[2]);
	}

	public AppOID getLockseqID() {
		return AppObjectModel.toOID(line[3]);
	}

	public AppOID getFunctionalIDAttributeID() {
		return AppObjectModel.toOID(line[4]);
	}

	public AppOID getTemplateAttributeID() {
		return AppObjectModel.toOID(line[5]);
	}

	public AppAttributeSelection getQuickViewSelection() {
		AppAttributeSelection selection = new AppAttributeSelection();
		String[] ids = line[6].split(",");
		for (int i = 0; i < ids.length; i++)
			selection.putValue(AppObjectModel.toOID(ids[i]));
		return selection;
	}

	public boolean isMaster() {
		return line[7].equals("M");
	}

	public boolean isRequired(AppAttributeInfo ai) {
		return ai.hasFlag('R');
	}
}
