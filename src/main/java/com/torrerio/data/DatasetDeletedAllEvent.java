/*
 * Event carrying one int count, set by the constructor with no range check.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetDeletedAllEvent extends EventObject {

	private int count;

	public DatasetDeletedAllEvent(Object source, int count) {
		super(source);
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
