/*
 * Holds per-session state: the interactive flag, a labels dictionary read from the repository at
 * construction, a role checker, and a cache of entity homes keyed by entity OID.
 */
package com.hp.ifc.wf;

import com.hp.ifc.sys.AppSystem;
import com.hp.ifc.types.AppOID;

import java.util.Hashtable;
import java.util.Properties;

public class AppSession {

	private final boolean interactive;
	private final Hashtable homes = new Hashtable();
	private final Properties dictionary = AppSystem.readRepositoryFile("labels.properties");
	private final AppRoleInfo roleInfo = new AppRoleInfo();

	public AppSession(boolean interactive) { this.interactive = interactive; }

	public AppEntityHome getEntityHome(AppOID id) {
		// Each OID gets one home per session, created on first request with this session as its
		// owner.
		return (AppEntityHome) homes.computeIfAbsent(id, k -> new AppEntityHome(this, (AppOID) k));
	}

	public boolean isInteractive() { return interactive; }
	public Properties getDictionary() { return dictionary; }
	public AppRoleInfo getRoleInfo() { return roleInfo; }
}
