/*
 * An attribute is templatable unless it is the home's primary key attribute or its lock sequence
 * attribute.
 */
package com.hp.ifc.rep.templates;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.wf.AppEntityHome;

public class AppTemplates {

	public static boolean isTemplatable(AppAttributeInfo ai, AppEntityHome home) {
		return !ai.getID().equals(home.getPrimaryKeyID()) && !ai.getID().equals(home.getLockseqID());
	}
}
