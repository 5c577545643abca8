package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;

/**
 * The datasets a visibility check between two points runs against: model datasets and surface
 * grids. Either may be null.
 */
class VisibilityAnalystParameter {
	private DatasetVector[] m_modelDatasets;
	private DatasetGrid[] m_surfaceDatasets;

	DatasetVector[] getModelDatasets() {
		return m_modelDatasets;
	}

	void setModelDatasets(DatasetVector[] value) {
		// The array is kept as given and not copied, so later changes the caller makes to it show
		// here too.
		m_modelDatasets = value;
	}

	DatasetGrid[] getSurfaceDatasets() {
		return m_surfaceDatasets;
	}

	void setSurfaceDatasets(DatasetGrid[] value) {
		m_surfaceDatasets = value;
	}
}
