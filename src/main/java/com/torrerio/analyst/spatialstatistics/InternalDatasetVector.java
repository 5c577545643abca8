/*
 * Forwards DatasetVector.createInstance, which wraps a handle and parent datasource, for code in
 * this package; the private constructor prevents instantiation.
 */
package com.torrerio.analyst.spatialstatistics;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

/**
 * @brief 矢量数据集。
 *
 */
class InternalDatasetVector extends DatasetVector
{
	private InternalDatasetVector()
	{
		
	}
	
	public static DatasetVector createInstance(long handle, Datasource parent)
	{
		return DatasetVector.createInstance(handle, parent);
	}
}
