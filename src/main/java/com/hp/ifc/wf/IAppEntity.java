/*
 * Defines an entity read and written by attribute OID, with edit, new/changed state and listener
 * methods.
 */
package com.hp.ifc.wf;

import com.hp.ifc.types.AppOID;

public interface IAppEntity {

	AppOID getID();

	AppOID getPrimaryKeyAttr();

	Object getParent();

	Object getValue(AppOID attribute);

	void setValue(AppOID attribute, Object value);

	void beginEdit();

	void transferChanges();

	boolean isNew();

	boolean isChanged();

	void saveEdit();

	void addEntityListener(IAppEntityListener listener);
}
