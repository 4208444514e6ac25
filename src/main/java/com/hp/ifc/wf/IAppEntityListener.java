/*
 * Callback for an event raised by one entity, given together with that entity.
 */
package com.hp.ifc.wf;

public interface IAppEntityListener {

	void entityEvent(IAppEntity sender, AppEntityEvent evt);
}
