/*
 * Loads objectmodel.properties once, when the class is first used, into entity and attribute
 * tables keyed by ID, and then attaches each attribute to its entity. Keys that start with
 * "entity." create entities, and all other keys create attributes.
 */
package com.hp.ifc.rep;

import com.hp.ifc.sys.AppSystem;
import com.hp.ifc.types.AppOID;

import java.util.Hashtable;
import java.util.Properties;
import java.util.TreeMap;

public class AppObjectModel {

	private static final Hashtable entities = new Hashtable();
	private static final TreeMap attributes = new TreeMap();

	static {
		Properties model = AppSystem.readRepositoryFile("objectmodel.properties");
		for (String key : model.stringPropertyNames()) {
			// A limit of -1 keeps trailing empty fields, so a line ending in ;; still has every
			// position.
			String[] line = model.getProperty(key).split(";", -1);
			// The ID is the text after the first dot, so entity.300 gives 300.
			AppOID id = toOID(key.substring(key.indexOf('.') + 1));
			if (key.startsWith("entity."))
				entities.put(id, new AppEntityInfo(id, line));
			else
				attributes.put(id.longValue(), new AppAttributeInfo(id, line));
		}
		// Runs only after all lines are read, because an entity line may come after its
		// attributes; the TreeMap adds attributes in ascending ID order.
		for (Object ai : attributes.values())
			((AppAttributeInfo) ai).getEntityInfo().attributes.addElement(ai);
	}

	static AppOID toOID(String id) { return id.length() == 0 ? null : new AppOID(Long.parseLong(id)); }

	public static AppEntityInfo getEntityInfo(AppOID id) {
		return id == null ? null : (AppEntityInfo) entities.get(id);
	}

	public static AppAttributeInfo getAttributeInfo(AppOID id) {
		// Looks up by the long value, so a null ID throws.
		return (AppAttributeInfo) attributes.get(id.longValue());
	}
}
