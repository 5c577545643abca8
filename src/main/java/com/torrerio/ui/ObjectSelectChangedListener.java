package com.torrerio.ui;

import java.util.EventListener;

/**
 * Receives a ObjectSelectChangedEvent each time it is fired.
 */
public interface ObjectSelectChangedListener extends EventListener {
	/**
	 * Called in turn, in registration order, from SceneControl.fireObjectSelectChanged.
	 */
	void objectSelectChanged(ObjectSelectChangedEvent event);
}
