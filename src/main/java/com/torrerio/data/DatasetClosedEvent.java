/*
 * Event carrying the Dataset passed at construction; it has no setter, so the dataset is fixed.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetClosedEvent  extends EventObject{
	private Dataset dataset;

	public DatasetClosedEvent(Object source, Dataset dataset) {
		super(source);	
		this.dataset = dataset;
	}
	
	public Dataset getDataset(){
		return this.dataset;
	}
}
