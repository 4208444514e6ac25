// Stand-in for COM's variant.
package com.ms.com;

public class Variant {
	private Object value;
	public Variant(Object value) { this.value = value; }
	public void setValue(Object value) { this.value = value; }
	public String toString() { return "" + value; }
}
