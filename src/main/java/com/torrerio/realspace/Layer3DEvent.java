package com.torrerio.realspace;

import java.util.EventObject;

/**
 * Base of the events about one layer of a 3D layer collection.
 */
public class Layer3DEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Set only in the constructor, so the event always reports the same layer.
	 */
	private final Layer3D m_layer3D;

	public Layer3DEvent(Object source, Layer3D layer3D) {
		super(source);
		m_layer3D = layer3D;
	}

	public Layer3D getLayer3D() {
		return m_layer3D;
	}
}
