package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a Layer3DEditableChangedEvent each time it is fired.
 */
public interface Layer3DEditableChangedListener extends EventListener {
	/**
	 * Called with an event that names the layer whose editable state changed.
	 */
	void Layer3DEditableChanged(Layer3DEditableChangedEvent event);
}
