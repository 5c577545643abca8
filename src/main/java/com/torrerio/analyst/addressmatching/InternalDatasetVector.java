/*
 * Forwards to DatasetVector's static createInstance, letting code in this package wrap a native
 * handle and its datasource as a DatasetVector; the private constructor stops the class itself
 * from being instantiated.
 */
package com.torrerio.analyst.addressmatching;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

class InternalDatasetVector extends DatasetVector
{
	private InternalDatasetVector()  {
	}
		
	public static DatasetVector createInstance(long handle, Datasource datasource)
	{
		return DatasetVector.createInstance(handle,datasource);
	}
}
