/*
 * Lets this package reach DatasetGrid.createInstance, passing the handle and datasource through
 * unchanged; the private constructor blocks instantiation.
 */
package com.torrerio.analyst.terrainanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.Datasource;

/** @exclude */
class InternalDatasetGrid extends DatasetGrid {

    private InternalDatasetGrid() {

    }

    public static DatasetGrid createInstance(long handle, Datasource datasource) {
        return DatasetGrid.createInstance(handle, datasource);
    }

}
