package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a FlownEvent each time it is fired.
 */
public interface FlownListener extends EventListener {
	/**
	 * Called with the event each time a flight of the camera ends.
	 */
	void flown(FlownEvent event);
}
