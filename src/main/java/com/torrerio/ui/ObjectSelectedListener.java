package com.torrerio.ui;

import java.util.EventListener;

/**
 * Receives a ObjectSelectedEvent each time it is fired.
 */
public interface ObjectSelectedListener extends EventListener {
	/**
	 * Called in turn, in registration order, from SceneControl.fireObjectSelected.
	 */
	void objectSelected(ObjectSelectedEvent event);
}
