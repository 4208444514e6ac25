/*
 * Reads properties files from the repository folder, a path relative to the working directory.
 */
package com.hp.ifc.sys;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class AppSystem {

	public static String getRepositoryFolder() { return "repository/"; }

	public static Properties readRepositoryFile(String name) {
		Properties properties = new Properties();
		// try-with-resources closes the file even when load fails; I/O errors are rethrown as
		// UncheckedIOException.
		try (InputStream in = new FileInputStream(getRepositoryFolder() + name)) {
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return properties;
	}
}
