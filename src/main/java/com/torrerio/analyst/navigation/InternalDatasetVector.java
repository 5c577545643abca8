/*
 * Subclass that cannot be instantiated; it passes a native handle and datasource on to
 * DatasetVector.createInstance for this package.
 */
package com.torrerio.analyst.navigation;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

class InternalDatasetVector extends DatasetVector {
	private InternalDatasetVector() {
	}

	public static DatasetVector createInstance(long handle, Datasource datasource) {
		return DatasetVector.createInstance(handle, datasource);
	}
}
