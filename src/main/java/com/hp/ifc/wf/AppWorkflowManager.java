/*
 * Provides one shared non-interactive session for system-level work.
 */
package com.hp.ifc.wf;

public class AppWorkflowManager {

	private static final AppSession systemSession = new AppSession(false);

	public static AppSession getSystemSession() { return systemSession; }
}
