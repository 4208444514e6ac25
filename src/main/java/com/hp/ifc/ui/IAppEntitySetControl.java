/*
 * Contract for controls that display an entity set and report the entity type that set holds.
 */
package com.hp.ifc.ui;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.wf.AppAbstractEntitySet;

public interface IAppEntitySetControl {

	AppEntityInfo getEntityInfo();

	AppAbstractEntitySet getEntitySet();

	void setEntitySet(AppAbstractEntitySet entitySet);
}
