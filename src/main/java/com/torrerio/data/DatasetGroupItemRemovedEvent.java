package com.torrerio.data;

import java.util.EventObject;

/**
 * Fired after a dataset was removed from a group.
 */
public class DatasetGroupItemRemovedEvent extends EventObject {

	/**
	 * Only the name is kept, because the dataset is already gone when this event fires.
	 */
	private String datasetName;

	public DatasetGroupItemRemovedEvent(Object source, String datasetName) {
		super(source);
		this.datasetName = datasetName;
	}

	public String getDatasetName() {
		return this.datasetName;
	}
}
