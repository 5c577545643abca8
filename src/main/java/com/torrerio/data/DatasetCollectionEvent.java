/*
 * Deprecated event carrying an alias name, an index and a cancel flag. All three are set by the
 * constructor and can be changed later through their setters.
 */
package com.torrerio.data;

import java.util.EventObject;

@Deprecated
public class DatasetCollectionEvent extends EventObject {

	private String aliasName = "";
	private int index;
	/**
	 * Starts from the constructor argument rather than false, so the caller chooses the initial
	 * state.
	 */
	private boolean cancel;

	public DatasetCollectionEvent(Object source, String aliasName, int index, boolean cancel) {
		super(source);
		this.aliasName = aliasName;
		this.index = index;
		this.cancel = cancel;

	}

	public String getAliasName() {
		return this.aliasName;
	}

	public void setAliasName(String value) {
		this.aliasName = value;
	}

	public int getIndex() {
		return this.index;
	}

	public void setIndex(int value) {
		this.index = value;
	}

	public boolean isCancel() {
		return this.cancel;
	}

	public void setCancel(boolean value) {
		this.cancel = value;
	}
}
