package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

class InternalDatasets extends Datasets {
	private InternalDatasets() {
	}

	/**
	 * Exposes the protected Datasets.add to this package, for datasets the builder creates.
	 */
	public static void add(Datasets datasets, Dataset dataset) {
		Datasets.add(datasets, dataset);
	}
}
