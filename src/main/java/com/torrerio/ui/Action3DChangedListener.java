package com.torrerio.ui;

import java.util.EventListener;

/**
 * Receives a Action3DChangedEvent each time it is fired.
 */
public interface Action3DChangedListener extends EventListener {
	/**
	 * The event carries both the action before the change and the one after it.
	 */
	void actionChanged(Action3DChangedEvent event);
}
