package com.torrerio.realspace;

import java.util.EventObject;

/**
 * Fired when a terrain layer has been added to a terrain layer collection.
 */
public class TerrainLayerAddedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final TerrainLayer m_terrainLayer;

	/**
	 * TerrainLayers passes itself as the source. The layer is already in the Java list when the
	 * event fires.
	 */
	public TerrainLayerAddedEvent(Object source, TerrainLayer terrainLayer) {
		super(source);
		m_terrainLayer = terrainLayer;
	}

	public TerrainLayer getTerrainLayer() {
		return m_terrainLayer;
	}
}
