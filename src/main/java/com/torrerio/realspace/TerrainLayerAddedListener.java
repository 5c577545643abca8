package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a TerrainLayerAddedEvent each time it is fired.
 */
public interface TerrainLayerAddedListener extends EventListener {
	/**
	 * Called after the layer has been added to both the native list and the Java list.
	 */
	void terrainLayerAdded(TerrainLayerAddedEvent event);
}
