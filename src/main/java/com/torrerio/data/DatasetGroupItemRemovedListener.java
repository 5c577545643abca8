/*
 * Callback interface whose single method receives a DatasetGroupItemRemovedEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetGroupItemRemovedListener extends EventListener {
	void datasetGroupItemRemoved(DatasetGroupItemRemovedEvent e);
}
