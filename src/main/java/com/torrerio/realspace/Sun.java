package com.torrerio.realspace;

/**
 * The sun of a scene. Made by the scene it belongs to.
 */
public class Sun {
	/**
	 * Set once. The constructor is package-private, so only this package creates suns.
	 */
	private final Scene m_scene;

	Sun(Scene scene) {
		m_scene = scene;
	}
}
