/*
 * Base for entity sets that hold a loaded recordset, the primary keys of its rows, and lists of
 * new, updated and deleted entities. Subclasses call commonConstruct with the data and implement
 * saveChanges, which saveEdit wraps in one transaction. Entity events keep matching grid rows in
 * step with saved entities, and set listeners hear of changes through notifyListeners.
 */
package com.hp.ifc.wf;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppRecordset;

import java.util.Vector;

public abstract class AppAbstractEntitySet implements IAppEntityListener {

	protected AppEntityHome home;
	protected AppOID entityId;
	protected Object parentEntity;
	protected AppAttributeSelection attributeSelection;
	protected AppRecordset currentValue;
	protected AppField pkField;
	protected Vector primaryKeyList;
	protected final Vector newRecords = new Vector(), updatedRecords = new Vector(), deletedRecords = new Vector();
	protected int column, primaryKeyFieldId, lockSequenceFieldId;
	protected boolean bRefreshAllowed = true;
	protected final ViewFilter filter = new ViewFilter();
	private final Vector listeners = new Vector();

	// nothing sets a filter here
	protected static class ViewFilter {
		public Object getFilter() { return null; }
	}

	/**
	 * primaryKeyFieldId must be set before this runs because it picks the key column; the key list
	 * follows row order.
	 */
	protected void commonConstruct(AppRecordset data) {
		currentValue = data;
		pkField = data.getField(primaryKeyFieldId);
		primaryKeyList = new Vector();
		// Leaves the recordset cursor at EOF.
		for (data.moveFirst(); !data.getEOF(); data.moveNext())
			primaryKeyList.addElement(new AppOID(pkField.getLong()));
	}

	public void addEntitySetListener(IAppEntitySetListener listener) { listeners.addElement(listener); }
	protected void notifyListeners(int reason) { notifyListeners(this, reason, null); }

	protected void notifyListeners(Object sender, int reason, AppOID id) {
		for (Object listener : listeners)
			((IAppEntitySetListener) listener).entitySetEvent(sender, reason, id);
	}

	/**
	 * Reacts only to reason 2 with progress 100; every other event returns at once.
	 */
	public void entityEvent(IAppEntity sender, AppEntityEvent evt) {
		if (evt.reason != 2 || evt.progress != 100)
			return;
		// Stops at the first row whose key matches, so a key listed twice updates only its first
		// row; with no match the grid is left as it is.
		for (currentValue.moveFirst(); !currentValue.getEOF(); currentValue.moveNext())
			if (pkField.getLong() == sender.getID().longValue()) {
				new AppRecordsetUtil().updateGrid(sender, attributeSelection, currentValue);
				return;
			}
	}

	abstract void saveChanges(AppTransactionEx transaction, Vector transactionObjectListeners,
		Vector actualDatabaseActions, Vector databaseActionsListeners);

	public IAppEntity getMultiUpdateEntity(AppAttributeSelection selection) {
		return home.openNew(entityId, null, selection, this, null, true, false);
	}

	/**
	 * Commits only after saveChanges returns, so an exception there leaves all three lists
	 * untouched.
	 */
	public void saveEdit() {
		AppTransactionEx transaction = new AppTransactionEx();
		saveChanges(transaction, new Vector(), new Vector(), new Vector());
		transaction.commit();
		deletedRecords.removeAllElements();
		// Walks backwards so that removing at i does not shift entries not yet visited; entities
		// that are no longer new move to updatedRecords.
		for (int i = newRecords.size() - 1; i >= 0; i--)
			if (!((IAppEntity) newRecords.elementAt(i)).isNew())
				updatedRecords.addElement(newRecords.remove(i));
	}

	public void delete(IAppEntity entity) { deletedRecords.addElement(entity); }
	public AppEntityHome getEntityHome() { return home; }
	public AppRecordset getRecordset() { return currentValue; }
}
