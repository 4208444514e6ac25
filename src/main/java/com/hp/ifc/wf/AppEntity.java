/*
 * In-memory entity whose attribute values live in a hashtable keyed by attribute ID, with each
 * dependent attribute held as a nested child entity. toRecord flattens that tree back into plain
 * maps. setValue marks changes, and transferChanges passes a child's change up to its parent.
 * saveEdit checks required attributes before handing the entity to a transaction, and listeners
 * receive progress events through notifyListeners.
 */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.functions.AppValueContainer;
import com.hp.ifc.types.AppOID;

import java.util.Hashtable;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

public class AppEntity implements IAppEntity {

	/**
	 * Shared marker holding a null value; AppValueDialog uses it for an empty entry.
	 */
	public static final AppValueContainer makeAttributeEmpty = new AppValueContainer(null);

	final AppEntityHome home;
	private final Object parent;
	final Hashtable values = new Hashtable();
	boolean isNew, changed;
	private final Vector listeners = new Vector();

	/**
	 * record may be null for a new entity; when given, its mappings are copied into values.
	 */
	AppEntity(AppEntityHome home, Object parent, Map record) {
		this.home = home;
		this.parent = parent;
		if (record != null)
			values.putAll(record);
		// After construction, each dependent attribute holds a child entity even without a stored
		// record; a stored map becomes that child's values.
		for (AppAttributeInfo ai : home.getEntityInfo().getAttributes())
			if (ai.isDependent())
				values.put(ai.getID(), new AppEntity(home.getSession().getEntityHome(ai.getEntityToInfo().getID()),
					this, (Map) values.get(ai.getID())));
	}

	Hashtable toRecord() {
		Hashtable record = new Hashtable();
		for (Object key : values.keySet()) {
			Object value = values.get(key);
			// Child entities are turned back into maps recursively, so a caller entity becomes a
			// nested Hashtable.
			record.put(key, value instanceof AppEntity ? ((AppEntity) value).toRecord() : value);
		}
		return record;
	}

	public AppOID getID() { return (AppOID) getValue(getPrimaryKeyAttr()); }
	public AppOID getPrimaryKeyAttr() { return home.getPrimaryKeyID(); }
	public Object getParent() { return parent; }
	public Object getValue(AppOID attribute) { return values.get(attribute); }

	public void setValue(AppOID attribute, Object value) {
		// Setting an equal value leaves changed as it was; null removes the key, so null and
		// absent read the same.
		if (Objects.equals(value, getValue(attribute)))
			return;
		if (value == null)
			values.remove(attribute);
		else
			values.put(attribute, value);
		changed = true;
	}

	public void beginEdit() { }

	public void transferChanges() {
		// Only a parent that is an AppEntity is marked, and the child's flag is cleared either
		// way.
		if (changed && parent instanceof AppEntity)
			((AppEntity) parent).changed = true;
		changed = false;
	}

	public boolean isNew() { return isNew; }
	public boolean isChanged() { return changed; }
	public void addEntityListener(IAppEntityListener listener) { listeners.addElement(listener); }

	void notifyListeners(int reason, int progress) {
		AppEntityEvent evt = new AppEntityEvent(reason, progress);
		for (Object listener : listeners)
			((IAppEntityListener) listener).entityEvent(this, evt);
	}

	// action 1: delete
	public void beforeAction(int action) { notifyListeners(action, 0); }

	public void saveEdit() {
		AppTransactionEx transaction = new AppTransactionEx();
		saveEdit(transaction, null, null, null);
		transaction.commit();
	}

	public void saveEdit(AppTransactionEx transaction, Vector transactionObjectListeners,
		Vector actualDatabaseActions, Vector databaseActionsListeners) {
		AppEntityInfo entityInfo = home.getEntityInfo();
		for (AppAttributeInfo ai : entityInfo.getAttributes()) {
			Object value = getValue(ai.getID());
			// Primitive type 3 is exempt, and both null and the empty string count as missing; the
			// first missing attribute in model order stops the save.
			if ((ai.isAllwaysRequired() || entityInfo.isRequired(ai)) && ai.getPrimitiveType() != 3
				&& (value == null || value.equals("")))
				throw new AppException(900001, ai.getText());
		}
		// Reached only when every required attribute is present.
		transaction.save(this);
	}
}
