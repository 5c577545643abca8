package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a Layer3DRemovedEvent each time it is fired.
 */
public interface Layer3DRemovedListener extends EventListener {
	/**
	 * The event still holds the removed layer's name and its former index.
	 */
	void layer3DRemoved(Layer3DRemovedEvent event);
}
