package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a Layer3DSelectableChangedEvent each time it is fired.
 */
public interface Layer3DSelectableChangedListener extends EventListener {
	/**
	 * Called with an event that names the layer whose selectable state changed.
	 */
	void layer3DSelectableChanged(Layer3DSelectableChangedEvent event);
}
