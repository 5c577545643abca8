package com.torrerio.ui;

import java.util.EventListener;

/**
 * Receives a SceneLoadedEvent each time it is fired.
 */
public interface SceneLoadedListener extends EventListener {
	/**
	 * Called once for each fired event; the event carries the loaded scene.
	 */
	void sceneLoaded(SceneLoadedEvent event);
}
