package com.torrerio.data;

import java.util.EventObject;

/**
 * Event raised before all datasets of a dataset collection are removed.
 */
public class DatasetCollectionRemoveAllEvent extends EventObject
{
	private boolean cancel;
	/**
	 * The cancel flag starts at the value passed in. A listener calls setCancel(true) to request
	 * cancellation.
	 */
	public DatasetCollectionRemoveAllEvent(Object source, boolean cancel)
	{
		super(source);
		this.cancel = cancel;
	}

	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(boolean value) {
		this.cancel = value;
	}
}
