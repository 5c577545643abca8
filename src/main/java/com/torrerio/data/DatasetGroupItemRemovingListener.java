/*
 * Callback given a DatasetGroupItemRemovingEvent; the handler may call setCancel on it.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetGroupItemRemovingListener extends EventListener {
	void datasetGroupItemRemoving(DatasetGroupItemRemovingEvent e);
}
