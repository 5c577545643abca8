/*
 * Gives this package static access to Dataset's factory and its vector test; both methods forward
 * their arguments to Dataset.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;

class InternalDataset extends Dataset {
	private InternalDataset() {
	}

	public final static Dataset createInstance(long handle, DatasetType dt,
			Datasource dsc) {
		return Dataset.createInstance(handle, dt, dsc);
	}

	/**
	 * Named getIsVector here, but it calls Dataset.isVector.
	 */
	public final static boolean getIsVector(Dataset dst) {
		return Dataset.isVector(dst);
	}
}
