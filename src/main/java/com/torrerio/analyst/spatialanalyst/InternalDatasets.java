/*
 * Lets this package call Datasets.add to put a dataset into a collection.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

class InternalDatasets extends Datasets {
	private InternalDatasets() {

	}

	public static void add(Datasets datasets, Dataset dataset) {
		Datasets.add(datasets, dataset);
	}
}
