/*
 * Single shared factory; the fields it creates ignore the given type, name and size.
 */
package com.hp.ifc.util.marshal.recordset;

public class AppFieldFactory {

	private static final AppFieldFactory instance = new AppFieldFactory();

	public static AppFieldFactory getInstance() { return instance; }
	public AppField createField(int type, String name, int size) { return new AppField(); }
}
