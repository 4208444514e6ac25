/*
 * Wraps Java object serialization so every value, int and long included, is sent as a boxed
 * object. A reader built on one stream reads what a writer built on another wrote. Each checked
 * exception is rethrown as a RuntimeException by call.
 */
package com.hp.ifc.io;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class AppDataStream implements IAppDataStream {

	/**
	 * Only one of in and out is set, by whichever constructor ran; using the other side fails
	 * inside call and comes out as a RuntimeException.
	 */
	private ObjectInputStream in;
	private ObjectOutputStream out;

	/**
	 * Building an ObjectInputStream reads the stream header at once, so the writer must already
	 * have written its header.
	 */
	public AppDataStream(InputStream stream) { in = (ObjectInputStream) call(() -> new ObjectInputStream(stream)); }
	public AppDataStream(OutputStream stream) { out = (ObjectOutputStream) call(() -> new ObjectOutputStream(stream)); }

	// numbers go as objects
	private static Object call(Callable c) {
		try {
			return c.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The cast throws ClassCastException when the next object is not an Integer, for example one
	 * written by writeLong.
	 */
	public int readInt() { return (Integer) readObject(); }
	public long readLong() { return (Long) readObject(); }
	public Object readObject() { return call(() -> in.readObject()); }
	public void writeInt(int value) { writeObject(value); }
	public void writeLong(long value) { writeObject(value); }

	public void writeObject(Object value) {
		call(() -> { out.writeObject(value); return null; });
	}

	/**
	 * Must run before the written bytes are read from the underlying stream.
	 */
	public void flush() {
		call(() -> { out.flush(); return null; });
	}
}
