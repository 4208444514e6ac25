/*
 * Wraps one nested AppWhere, which AppWhere.matches tests as part of its AND.
 */
package com.hp.ifc.util.marshal;

import java.io.Serializable;

public class AppCriterium implements Serializable {

	final AppWhere where;

	public AppCriterium(AppWhere where) { this.where = where; }
}
