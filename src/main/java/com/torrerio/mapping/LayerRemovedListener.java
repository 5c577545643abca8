/*
 * Callback for a LayerRemovedEvent, which carries the removed layer's name and former index.
 */
package com.torrerio.mapping;

public interface LayerRemovedListener {
	void layerRemoved(LayerRemovedEvent event);
}
