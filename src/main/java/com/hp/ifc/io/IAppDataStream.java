/*
 * Minimal read and write contract for ints, longs and objects; AppDataStream implements it by
 * boxing the numbers.
 */
package com.hp.ifc.io;

public interface IAppDataStream {

	int readInt();

	long readLong();

	Object readObject();

	void writeInt(int value);

	void writeLong(long value);

	void writeObject(Object value);
}
