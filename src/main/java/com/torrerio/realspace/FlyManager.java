package com.torrerio.realspace;

/**
 * Manages the flights of the camera of a scene.
 */
public class FlyManager {
	private Scene m_scene;

	public FlyManager() {
	}

	/**
	 * The scene whose camera this manager flies.
	 */
	public void setScene(Scene scene) {
		// Replaces any earlier scene. Null is stored as given.
		m_scene = scene;
	}
}
