/*
 * Lets this package build a Recordset from a long handle and a DatasetVector by forwarding both to
 * Recordset.createInstance.
 */
package com.torrerio.mapping;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Recordset;

class InternalRecordset extends Recordset {

	private InternalRecordset() {
	}

	public final static Recordset createInstance(long handle,
			DatasetVector datasetvector) {
		return Recordset.createInstance(handle, datasetvector);
	}
}
