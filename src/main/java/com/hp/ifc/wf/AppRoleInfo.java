/*
 * Allows changing any attribute except one carrying the 'P' flag; the entity info is ignored.
 */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;

public class AppRoleInfo {

	public boolean modifyAllowed(AppEntityInfo entityInfo, AppAttributeInfo ai) { return !ai.hasFlag('P'); }
}
