package com.torrerio.mapping;

import com.torrerio.data.MemRecordset;

/**
 * A layer that draws the density of a dataset's points as a heat map.
 */
public class LayerHeatmap extends Layer {
	// The in-memory records the layer draws, kept here so they live as long as the layer.
	private MemRecordset m_memRecordset;

	/**
	 * Leaves m_memRecordset null. setMemRecordset has to be called separately to keep the records
	 * referenced.
	 */
	LayerHeatmap(long handle, Layers layers, Map map) {
		super(handle, layers, map);
	}

	/**
	 * Keeps the in-memory records the native layer was made from.
	 */
	void setMemRecordset(MemRecordset recordset) {
		m_memRecordset = recordset;
	}
}
