package com.torrerio.realspace;

import java.util.EventObject;

/**
 * Fired when the caption of a terrain layer changes; holds the old and the new caption.
 */
public class TerrainLayerCaptionChangedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final TerrainLayer m_terrainLayer;
	private final String m_oldCaption;
	private final String m_newCaption;

	/**
	 * The old caption is read before the write. The new caption is the value passed to setCaption,
	 * untrimmed.
	 */
	public TerrainLayerCaptionChangedEvent(Object source, TerrainLayer terrainLayer, String oldCaption, String newCaption) {
		super(source);
		m_terrainLayer = terrainLayer;
		m_oldCaption = oldCaption;
		m_newCaption = newCaption;
	}

	public TerrainLayer getTerrainLayer() {
		return m_terrainLayer;
	}

	public String getOldCaption() {
		return m_oldCaption;
	}

	public String getNewCaption() {
		return m_newCaption;
	}
}
