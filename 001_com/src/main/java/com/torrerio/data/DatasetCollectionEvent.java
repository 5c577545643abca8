/*
 * Describes an operation on one dataset of a collection by alias and index, with a cancel flag
 * that stays writable after construction, so whoever holds the event can change it through
 * setCancel.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetCollectionEvent extends EventObject {
	private String aliasName = "";
	private int index;
	/**
	 * Whether the operation should be cancelled.
	 */
	private boolean cancel;

	public DatasetCollectionEvent(Object source,String aliasName, int index, boolean cancel) {
	super(source);
	this.aliasName = aliasName;
	this.index = index;
	this.cancel = cancel;
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String value) {
		this.aliasName = value;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int value) {
		this.index = value;
	}

	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(boolean value) {
		this.cancel = value;
	}

}
