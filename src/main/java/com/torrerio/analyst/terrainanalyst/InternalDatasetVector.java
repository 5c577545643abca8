/*
 * Lets this package reach DatasetVector.createInstance, passing the handle and datasource through
 * unchanged; it cannot be instantiated.
 */
package com.torrerio.analyst.terrainanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

/** @exclude */
class InternalDatasetVector extends DatasetVector {

	private InternalDatasetVector() {

	}

	public static DatasetVector createInstance(long handle, Datasource datasource) {
		return DatasetVector.createInstance(handle, datasource);
	}

}
