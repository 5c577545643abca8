/*
 * Lets this package add a Dataset to a Datasets object by forwarding both arguments to
 * Datasets.add.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

class InternalDatasets extends Datasets {
	private InternalDatasets() {
	}

	public static void add(Datasets datasets, Dataset datasetNew) {
		Datasets.add(datasets, datasetNew);
	}
}
