/*
 * Event carrying a Dataset and a cancel flag that a receiver can set before closing goes ahead.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetClosingEvent extends EventObject {
	private Dataset dataset;
	/**
	 * False until setCancel is called, because the constructor leaves it at its default.
	 */
	private boolean cancel;

	public DatasetClosingEvent(Object source, Dataset dataset) {
		super(source);
		this.dataset = dataset;
	}

	public Dataset getDataset() {
		return this.dataset;
	}

	public boolean getCancel() {
		return this.cancel;
	}

	public void setCancel(boolean value) {
		this.cancel = value;
	}
}
