/*
 * Single-method callback that receives a LayerSnapshotAddedEvent.
 */
package com.torrerio.mapping;

public interface LayerSnapshotAddedListener {
	public void layerSnapshotAdded(LayerSnapshotAddedEvent event);
}
