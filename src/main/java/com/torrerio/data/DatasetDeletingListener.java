/*
 * Callback interface whose single method is handed a DatasetDeletingEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetDeletingListener extends EventListener {
	void datasetDeleting(DatasetDeletingEvent e);
}
