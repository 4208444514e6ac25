/*
 * Static shortcuts that read or write one object through an IAppDataStream without converting it.
 */
package com.hp.ifc.io;

public class AppStreamer {

	public static Object readValue(IAppDataStream stream) { return stream.readObject(); }
	public static void writeValue(IAppDataStream stream, Object value) { stream.writeObject(value); }
}
