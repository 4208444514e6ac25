// Stand-in for WFC's event handler: calls the named method by reflection.
package com.ms.wfc.core;

import java.lang.reflect.Method;

public class EventHandler {
	private final Object target;
	private final String methodName;
	public EventHandler(Object target, String methodName) {
		this.target = target;
		this.methodName = methodName;
	}
	public void invoke(Object sender, Event e) {
		// Unlike a WFC delegate, finds the method by name at each call, ignoring signatures.
		for (Class c = target.getClass(); c != null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.getName().equals(methodName)) {
					m.setAccessible(true);
					try {
						m.invoke(target, sender, e);
					} catch (ReflectiveOperationException x) {
						throw new RuntimeException(x);
					}
					return;
				}
	}
}
