// Stand-in for COM's library.
package com.ms.com;

public class ComLib {
	public static void release(Object object) { }
}
