package com.hp.ifc.util;

/**
 * Example: "&Save && E&xit" becomes "Save & Exit"; a lone & at the very end stays.
 */
public class AppUtilities {

	// "&&" stands for "&", "&x" marks x as the access key
	public static String toCaptionWithoutAmpersand(String caption) { return caption.replaceAll("&(.)", "$1"); }
}
