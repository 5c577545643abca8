package com.torrerio.data;

import java.util.EventObject;

/**
 * Fired after a dataset was added to a group.
 */
public class DatasetGroupItemAddedEvent extends EventObject {

	/**
	 * Holds only the dataset's name, not the dataset itself or the group that holds it.
	 */
	private String datasetName;

	public DatasetGroupItemAddedEvent(Object source, String datasetName) {
		super(source);
		this.datasetName = datasetName;
	}

	public String getDatasetName() {
		return this.datasetName;
	}
}
