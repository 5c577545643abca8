package com.torrerio.realspace;

/**
 * The underground view of a scene. Made by the scene it belongs to.
 */
public class Underground {
	private final Scene m_scene;

	/**
	 * Package-private, so instances can only be made from code in com.torrerio.realspace.
	 */
	Underground(Scene scene) {
		m_scene = scene;
	}
}
