/*
 * Callback given a DatasetGroupItemChangedEvent carrying the group and dataset name.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetGroupItemChangedListener extends EventListener {
	void datasetGroupItemChanged(DatasetGroupItemChangedEvent e);
}
