/*
 * Callback interface whose single method receives a DatasetGroupCreatedEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetGroupCreatedListener extends EventListener {
	void datasetGroupCreated(DatasetGroupCreatedEvent e);
}
