/*
 * Event carrying a group's old and new names, with the firing object as source; both are set once
 * in the constructor and only read afterwards.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * Fired after a dataset group was renamed.
 */
public class DatasetGroupRenamedEvent extends EventObject {

	private String oldName;
	private String newName;

	public DatasetGroupRenamedEvent(Object source, String oldName, String newName) {
		super(source);
		this.oldName = oldName;
		this.newName = newName;
	}

	public String getOldName() {
		return this.oldName;
	}

	public String getNewName() {
		return this.newName;
	}
}
