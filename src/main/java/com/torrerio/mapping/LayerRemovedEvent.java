package com.torrerio.mapping;

/**
 * Fired after a layer is removed from a layer collection or group; carries the removed layer's
 * name and the index it had.
 */
public class LayerRemovedEvent extends LayerEvent {
	private String layerName;
	private int index;

	/**
	 * layerName and index are kept as passed and are not read from layer.
	 */
	public LayerRemovedEvent(Object source, Layer layer, String layerName, int index) {
		super(source, layer);
		this.layerName = layerName;
		this.index = index;
	}

	public String getLayerName() {
		return layerName;
	}

	public int getIndex() {
		return index;
	}
}
