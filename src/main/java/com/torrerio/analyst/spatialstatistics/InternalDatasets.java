/*
 * Forwards Datasets.add so code in this package can add a dataset to a Datasets collection;
 * instantiation is blocked.
 */
package com.torrerio.analyst.spatialstatistics;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

/**
 * @brief Datasets集。
 *
 */
class InternalDatasets extends Datasets
{
	private InternalDatasets()
	{
		
	}
	
	public static void add(Datasets datasets, Dataset dt)
	{
		Datasets.add(datasets, dt);
	}
}
