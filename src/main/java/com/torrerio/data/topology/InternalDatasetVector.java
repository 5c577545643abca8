/*
 * Lets the topology package create DatasetVector objects from a handle and datasource by passing
 * them to DatasetVector's own factory.
 */
package com.torrerio.data.topology;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

class InternalDatasetVector extends DatasetVector {

	/**
	 * Private, so callers outside this class cannot construct it and go through the static
	 * factory.
	 */
	private InternalDatasetVector() {
		
	}

	public static DatasetVector createInstance(long handle, Datasource datasource) {
		return DatasetVector.createInstance(handle, datasource);
	}
}
