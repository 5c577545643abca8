package com.torrerio.mapping;

/**
 * Fired after a layer's selectable state is set.
 */
public class LayerSelectableChangedEvent extends LayerEvent {
	private boolean selectable;

	/**
	 * selectable is kept as passed, not read back from the layer.
	 */
	public LayerSelectableChangedEvent(Object source, Layer layer, boolean selectable) {
		super(source, layer);
		this.selectable = selectable;
	}

	public boolean isSelectable() {
		return selectable;
	}
}
