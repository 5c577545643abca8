package com.torrerio.realspace;

import java.util.EventObject;

/**
 * Fired when a terrain layer has left a terrain layer collection; holds the index and name it
 * had.
 */
public class TerrainLayerRemovedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final TerrainLayer m_terrainLayer;
	private final int m_index;
	private final String m_name;

	/**
	 * By delivery the layer's handle is already cleared, so only index and name describe it. The
	 * index is the position the layer held before removal.
	 */
	public TerrainLayerRemovedEvent(Object source, TerrainLayer terrainLayer, int index, String name) {
		super(source);
		m_terrainLayer = terrainLayer;
		m_index = index;
		m_name = name;
	}

	public TerrainLayer getTerrainLayer() {
		return m_terrainLayer;
	}

	public int getIndex() {
		return m_index;
	}

	public String getName() {
		return m_name;
	}
}
