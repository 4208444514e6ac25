// Stand-in for COM's library: there is no COM object to release.
package com.ms.com;

public class ComLib {

	public static void release(Object object) {
	}
}
