/*
 * Unchecked error carrying a numeric label ID and one argument, which is turned into text through
 * a dictionary.
 */
package com.hp.ifc.rep;

import java.util.Properties;

public class AppException extends RuntimeException {

	private final long labelId;
	private final Object argument;

	public AppException(long labelId, Object argument) {
		super(labelId + ": " + argument);
		this.labelId = labelId;
		this.argument = argument;
	}

	// the label's text, with the argument in place of %1
	public String getMessage(Properties dictionary) {
		// A label missing from the dictionary gives null here, so the replace call throws
		// NullPointerException.
		return dictionary.getProperty("" + labelId).replace("%1", "" + argument);
	}
}
