/*
 * Exposes DatasetVector's inherited createInstance to this package, wrapping a native handle and
 * its datasource.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

class InternalDatasetVector extends DatasetVector {
	
	private InternalDatasetVector() {
		
	}
	
	public static DatasetVector createInstance(long handle, Datasource datasource) {
		return DatasetVector.createInstance(handle, datasource);
	}
}
