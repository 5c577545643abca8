package com.torrerio.realspace;

/**
 * Fired when whether a layer is visible changes.
 */
public class Layer3DVisibleChangedEvent extends Layer3DEvent {
	private static final long serialVersionUID = 1L;


	/**
	 * Passes the source and the layer whose visibility changed on to Layer3DEvent.
	 */
	public Layer3DVisibleChangedEvent(Object source, Layer3D layer3D) {
		super(source, layer3D);
	}
}
