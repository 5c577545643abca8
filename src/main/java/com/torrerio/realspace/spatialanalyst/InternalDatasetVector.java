/*
 * Static bridge to DatasetVector's factory, so this package can wrap a dataset handle with its
 * datasource; the private constructor keeps it from being created.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

/**
 * Gives this package DatasetVector's factory; never instantiated.
 */
class InternalDatasetVector extends DatasetVector {
	private InternalDatasetVector() {
	}

	public static DatasetVector createInstance(long handle, Datasource datasource) {
		return DatasetVector.createInstance(handle, datasource);
	}
}
