/*
 * Callback for a LayerGroupAddedEvent, which carries the added group, its parent and index.
 */
package com.torrerio.mapping;

public interface LayerGroupAddedListener {
	void layerGroupAdded(LayerGroupAddedEvent event);
}
