/*
 * Lets code in this package add a dataset to a Datasets collection by forwarding to the inherited
 * Datasets.add.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

class InternalDatasets extends Datasets {
    private InternalDatasets() {
    }

    public static void add(Datasets datasets, Dataset dataset) {
        Datasets.add(datasets, dataset);
    }
}
