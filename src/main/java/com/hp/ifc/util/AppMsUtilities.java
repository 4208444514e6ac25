/*
 * Deep-copies a control state by serializing it into a byte array and reading it back.
 */
package com.hp.ifc.util;

import com.hp.ifc.io.AppDataStream;
import com.ms.wfc.ui.AxHost;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class AppMsUtilities {

	public static AxHost.State cloneOcxState(AxHost.State state) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		AppDataStream out = new AppDataStream(bytes);
		out.writeObject(state);
		// Pushes the buffered bytes into the array before toByteArray reads it.
		out.flush();
		return (AxHost.State) new AppDataStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}
}
