package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Point3D;

/**
 * Result of a visibility check between two points against datasets: the indexes of the two
 * points and, when the view is blocked, the obstruction point, the index of the model dataset and
 * the ID of the model that block it.
 */
class VisibleResult {
	private final int m_fromPointIndex;
	private final int m_toPointIndex;
	private final Point3D m_obstructionPoint;
	private final int m_modelDatasetIndex;
	private final int m_obstructionModelID;

	/**
	 * A visible result: nothing blocks the view.
	 */
	VisibleResult(int fromPointIndex, int toPointIndex) {
		// A null point together with -1 for both the dataset index and the model ID is how a
		// result marks that nothing blocks the view.
		this(fromPointIndex, toPointIndex, null, -1, -1);
	}

	/**
	 * No argument is checked; any index, or a null point, is stored as given.
	 */
	VisibleResult(int fromPointIndex, int toPointIndex, Point3D obstructionPoint, int modelDatasetIndex,
			int obstructionModelID) {
		m_fromPointIndex = fromPointIndex;
		m_toPointIndex = toPointIndex;
		m_obstructionPoint = obstructionPoint;
		m_modelDatasetIndex = modelDatasetIndex;
		m_obstructionModelID = obstructionModelID;
	}
}
