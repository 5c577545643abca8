package com.torrerio.realspace;

import java.util.EventObject;

/**
 * Fired when a terrain layer is shown or hidden; holds the new visibility.
 */
public class TerrainLayerVisibleChangedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final TerrainLayer m_terrainLayer;
	private final boolean m_visible;

	/**
	 * setVisible fires this only on a real change, so the visible value differs from the state
	 * before the change.
	 */
	public TerrainLayerVisibleChangedEvent(Object source, TerrainLayer terrainLayer, boolean visible) {
		super(source);
		m_terrainLayer = terrainLayer;
		m_visible = visible;
	}

	public TerrainLayer getTerrainLayer() {
		return m_terrainLayer;
	}

	public boolean isVisible() {
		return m_visible;
	}
}
