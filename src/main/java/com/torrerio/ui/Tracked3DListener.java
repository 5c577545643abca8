package com.torrerio.ui;

import java.util.EventListener;

/**
 * Receives a Tracked3DEvent each time it is fired.
 */
public interface Tracked3DListener extends EventListener {
	/**
	 * Gets the final values; the event offers no setters.
	 */
	void tracked(Tracked3DEvent event);
}
