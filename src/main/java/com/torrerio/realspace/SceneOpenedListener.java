package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a SceneOpenedEvent each time it is fired.
 */
public interface SceneOpenedListener extends EventListener {
	/**
	 * Called once for each fired event; event.getScene() gives the scene that was opened.
	 */
	void sceneOpened(SceneOpenedEvent event);
}
