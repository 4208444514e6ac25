/*
 * Immutable event holding a reason code and a progress number, passed to entity listeners.
 */
package com.hp.ifc.wf;

public class AppEntityEvent {

	// 2: progress
	public final int reason;
	public final int progress;

	AppEntityEvent(int reason, int progress) {
		this.reason = reason;
		this.progress = progress;
	}
}
