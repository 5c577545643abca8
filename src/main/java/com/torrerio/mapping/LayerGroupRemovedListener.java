/*
 * Callback for a LayerGroupRemovedEvent, which carries the removed group, its parent and index.
 */
package com.torrerio.mapping;

public interface LayerGroupRemovedListener {
	void layerGroupRemoved(LayerGroupRemovedEvent event);
}
