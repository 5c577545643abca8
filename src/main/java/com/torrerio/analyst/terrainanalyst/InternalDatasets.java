/*
 * Forwards to Datasets.add so this package can add a dataset to a Datasets collection; it cannot
 * be instantiated.
 */
package com.torrerio.analyst.terrainanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

/** @exclude */
class InternalDatasets extends Datasets {

    private InternalDatasets() {

    }

    public static void add(Datasets datasets, Dataset dataset) {
        Datasets.add(datasets, dataset);
    }

}
