package com.torrerio.ui;

import com.torrerio.realspace.Layer3D;
import java.util.EventObject;

/**
 * Fired when an object of a 3D layer has been modified in a scene control.
 */
public class ObjectModifiedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * The id comes from the native callback. The layer can be null when the scene has no layers.
	 */
	private final int m_id;
	private final Layer3D m_layer3D;

	/**
	 * Both values are fixed at construction, and the event has no setters.
	 */
	public ObjectModifiedEvent(Object source, int id, Layer3D layer3D) {
		super(source);
		m_id = id;
		m_layer3D = layer3D;
	}

	public int getID() {
		return m_id;
	}

	public Layer3D getLayer3D() {
		return m_layer3D;
	}
}
