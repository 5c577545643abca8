package com.torrerio.realspace;

/**
 * Fired when whether a layer is editable changes.
 */
public class Layer3DEditableChangedEvent extends Layer3DEvent {
	private static final long serialVersionUID = 1L;


	/**
	 * The layer passed in is the one whose editable state changed.
	 */
	public Layer3DEditableChangedEvent(Object source, Layer3D layer3D) {
		super(source, layer3D);
	}
}
