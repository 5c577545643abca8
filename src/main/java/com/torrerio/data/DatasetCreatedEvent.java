/*
 * Event carrying one dataset name, fixed at construction and exposed only through a getter.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetCreatedEvent extends EventObject {

	private String datasetName = "";

	public DatasetCreatedEvent(Object source, String datasetName) {
		super(source);
		this.datasetName = datasetName;
	}

	public String getDatasetName() {
		return this.datasetName;
	}

}
