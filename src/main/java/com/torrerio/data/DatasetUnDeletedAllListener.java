/*
 * Listener contract with one callback that receives a DatasetUnDeletedAllEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetUnDeletedAllListener extends EventListener {

	public void datasetUnDeletedAll(DatasetUnDeletedAllEvent event);
}
