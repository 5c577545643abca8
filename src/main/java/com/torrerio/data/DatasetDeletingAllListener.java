/*
 * Callback interface whose single method receives a DatasetDeletingAllEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetDeletingAllListener extends EventListener {
	void datasetDeletingAll(DatasetDeletingAllEvent e);
}
