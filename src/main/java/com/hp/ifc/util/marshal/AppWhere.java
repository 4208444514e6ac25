/*
 * Filter made of at most one attribute-equals-ID test plus any number of nested criteria, all of
 * which must hold for a record to match.
 */
package com.hp.ifc.util.marshal;

import com.hp.ifc.types.AppOID;

import java.io.Serializable;
import java.util.Map;
import java.util.Vector;

public class AppWhere implements Serializable {

	private AppOID attribute;
	private AppOID value;
	private final Vector criteria = new Vector();

	public AppWhere() { }

	public AppWhere(long attributeId, AppOID value) {
		attribute = new AppOID(attributeId);
		this.value = value;
	}

	// AND (1) is the only join used
	public void putValue(int operator, AppCriterium criterium) { criteria.addElement(criterium); }
	/**
	 * Counts the direct test as one, so one test and two criteria give 3.
	 */
	public int getSize() { return criteria.size() + (attribute == null ? 0 : 1); }

	public boolean matches(Map record) {
		// The record must map the attribute to an equal AppOID, so a missing key fails; the
		// no-argument form with no criteria matches every record.
		if (attribute != null && !value.equals(record.get(attribute)))
			return false;
		for (Object criterium : criteria)
			if (!((AppCriterium) criterium).where.matches(record))
				return false;
		return true;
	}
}
