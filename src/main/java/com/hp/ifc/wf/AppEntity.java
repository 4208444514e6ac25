package com.hp.ifc.wf;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.functions.AppValueContainer;
import com.hp.ifc.types.AppOID;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

public class AppEntity implements IAppEntity {

	public static final AppValueContainer makeAttributeEmpty = new AppValueContainer(null);

	final AppEntityHome home;
	private final Object parent;
	final Hashtable values = new Hashtable();
	boolean isNew;
	boolean changed;
	private final Vector listeners = new Vector();

	// a record holds a dependent entity's record
	AppEntity(AppEntityHome home, Object parent, Map record) {
		this.home = home;
		this.parent = parent;
		if (record != null)
			values.putAll(record);
		AppAttributeInfo[] ais = home.getEntityInfo().getAttributes();
		for (int i = 0; i < ais.length; i++)
			if (ais[i].isDependent())
				values.put(ais[i].getID(), new AppEntity(home.getSession().getEntityHome(ais[i].getEntityToInfo().getID()),
					this, (Map) values.get(ais[i].getID())));
	}

	Hashtable toRecord() {
		Hashtable record = new Hashtable();
		for (Enumeration e = values.keys(); e.hasMoreElements(); ) {
			Object key = e.nextElement();
			Object value = values.get(key);
			record.put(key, value instanceof AppEntity ? ((AppEntity) value).toRecord() : value);
		}
		return record;
	}

	public AppOID getID() {
		return (AppOID) getValue(getPrimaryKeyAttr());
	}

	public AppOID getPrimaryKeyAttr() {
		return home.getPrimaryKeyID();
	}

	public Object getParent() {
		return parent;
	}

	public Object getValue(AppOID attribute) {
		return values.get(attribute);
	}

	public void setValue(AppOID attribute, Object value) {
		if (Objects.equals(value, getValue(attribute)))
			return;
		if (value == null)
			values.remove(attribute);
		else
			values.put(attribute, value);
		changed = true;
	}

	// nothing to prepare: the values are edited in place
	public void beginEdit() {
	}

	public void transferChanges() {
		if (changed && parent instanceof AppEntity)
			((AppEntity) parent).changed = true;
		changed = false;
	}

	public boolean isNew() {
		return isNew;
	}

	public boolean isChanged() {
		return changed;
	}

	public void addEntityListener(IAppEntityListener listener) {
		listeners.addElement(listener);
	}

	void notifyListeners(int reason, int progress) {
		AppEntityEvent evt = new AppEntityEvent(reason, progress);
		for (int i = 0; i < listeners.size(); i++)
			((IAppEntityListener) listeners.elementAt(i)).entityEvent(this, evt);
	}

	// action 1: delete
	public void beforeAction(int action) {
		notifyListeners(action, 0);
	}

	public void saveEdit() {
		AppTransactionEx transaction = new AppTransactionEx();
		saveEdit(transaction, null, null, null);
		transaction.commit();
	}

	public void saveEdit(AppTransactionEx transaction, Vector transactionObjectListeners,
		Vector actualDatabaseActions, Vector databaseActionsListeners) {
		AppEntityInfo entityInfo = home.getEntityInfo();
		AppAttributeInfo[] ais = entityInfo.getAttributes();
		for (int i = 0; i < ais.length; i++) {
			Object value = getValue(ais[i].getID());
			if ((ais[i].isAllwaysRequired() || entityInfo.isRequired(ais[i]))
				&& ais[i].getPrimitiveType() != 3
				&& (value == null || value.equals("")))
				throw new AppException(900001, ais[i].getText());
		}
		transaction.save(this);
	}
}
