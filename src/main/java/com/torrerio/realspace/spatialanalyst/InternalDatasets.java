package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

/**
 * Gives this package the protected Datasets.add, for datasets the analyses create.
 */
class InternalDatasets extends Datasets {
	private InternalDatasets() {
	}

	public static void add(Datasets datasets, Dataset dataset) {
		// Qualifying with Datasets reaches the base helper, so this method never calls itself.
		Datasets.add(datasets, dataset);
	}
}
