package com.torrerio.mapping;

import com.torrerio.data.MemRecordset;

/**
 * A layer that aggregates a dataset's points into grid cells and draws the cells.
 */
public class LayerGridAggregation extends Layer {
	// The in-memory records the layer draws, kept here so they live as long as the layer.
	private MemRecordset m_memRecordset;

	/**
	 * The grid layer has no state of its own besides the recordset set below.
	 */
	LayerGridAggregation(long handle, Layers layers, Map map) {
		super(handle, layers, map);
	}

	/**
	 * Keeps the in-memory records the native layer was made from.
	 */
	void setMemRecordset(MemRecordset recordset) {
		// Replaces any earlier recordset; null drops the reference.
		m_memRecordset = recordset;
	}
}
