/*
 * Callback interface whose one method, DatasetDeleted, receives a DatasetDeletedEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetDeletedListener extends EventListener {
	void DatasetDeleted(DatasetDeletedEvent e);
}
