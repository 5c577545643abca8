/*
 * Callback interface whose single method is handed a DatasetGroupDeletedEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetGroupDeletedListener extends EventListener {
	void datasetGroupDeleted(DatasetGroupDeletedEvent e);
}
