/*
 * Callback for a change in an entity set, given a reason code and the affected record id.
 */
package com.hp.ifc.wf;

import com.hp.ifc.types.AppOID;

public interface IAppEntitySetListener {

	void entitySetEvent(Object sender, int reason, AppOID id);
}
