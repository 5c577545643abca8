/*
 * Gives this package a way to wrap a native dataset handle and its datasource as a DatasetVector.
 * It does so by forwarding to the inherited DatasetVector.createInstance.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

class InternalDatasetVector extends DatasetVector {
    private InternalDatasetVector() {
    }

    public static DatasetVector createInstance(long nativeHandle, Datasource datasource) {

        return DatasetVector.createInstance(nativeHandle, datasource);
    }
}
