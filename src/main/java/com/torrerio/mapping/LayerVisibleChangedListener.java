/*
 * Single-method callback that receives a LayerVisibleChangedEvent.
 */
package com.torrerio.mapping;

public interface LayerVisibleChangedListener {
	public void visibleChanged(LayerVisibleChangedEvent event);
}
