package com.torrerio.data;

import java.util.EventObject;

/**
 * Fired when a dataset of a group changed; names the group that now holds it.
 */
public class DatasetGroupItemChangedEvent extends EventObject {

	/**
	 * Unlike the other item events, this carries the group object, so listeners do not need to
	 * look the group up by name.
	 */
	private DatasetGroup group;
	private String datasetName;

	public DatasetGroupItemChangedEvent(Object source, DatasetGroup group, String datasetName) {
		super(source);
		this.group = group;
		this.datasetName = datasetName;
	}

	public DatasetGroup getGroup() {
		return this.group;
	}

	public String getDatasetName() {
		return this.datasetName;
	}
}
