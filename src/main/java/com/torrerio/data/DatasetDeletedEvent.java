/*
 * Event carrying one dataset name, fixed at construction with no setter.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetDeletedEvent extends EventObject {

	private String datasetName = "";

	public DatasetDeletedEvent(Object source, String datasetName) {
		super(source);
		this.datasetName = datasetName;
	}

	public String getDatasetName() {
		return this.datasetName;
	}
}
