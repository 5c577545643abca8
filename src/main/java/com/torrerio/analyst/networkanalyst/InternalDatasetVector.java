/*
 * Makes DatasetVector.createInstance callable from this package, so native dataset handles can be
 * wrapped together with their datasource; the private constructor prevents instances.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

class InternalDatasetVector extends DatasetVector {
	private InternalDatasetVector() {
	}

	public static DatasetVector createInstance(long handle, Datasource datasource) {
		return DatasetVector.createInstance(handle, datasource);
	}
}
