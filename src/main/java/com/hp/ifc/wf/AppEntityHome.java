/*
 * Gives a session access to the records of one entity type. It selects records that match an
 * AppWhere, loads them into a recordset shaped by an attribute selection, and opens existing or
 * new AppEntity objects. Records are fetched from the server's record map for this type on every
 * call.
 */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.server.AppServer;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;

import java.util.Map;
import java.util.Vector;

public class AppEntityHome {

	private final AppSession session;
	private final AppEntityInfo entityInfo;

	AppEntityHome(AppSession session, AppOID id) {
		this.session = session;
		// An unknown ID gives null entity info, and getID then fails.
		entityInfo = AppObjectModel.getEntityInfo(id);
	}

	public AppOID getID() { return entityInfo.getID(); }
	public AppSession getSession() { return session; }
	public AppEntityInfo getEntityInfo() { return entityInfo; }
	public AppOID getPrimaryKeyID() { return entityInfo.getPrimaryKeyID(); }
	public AppOID getLockseqID() { return entityInfo.getLockseqID(); }

	public boolean isAttributeForRuleButNotForTemplate(long id) {
		// Throws when the model has no attribute with this ID.
		return AppObjectModel.getAttributeInfo(new AppOID(id)).hasFlag('U');
	}

	Map records() { return AppServer.getRecords(getID()); }

	private Vector select(AppWhere where) {
		Vector selected = new Vector();
		// Scans every record on each call, in the record map's iteration order.
		for (Object record : records().values())
			if (where.matches((Map) record))
				selected.addElement(record);
		return selected;
	}

	public AppRecordset load(AppAttributeSelection selection, AppWhere where) {
		AppRecordset rs = new AppRecordset();
		// Fields are set before open, so each added row gets one slot per column.
		selection.constructRecordset(rs);
		rs.open();
		for (Object record : select(where)) {
			rs.addNew();
			// Each matching record is wrapped in a temporary entity so updateGrid can read it into
			// the new row.
			new AppRecordsetUtil().updateGrid(new AppEntity(this, null, (Map) record), selection, rs);
		}
		return rs;
	}

	/**
	 * Ignores the second argument and counts the same matches that load would return.
	 */
	public int count(AppWhere where, boolean b) { return select(where).size(); }

	Map record(Object id) {
		Map record = (Map) records().get(id);
		// A missing ID throws AppException 900003 with the ID as its argument.
		if (record == null)
			throw new AppException(900003, id);
		return record;
	}

	public IAppEntity open(AppOID id, AppAttributeSelection selection) { return new AppEntity(this, null, record(id)); }

	public IAppEntity openNew(AppOID type, AppOID parentOID, AppAttributeSelection selection,
		AppAbstractEntitySet set, AppRecordset data, boolean b, boolean isContained) {
		// With no parent and no record, only dependent children are filled before the key and lock
		// sequence are added.
		AppEntity entity = new AppEntity(this, null, null);
		entity.values.put(getPrimaryKeyID(), AppServer.newID());
		// The lock sequence starts at 0, and the entity stays new until something clears isNew.
		entity.values.put(getLockseqID(), 0);
		entity.isNew = true;
		return entity;
	}
}
