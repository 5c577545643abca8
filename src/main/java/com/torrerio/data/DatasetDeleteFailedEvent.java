/*
 * Event carrying the name of one dataset, set by the constructor and never changed.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetDeleteFailedEvent extends EventObject {

	private String datasetName = "";

	public DatasetDeleteFailedEvent(Object source, String datasetName) {
		super(source);
		this.datasetName = datasetName;
	}

	public String getDatasetName() {
		return this.datasetName;
	}
}
