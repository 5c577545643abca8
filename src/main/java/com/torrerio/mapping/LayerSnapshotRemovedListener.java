/*
 * Single-method callback that receives a LayerSnapshotRemovedEvent.
 */
package com.torrerio.mapping;

public interface LayerSnapshotRemovedListener {

	public void layerSnapshotRemoved(LayerSnapshotRemovedEvent event);
}
