/*
 * Callback interface a listener implements to receive a DatasetCreatedEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetCreatedListener extends EventListener {
	void datasetCreated(DatasetCreatedEvent e);
}
