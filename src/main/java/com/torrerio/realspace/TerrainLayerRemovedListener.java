package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a TerrainLayerRemovedEvent each time it is fired.
 */
public interface TerrainLayerRemovedListener extends EventListener {
	/**
	 * Called after removal. The layer in the event can no longer be queried.
	 */
	void terrainLayerRemoved(TerrainLayerRemovedEvent event);
}
