package com.torrerio.realspace;

/**
 * The latitude and longitude grid shown on the globe of a scene. Made by the scene it belongs to.
 */
public class LatLonGrid {
	private final Scene m_scene;

	/**
	 * Package-private. The field is final, so the grid always keeps the scene it was made with.
	 */
	LatLonGrid(Scene scene) {
		m_scene = scene;
	}
}
