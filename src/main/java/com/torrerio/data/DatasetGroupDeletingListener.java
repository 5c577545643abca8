/*
 * Callback given a DatasetGroupDeletingEvent; the handler may call its setCancel.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetGroupDeletingListener extends EventListener {
	void datasetGroupDeleting(DatasetGroupDeletingEvent e);
}
