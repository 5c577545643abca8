package com.torrerio.ui;

import java.util.EventListener;

/**
 * Receives a Tracking3DEvent each time it is fired.
 */
public interface Tracking3DListener extends EventListener {
	/**
	 * May change the event's z; the other values are read-only.
	 */
	void tracking(Tracking3DEvent event);
}
