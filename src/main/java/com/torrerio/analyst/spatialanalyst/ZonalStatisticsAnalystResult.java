package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;

/**
 * Result of zonal statistics analysis: a result grid dataset and a result table.
 */

public class ZonalStatisticsAnalystResult {

    private DatasetGrid   resultDatasetGrid;
    private DatasetVector resultTable;

    /**
     * Protected, so instances come only from this package or subclasses. Both references are fixed
     * here, since the class has no setters.
     */
    protected ZonalStatisticsAnalystResult(DatasetGrid resultDatasetGrid, DatasetVector resultTable) {
        this.resultDatasetGrid = resultDatasetGrid;
        this.resultTable = resultTable;
    }

    public DatasetGrid getResultDatasetGrid() {
        return resultDatasetGrid;
    }

    public DatasetVector getResultTable() {
        return resultTable;
    }
}
