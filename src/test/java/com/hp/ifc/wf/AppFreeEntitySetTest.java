/*
 * Checks a free entity set over entity 100 that is filtered on attribute 105: its query and
 * refresh, how members added through it leave when they stop matching, how it saves to a stream
 * and loads back, how saveEdit handles deleted and changed members, and how a transaction refuses
 * to commit over a concurrent change. All tests share one home and its stored records. Each test
 * therefore uses its own negative status value, so records saved by other tests never match its
 * filter.
 */
package com.hp.ifc.wf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.ifc.io.AppDataStream;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppWhere;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class AppFreeEntitySetTest {

	private static final AppEntityHome HOME = new AppSession(true).getEntityHome(new AppOID(100));
	private static final AppOID DESCRIPTION = new AppOID(104);

	/**
	 * Fills the description and sets attribute 105 to an OID of the given number, so the record
	 * matches a set filtered on that status.
	 */
	private static IAppEntity incident(IAppEntity incident, long status) {
		incident.setValue(DESCRIPTION, "Broken");
		incident.setValue(new AppOID(105), new AppOID(status));
		return incident;
	}

	/**
	 * Opens a new incident through the home, saves it and returns the id it was given.
	 */
	private static AppOID saved(long status) {
		IAppEntity incident = incident(HOME.openNew(null, null, null, null, null, true, false), status);
		incident.saveEdit();
		return incident.getID();
	}

	/**
	 * Builds a set of the home's records whose attribute 105 equals the given status, read with
	 * the quick-view selection.
	 */
	private static AppFreeEntitySet set(long status) {
		return new AppFreeEntitySet(HOME, HOME.getID(), HOME.getEntityInfo().getQuickViewSelection(),
			new AppWhere(105, new AppOID(status)), null);
	}

	@Test
	public void queryHoldsTheMatchingRecords() {
		AppOID id = saved(-1);
		saved(-2);
		AppFreeEntitySet set = set(-1);
		assertEquals(Arrays.asList(id), set.primaryKeyList);
		// Refreshing with a new filter replaces the keys, so only the one record saved with -2
		// remains.
		set.refresh(set.attributeSelection, new AppWhere(105, new AppOID(-2)));
		assertEquals(1, set.primaryKeyList.size());
	}

	@Test
	public void addNewAddsARowThatGoesWhenTheMemberNoLongerMatches() {
		AppFreeEntitySet set = set(-4);
		Vector heard = new Vector();
		// The listener records the reason and id as text; reason 2 is heard once the saved
		// incident, moved to status -5, drops out of the set.
		set.addEntitySetListener((sender, reason, id) -> heard.addElement(reason + " " + id));
		IAppEntity incident = incident(set.addNew(null, null, null, false), -4);
		// After addNew, the set's key field reads the new member's id.
		assertEquals(incident.getID().longValue(), set.pkField.getLong());
		set.saveEdit();
		assertEquals(1, set.getRecordset().getRecordCount());
		incident(incident, -5).saveEdit();
		assertEquals(0, set.getRecordset().getRecordCount());
		assertTrue(heard.contains("2 " + incident.getID()));
	}

	@Test
	public void setSavedToAStreamLoadsBack() {
		saved(-6);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		AppDataStream out = new AppDataStream(bytes);
		set(-6).save(out);
		out.flush();
		AppFreeEntitySet set = new AppFreeEntitySet();
		set.load(new AppDataStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(1, set.getRecordset().getRecordCount());
		// A record saved after loading appears only once refresh reruns the loaded query, raising
		// the count from 1 to 2.
		saved(-6);
		set.refresh();
		assertEquals(2, set.getRecordset().getRecordCount());
	}

	@Test
	public void saveEditDestroysDeletedAndSavesChangedMembers() {
		AppOID deleted = saved(-7);
		AppFreeEntitySet set = set(-7);
		// The first saveEdit destroys the deleted member and saves the added one; the second
		// saveEdit writes the later change to the added member.
		set.delete(HOME.open(deleted, null));
		IAppEntity added = incident(set.addNew(null, null, null, false), -7);
		set.saveEdit();
		added.setValue(DESCRIPTION, "Mended");
		set.saveEdit();
		assertEquals(0, HOME.count(new AppWhere(101, deleted), false));
		assertEquals("Mended", HOME.open(added.getID(), null).getValue(DESCRIPTION));
	}

	@Test
	public void commitRefusesAChangedRecordAndWritesNothing() {
		AppOID id = saved(-9);
		// stale is opened before the same record is saved again through a second instance, so its
		// copy is out of date; other is a fresh record.
		AppEntity stale = (AppEntity) HOME.open(id, null);
		AppEntity other = (AppEntity) HOME.open(saved(-9), null);
		HOME.open(id, null).saveEdit();
		other.setValue(DESCRIPTION, "Other");
		AppTransactionEx transaction = new AppTransactionEx();
		// Both saves are only queued on the transaction, and commit must reject the whole batch
		// because of stale, so other keeps its description Broken.
		other.saveEdit(transaction, null, null, null);
		stale.saveEdit(transaction, null, null, null);
		try {
			transaction.commit();
			fail();
		} catch (AppException e) {
			assertEquals("Record " + id + " was changed by another user.", e.getMessage(HOME.getSession().getDictionary()));
		}
		assertEquals("Broken", HOME.open(other.getID(), null).getValue(DESCRIPTION));
	}
}
