/*
 * Subclass that cannot be instantiated; it forwards add to Datasets.add for this package.
 */
package com.torrerio.analyst.navigation;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

class InternalDatasets extends Datasets {
	private InternalDatasets() {
	}
	public static void add(Datasets datasets, Dataset dataset) {
		Datasets.add(datasets, dataset);
	}
}
