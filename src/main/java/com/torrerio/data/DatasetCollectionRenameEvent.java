/*
 * Deprecated event carrying the old and new alias names and a cancel flag. All three come from the
 * constructor and have setters.
 */
package com.torrerio.data;

import java.util.EventObject;

@Deprecated
public class DatasetCollectionRenameEvent extends EventObject {

	private String oldAliasName = "";
	private String newAliasName = "";
	/**
	 * Its starting value is the constructor argument, and setCancel can change it.
	 */
	private boolean cancel;

	public DatasetCollectionRenameEvent(Object source, String oldAliasName, String newAliasName, boolean cancel) {
		super(source);
		this.oldAliasName = oldAliasName;
		this.newAliasName = newAliasName;
		this.cancel = cancel;
	}

	public String getOldAliasName() {
		return this.oldAliasName;
	}

	public void setOldAliasName(String value) {
		this.oldAliasName = value;
	}

	public String getNewAliasName() {
		return this.newAliasName;
	}

	public void setNewAliasName(String value) {
		this.newAliasName = value;
	}

	public boolean isCancel() {
		return this.cancel;
	}

	public void setCancel(boolean value) {
		this.cancel = value;
	}
}
