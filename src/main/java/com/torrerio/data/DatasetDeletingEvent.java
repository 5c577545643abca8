/*
 * Event carrying a dataset name and a cancel flag. The name is fixed at construction, while the
 * flag starts false and changes only through setCancel.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetDeletingEvent extends EventObject {

	private String datasetName = "";
	/**
	 * Initialized to false explicitly; the constructor takes no cancel argument.
	 */
	private boolean cancel = false;

	public DatasetDeletingEvent(Object source, String datasetName) {
		super(source);
		this.datasetName = datasetName;
	}

	public String getDatasetName() {
		return this.datasetName;
	}

	public boolean getCancel() {
		return this.cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}
}
