package com.torrerio.realspace;

/**
 * Fired when whether a layer is selectable changes.
 */
public class Layer3DSelectableChangedEvent extends Layer3DEvent {
	private static final long serialVersionUID = 1L;


	/**
	 * The layer passed in is the one whose selectable state changed.
	 */
	public Layer3DSelectableChangedEvent(Object source, Layer3D layer3D) {
		super(source, layer3D);
	}
}
