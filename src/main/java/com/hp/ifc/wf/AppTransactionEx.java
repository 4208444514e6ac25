package com.hp.ifc.wf;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.server.AppServer;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppIdSet;

import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

public class AppTransactionEx {

	// each: entity id, record id, lock sequence
	private final Vector deleted = new Vector();
	private final Vector saved = new Vector();

	public void destroy(AppOID entityId, AppIdSet idSet) {
		for (Enumeration e = idSet.keys(); e.hasMoreElements(); ) {
			Object id = e.nextElement();
			deleted.addElement(new Object[] { entityId, id, idSet.get(id) });
		}
	}

	void save(AppEntity entity) {
		if (!saved.contains(entity))
			saved.addElement(entity);
	}

	private static void check(AppOID entityId, Object id, Object lockSequence) {
		Map record = (Map) AppServer.getRecords(entityId).get(id);
		if (record == null)
			throw new AppException(900003, id);
		if (!record.get(AppObjectModel.getEntityInfo(entityId).getLockseqID()).equals(lockSequence))
			throw new AppException(900002, id);
	}

	// every lock sequence is checked before anything is written
	public void commit() {
		for (int i = 0; i < deleted.size(); i++) {
			Object[] d = (Object[]) deleted.elementAt(i);
			check((AppOID) d[0], d[1], d[2]);
		}
		for (int i = 0; i < saved.size(); i++) {
			AppEntity entity = (AppEntity) saved.elementAt(i);
			if (!entity.isNew)
				check(entity.home.getID(), entity.getID(), entity.getValue(entity.home.getLockseqID()));
		}
		for (int i = 0; i < deleted.size(); i++) {
			Object[] d = (Object[]) deleted.elementAt(i);
			AppServer.getRecords((AppOID) d[0]).remove(d[1]);
		}
		for (int i = 0; i < saved.size(); i++) {
			AppEntity entity = (AppEntity) saved.elementAt(i);
			AppOID lockseqID = entity.home.getLockseqID();
			entity.values.put(lockseqID, (Integer) entity.getValue(lockseqID) + 1);
			entity.home.records().put(entity.getID(), entity.toRecord());
			entity.isNew = false;
			entity.changed = false;
			entity.notifyListeners(2, 100);
		}
	}
}
