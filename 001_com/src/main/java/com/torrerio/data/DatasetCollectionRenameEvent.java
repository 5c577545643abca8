/*
 * Carries the old and new alias of a dataset being renamed, plus a cancel flag; every field is
 * assigned in the constructor and stays writable through its setter, so a handler can change the
 * new alias or set cancel.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * Event raised before a dataset in a dataset collection is renamed.
 */
public class DatasetCollectionRenameEvent extends EventObject
{
	/**
	 * The empty-string defaults are replaced by the constructor arguments, so a null passed in
	 * stays null.
	 */
	private String oldAliasName = "";
	private String newAliasName = "";
	private boolean cancel;
	public DatasetCollectionRenameEvent(Object source, String oldAliasName, String newAliasName, boolean cancel)
	{
		super(source);
		this.oldAliasName = oldAliasName;
		this.newAliasName = newAliasName;
		this.cancel = cancel;
	}

	
	public String getOldAliasName() {
		return oldAliasName;
	}
	public void setOldAliasName(String value) {
		this.oldAliasName = value;
	}
	public String getNewAliasName() {
		return newAliasName;
	}
	public void setNewAliasName(String value) {
		this.newAliasName = value;
	}

	public boolean isCancel() {
		return cancel;
	}
	public void setCancel(boolean value) {
		this.cancel = value;
	}
}
