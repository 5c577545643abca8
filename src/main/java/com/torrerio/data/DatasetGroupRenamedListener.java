/*
 * Callback interface whose single method receives a DatasetGroupRenamedEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetGroupRenamedListener extends EventListener {
	void datasetGroupRenamed(DatasetGroupRenamedEvent e);
}
