/*
 * A single forwarder that builds a DatasetVector from a long handle and a Datasource through
 * DatasetVector.createInstance.
 */
package com.torrerio.mapping;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

class InternalDatasetVector extends DatasetVector {
	private InternalDatasetVector() {
	}

	public static DatasetVector createInstanc(long handle, Datasource dsc) {
		return DatasetVector.createInstance(handle, dsc);
	}
}
