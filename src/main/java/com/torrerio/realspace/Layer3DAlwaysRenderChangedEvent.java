package com.torrerio.realspace;

/**
 * Fired when whether a layer is always rendered changes.
 */
public class Layer3DAlwaysRenderChangedEvent extends Layer3DEvent {
	private static final long serialVersionUID = 1L;


	/**
	 * The event holds only the source and the layer, so listeners read the new state from the
	 * layer.
	 */
	public Layer3DAlwaysRenderChangedEvent(Object source, Layer3D layer3D) {
		super(source, layer3D);
	}
}
