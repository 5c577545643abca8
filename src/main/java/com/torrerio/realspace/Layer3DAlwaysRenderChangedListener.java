package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a Layer3DAlwaysRenderChangedEvent each time it is fired.
 */
public interface Layer3DAlwaysRenderChangedListener extends EventListener {
	/**
	 * Called once per event, with the event naming the layer whose setting changed.
	 */
	void layer3DAlwaysRenderChanged(Layer3DAlwaysRenderChangedEvent event);
}
