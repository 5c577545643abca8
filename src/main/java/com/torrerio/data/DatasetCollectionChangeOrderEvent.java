/*
 * Deprecated event that records an alias name with its old and new index. Every field has a
 * setter, so a receiver can change them after construction.
 */
package com.torrerio.data;

import java.util.EventObject;

@Deprecated
public class DatasetCollectionChangeOrderEvent extends EventObject {

	private String aliasName = "";
	/**
	 * The index values are stored as given, with no range or order check.
	 */
	private int oldIndex;
	private int newIndex;

	public DatasetCollectionChangeOrderEvent(Object source, String aliasName, int oldIndex, int newIndex) {
		super(source);
		this.aliasName = aliasName;
		this.oldIndex = oldIndex;
		this.newIndex = newIndex;
	}

	public String getAliasName() {
		return this.aliasName;
	}

	public void setAliasName(String value) {
		this.aliasName = value;
	}

	public int getOldIndex() {
		return this.oldIndex;
	}


	public void setOldIndex(int value) {
		this.oldIndex = value;
	}

	public int getNewIndex() {
		return this.newIndex;
	}

	public void setNewIndex(int value) {
		this.newIndex = value;
	}
}
