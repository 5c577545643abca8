package com.torrerio.realspace;

/**
 * The ocean of a scene. Made by the scene it belongs to.
 */
public class Ocean {
	private final Scene m_scene;

	/**
	 * Package-private, so only code in this package creates an Ocean.
	 */
	Ocean(Scene scene) {
		m_scene = scene;
	}
}
