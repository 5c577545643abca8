/*
 * Carries, for listeners, the alias of a dataset whose position in a collection changed, together
 * with its old and new index; the constructor sets all three values and each stays writable
 * through its setter.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * Event raised when the order of a dataset in a dataset collection changes.
 */
public class DatasetCollectionChangeOrderEvent extends EventObject
{
	/**
	 * The empty-string default is always overwritten by the constructor argument, so a null alias
	 * passed in stays null.
	 */
	private String aliasName = "";
	private int oldIndex;
	private int newIndex;
	public DatasetCollectionChangeOrderEvent(Object source, String aliasName, int oldIndex, int newIndex)
	{
		super(source);
		this.aliasName = aliasName;
		this.oldIndex = oldIndex;
		this.newIndex = newIndex;
	}

	public String getAliasName() {
		return aliasName;
	}
	public void setAliasName(String value) {
		this.aliasName = value;
	}
	public int getOldIndex() {
		return oldIndex;
	}
	public void setOldIndex(int value) {
		this.oldIndex = value;
	}
	public int getNewIndex() {
		return newIndex;
	}
	public void setNewIndex(int value) {
		this.newIndex = value;
	}
}
