package com.torrerio.data;

import java.util.EventObject;

/**
 * Fired before a dataset group is deleted; a listener may cancel.
 */
public class DatasetGroupDeletingEvent extends EventObject {

	private String groupName;
	private boolean cancel;

	public DatasetGroupDeletingEvent(Object source, String groupName, boolean cancel) {
		super(source);
		this.groupName = groupName;
		this.cancel = cancel;
	}

	public String getGroupName() {
		return this.groupName;
	}

	/**
	 * A listener sets this to stop the operation.
	 */
	public boolean isCancel() {
		return this.cancel;
	}

	/**
	 * Every listener runs even after one has cancelled, and a later listener can reset the flag.
	 * The value left after all listeners have run is the one the caller reads.
	 */
	public void setCancel(boolean value) {
		this.cancel = value;
	}
}
