package com.torrerio.data;

import java.util.EventObject;

/**
 * Fired after a dataset group was deleted.
 */
public class DatasetGroupDeletedEvent extends EventObject {

	/**
	 * DatasetGroups fires this only after the native delete succeeded, so the name no longer
	 * resolves.
	 */
	private String groupName;

	public DatasetGroupDeletedEvent(Object source, String groupName) {
		super(source);
		this.groupName = groupName;
	}

	public String getGroupName() {
		return this.groupName;
	}
}
