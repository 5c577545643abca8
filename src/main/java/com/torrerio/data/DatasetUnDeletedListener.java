/*
 * Listener contract with one callback that receives a DatasetUnDeletedEvent and its dataset name.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetUnDeletedListener extends EventListener {

	public void DatasetUnDeleted(DatasetUnDeletedEvent event);
}
