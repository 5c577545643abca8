/*
 * Lets code in this package call the static Datasets.add through a subclass that cannot itself be
 * instantiated.
 */
package com.torrerio.analyst.addressmatching;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

	class InternalDatasets extends Datasets
	{
		private InternalDatasets() 
		{
		}
		
		public static void add(Datasets datasets, Dataset dataset)
		{
			Datasets.add(datasets,dataset);
		}
	}
