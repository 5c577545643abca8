package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a TerrainLayerVisibleChangedEvent each time it is fired.
 */
public interface TerrainLayerVisibleChangedListener extends EventListener {
	/**
	 * Called after the native visibility changes and before the scene is notified.
	 */
	void visibleChanged(TerrainLayerVisibleChangedEvent event);
}
