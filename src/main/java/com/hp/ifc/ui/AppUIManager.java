/*
 * Static access point for the user interface: one session, created with the class, serves entity
 * homes, dictionary label texts and error messages, and a resource file in the repository folder
 * holds the user resources.
 */
package com.hp.ifc.ui;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.sys.AppSystem;
import com.hp.ifc.types.AppFont;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.rscman.AppResourceManager;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.ms.wfc.ui.Icon;
import com.ms.wfc.ui.MessageBox;

public class AppUIManager {

	private static final AppSession session = new AppSession(true);
	private static final AppResourceManager userResources =
		new AppResourceManager(AppSystem.getRepositoryFolder() + "user.resources");

	public static AppSession getSession() { return session; }
	public static AppEntityHome getEntityHome(AppOID id) { return session.getEntityHome(id); }
	/**
	 * The session dictionary is keyed by the decimal text of the id, so 900004 is looked up as the
	 * key "900004".
	 */
	public static String getLabelText(long id) { return session.getDictionary().getProperty("" + id); }
	public static Icon getIcon(String name, int size, boolean large) { return new Icon(name); }
	public static AppResourceManager getUserResources() { return userResources; }
	public static AppFont getRequiredFieldFont() { return new AppFont("Tahoma", true, false, false, false, 0); }
	/**
	 * Uses the dictionary label 900004 as the caption of the error box.
	 */
	public static void showErrorBox(Throwable e) { showErrorBox(e, getLabelText(900004L)); }

	public static void showErrorBox(Throwable e, String caption) {
		MessageBox.show(getMessage(e), caption, 16);
	}

	/**
	 * Application exceptions build their text from the session dictionary; any other throwable
	 * falls back to its toString.
	 */
	static String getMessage(Throwable e) {
		return e instanceof AppException ? ((AppException) e).getMessage(session.getDictionary()) : e.toString();
	}
}
