/*
 * Event that carries a source object plus a Dataset reference, which getDataset returns unchanged.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetLockChangedEvent extends EventObject {

	private Dataset m_dataset;

	public DatasetLockChangedEvent(Object source, Dataset dataset) {
		super(source);
		m_dataset = dataset;
	}

	public Dataset getDataset() {
		return m_dataset;
	}
}
