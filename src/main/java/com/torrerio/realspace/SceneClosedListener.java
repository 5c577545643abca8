package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a SceneClosedEvent each time it is fired.
 */
public interface SceneClosedListener extends EventListener {
	/**
	 * Called once for each fired event; event.getScene() gives the scene that was closed.
	 */
	void sceneClosed(SceneClosedEvent event);
}
