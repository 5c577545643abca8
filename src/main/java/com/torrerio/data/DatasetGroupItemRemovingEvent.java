package com.torrerio.data;

import java.util.EventObject;

/**
 * Fired before a dataset is removed from a group; a listener may cancel.
 */
public class DatasetGroupItemRemovingEvent extends EventObject {

	private String datasetName;
	private boolean cancel;

	public DatasetGroupItemRemovingEvent(Object source, String datasetName, boolean cancel) {
		super(source);
		this.datasetName = datasetName;
		this.cancel = cancel;
	}

	public String getDatasetName() {
		return this.datasetName;
	}

	/**
	 * A listener sets this to stop the operation.
	 */
	public boolean isCancel() {
		return this.cancel;
	}

	/**
	 * Starts at the value given to the constructor. All listeners share this one flag, so the last
	 * setCancel before the firing code reads it wins.
	 */
	public void setCancel(boolean value) {
		this.cancel = value;
	}
}
