package com.torrerio.realspace;

/**
 * Fired when the caption of a layer changes.
 */
public class Layer3DCaptionChangedEvent extends Layer3DEvent {
	private static final long serialVersionUID = 1L;


	/**
	 * The event holds only the source and the layer, so listeners read the new caption from the
	 * layer.
	 */
	public Layer3DCaptionChangedEvent(Object source, Layer3D layer3D) {
		super(source, layer3D);
	}
}
