package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a Layer3DVisibleChangedEvent each time it is fired.
 */
public interface Layer3DVisibleChangedListener extends EventListener {
	/**
	 * Called once per fired event, on the thread that fires it.
	 */
	void layer3DVisibleChanged(Layer3DVisibleChangedEvent event);
}
