/*
 * Event that carries only a cancel flag; the flag starts false because the constructor does not
 * set it.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetDeletingAllEvent extends EventObject {

	private boolean cancel;

	public DatasetDeletingAllEvent(Object source) {
		super(source);
	}

	public boolean getCancel() {
		return this.cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}
}
