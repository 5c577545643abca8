/*
 * Deprecated event that holds only a cancel flag. Its starting value comes from the constructor,
 * and setCancel can change it later.
 */
package com.torrerio.data;

import java.util.EventObject;

@Deprecated
public class DatasetCollectionRemoveAllEvent extends EventObject {

	private boolean cancel;

	public DatasetCollectionRemoveAllEvent(Object source, boolean cancel) {
		super(source);
		this.cancel = cancel;
	}

	public boolean isCancel() {
		return this.cancel;
	}

	public void setCancel(boolean value) {
		this.cancel = value;
	}
}
