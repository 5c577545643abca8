package com.torrerio.realspace;

import java.util.EventObject;

/**
 * Fired when a flight of the scene camera ends; holds the camera at that moment.
 */
public class FlownEvent extends EventObject {
	/**
	 * EventObject is Serializable, so the version is fixed here.
	 */
	private static final long serialVersionUID = 1L;

	private final Camera m_camera;

	public FlownEvent(Object source, Camera camera) {
		super(source);
		// Stored as given, so null is kept if the caller passes null.
		m_camera = camera;
	}

	public Camera getCamera() {
		return m_camera;
	}
}
