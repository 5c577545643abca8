/*
 * Forwards dataset additions to Datasets.add for this package's code; the private constructor
 * prevents instantiation.
 */
package com.torrerio.data.topology;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

class InternalDatasets extends Datasets
{
	private InternalDatasets()
	{		

	}
	
	public static void add(Datasets datasets, Dataset dataset)
	{
		Datasets.add(datasets, dataset);
	}
}
