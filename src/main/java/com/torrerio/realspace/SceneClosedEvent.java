/*
 * Carries the closed Scene alongside the standard event source; the scene is fixed at
 * construction.
 */
package com.torrerio.realspace;

import java.util.EventObject;

/**
 * Fired when a scene has been closed.
 */
public class SceneClosedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final Scene m_scene;

	public SceneClosedEvent(Object source, Scene scene) {
		super(source);
		m_scene = scene;
	}

	public Scene getScene() {
		return m_scene;
	}
}
