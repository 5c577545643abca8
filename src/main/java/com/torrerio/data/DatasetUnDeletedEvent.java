/*
 * Event holding its source and one dataset name, which is set in the constructor and returned
 * unchanged by getDatasetName.
 */
package com.torrerio.data;

public class DatasetUnDeletedEvent extends java.util.EventObject {

	private String datasetName = "";

	public DatasetUnDeletedEvent(Object source, String dtName) {
		super(source);
		this.datasetName = dtName;
	}

	public String getDatasetName() {
		return this.datasetName;
	}
}
