package com.torrerio.realspace;

import com.torrerio.data.Dataset;

/**
 * Gives this package Dataset's helpers; never instantiated.
 */
abstract class InternalDataset extends Dataset {
	private InternalDataset() {
	}

	/**
	 * Forwards to Dataset.isVector under the name getIsVector.
	 */
	public static boolean getIsVector(Dataset dataset) {
		return Dataset.isVector(dataset);
	}
}
