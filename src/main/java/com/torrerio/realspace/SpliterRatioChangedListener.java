package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a SpliterRatioChangedEvent each time it is fired.
 */
public interface SpliterRatioChangedListener extends EventListener {
	/**
	 * Called once per ratio change. A listener that throws stops delivery to the listeners after
	 * it.
	 */
	void ratioChanged(SpliterRatioChangedEvent event);
}
