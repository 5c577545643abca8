/*
 * Deprecated event with no data beyond its source object.
 */
package com.torrerio.data;

import java.util.EventObject;

@Deprecated
public class DatasetCollectionRequireRefreshEvent extends EventObject {

	public DatasetCollectionRequireRefreshEvent(Object source) {
		super(source);
	}
}
