/*
 * Exposes DatasetGrid's inherited createInstance to this package, wrapping a native handle and its
 * datasource as a grid dataset.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.Datasource;

class InternalDatasetGrid extends DatasetGrid {
	
	private InternalDatasetGrid() {
		
	}
	
	public static DatasetGrid createInstance(long handle, Datasource datasource) {
		return DatasetGrid.createInstance(handle, datasource);
	}
}
