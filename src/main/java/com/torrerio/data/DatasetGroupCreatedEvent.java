package com.torrerio.data;

import java.util.EventObject;

/**
 * Fired after a dataset group was created.
 */
public class DatasetGroupCreatedEvent extends EventObject {

	/**
	 * DatasetGroups passes the requested name here, even when the native create failed and no
	 * group exists.
	 */
	private String groupName;

	public DatasetGroupCreatedEvent(Object source, String groupName) {
		super(source);
		this.groupName = groupName;
	}

	public String getGroupName() {
		return this.groupName;
	}
}
