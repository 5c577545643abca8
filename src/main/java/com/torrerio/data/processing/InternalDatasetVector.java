/*
 * Subclasses DatasetVector only to expose its createInstance, which pairs a native handle with its
 * owning Datasource.
 */
package com.torrerio.data.processing;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

class InternalDatasetVector extends DatasetVector
{
	private InternalDatasetVector()
	{
		super();
	}
	
	public static DatasetVector createInstance( long handle,Datasource datasource )
	{
		return DatasetVector.createInstance( handle,datasource );
	}
}
