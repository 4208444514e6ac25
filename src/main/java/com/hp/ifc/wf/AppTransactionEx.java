/*
 * Queues record deletions and entity saves, then commits in two phases: every pending lock
 * sequence is first compared with the stored record, throwing error 900002 on a mismatch, and only
 * then are deletions applied and saved entities written back.
 */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppIdSet;

import java.util.Arrays;
import java.util.Vector;

public class AppTransactionEx {

	// home, record id, lock sequence, for each record
	private final Vector deleted = new Vector();
	private final Vector saved = new Vector();

	public void destroy(AppOID entityId, AppIdSet idSet) {
		for (Object id : idSet.keySet())
			deleted.addAll(Arrays.asList(AppWorkflowManager.getSystemSession().getEntityHome(entityId), id, idSet.get(id)));
	}

	void save(AppEntity entity) {
		// An entity saved twice is queued once.
		if (!saved.contains(entity))
			saved.addElement(entity);
	}

	private static void check(AppEntityHome home, Object id, Object lockSequence) {
		if (!home.record(id).get(home.getLockseqID()).equals(lockSequence))
			throw new AppException(900002, id);
	}

	// every lock sequence is checked before anything is written
	public void commit() {
		for (int i = 0; i < deleted.size(); i += 3)
			check((AppEntityHome) deleted.elementAt(i), deleted.elementAt(i + 1), deleted.elementAt(i + 2));
		for (Object o : saved) {
			AppEntity entity = (AppEntity) o;
			// A new entity has no stored record to compare against.
			if (!entity.isNew)
				check(entity.home, entity.getID(), entity.getValue(entity.home.getLockseqID()));
		}
		for (int i = 0; i < deleted.size(); i += 3)
			((AppEntityHome) deleted.elementAt(i)).records().remove(deleted.elementAt(i + 1));
		for (Object o : saved) {
			AppEntity entity = (AppEntity) o;
			AppOID lockseqID = entity.home.getLockseqID();
			// Raising the lock sequence makes copies read before this commit fail their own check.
			entity.values.put(lockseqID, (Integer) entity.getValue(lockseqID) + 1);
			entity.home.records().put(entity.getID(), entity.toRecord());
			entity.isNew = false;
			entity.changed = false;
			entity.notifyListeners(2, 100);
		}
	}
}
