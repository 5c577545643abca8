/*
 * Forwards DatasetVector.createInstance so this package can build a dataset from a handle and its
 * parent datasource.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

class InternalDatasetVector extends DatasetVector {
	private InternalDatasetVector(){
		
	}
	
	public static DatasetVector createInstance(long handle, Datasource parent){
		return DatasetVector.createInstance(handle, parent);
	}
}
