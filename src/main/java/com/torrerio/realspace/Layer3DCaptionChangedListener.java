package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a Layer3DCaptionChangedEvent each time it is fired.
 */
public interface Layer3DCaptionChangedListener extends EventListener {
	/**
	 * Implementations must declare this exact name, including its capital first letter.
	 */
	void Layer3DCaptionChanged(Layer3DCaptionChangedEvent event);
}
