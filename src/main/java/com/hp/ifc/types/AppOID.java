/*
 * Immutable wrapper around a long ID; equals and hashCode use only the number, so separate
 * instances with the same number match as map keys.
 */
package com.hp.ifc.types;

import java.io.Serializable;

public class AppOID implements Serializable {

	private final long value;

	public AppOID(long value) { this.value = value; }
	public long longValue() { return value; }
	public boolean equals(Object o) { return o instanceof AppOID && ((AppOID) o).value == value; }
	public int hashCode() { return Long.hashCode(value); }
	public String toString() { return "" + value; }
}
