/*
 * Key-value store read from a file that holds one serialized Hashtable; a missing file leaves the
 * store empty.
 */
package com.hp.ifc.util.rscman;

import com.hp.ifc.io.AppDataStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Hashtable;

public class AppResourceManager {

	private Hashtable values = new Hashtable();

	public AppResourceManager(String file) {
		if (new File(file).exists())
			try (InputStream in = new FileInputStream(file)) {
				// A file holding anything other than a Hashtable throws ClassCastException.
				values = (Hashtable) new AppDataStream(in).readObject();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}

	public Object getProperty(String key) { return values.get(key); }
	/**
	 * The default is returned only when the key is absent.
	 */
	public Object getProperty(String key, Object defaultValue) { return values.getOrDefault(key, defaultValue); }
}
