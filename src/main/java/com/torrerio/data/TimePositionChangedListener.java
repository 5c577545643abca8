package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called when the time position of a node animation has changed.
 */
public interface TimePositionChangedListener extends EventListener {

	/**
	 * Receives the event for each change of the animation's time position.
	 */
	void timePositionChanged(TimePositionChangedEvent e);
}
