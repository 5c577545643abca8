/*
 * Callback interface whose single method receives a DatasetDeletedAllEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetDeletedAllListener extends EventListener {
	void datasetDeletedAll(DatasetDeletedAllEvent e);
}
