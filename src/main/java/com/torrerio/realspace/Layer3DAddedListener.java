package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a Layer3DAddedEvent each time it is fired.
 */
public interface Layer3DAddedListener extends EventListener {
	/**
	 * Called once for each Layer3DAddedEvent delivered to this listener.
	 */
	void layer3DAdded(Layer3DAddedEvent event);
}
