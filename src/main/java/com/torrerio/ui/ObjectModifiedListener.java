package com.torrerio.ui;

import java.util.EventListener;

/**
 * Receives a ObjectModifiedEvent each time it is fired.
 */
public interface ObjectModifiedListener extends EventListener {
	/**
	 * Called in turn, in registration order, from SceneControl.fireObjectModified.
	 */
	void objectModifiedChanged(ObjectModifiedEvent event);
}
