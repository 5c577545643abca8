/*
 * Callback interface whose single method receives a DatasetGroupItemAddedEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetGroupItemAddedListener extends EventListener {
	void datasetGroupItemAdded(DatasetGroupItemAddedEvent e);
}
