package com.torrerio.ui;

import com.torrerio.realspace.Scene;
import java.util.EventObject;

/**
 * Fired when the scene of a scene control has been loaded.
 */
public class SceneLoadedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Held exactly as given to the constructor, with no null check.
	 */
	private final Scene m_scene;

	public SceneLoadedEvent(Object source, Scene scene) {
		super(source);
		m_scene = scene;
	}

	public Scene getScene() {
		return m_scene;
	}
}
