package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Datasource;

/**
 * Gives this package the dataset factory for volume datasets; never instantiated.
 */
class InternalDatasetVolume extends DatasetVolume {
	private InternalDatasetVolume() {
	}

	public static DatasetVolume createInstance(long handle, Datasource datasource) {
		// The cast holds only because DatasetType.VOLUME is passed to the generic factory.
		return (DatasetVolume) Dataset.createInstance(handle, DatasetType.VOLUME, datasource);
	}
}
