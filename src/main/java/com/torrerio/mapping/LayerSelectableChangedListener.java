/*
 * Callback for a LayerSelectableChangedEvent, which carries the layer and its newly set selectable
 * state.
 */
package com.torrerio.mapping;

public interface LayerSelectableChangedListener {
	void selectableChanged(LayerSelectableChangedEvent event);
}
