/*
 * Deprecated listener with one callback for a DatasetCollectionRemoveAllEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

@SuppressWarnings("deprecation")
@Deprecated
public interface DatasetCollectionRemoveAllListener extends EventListener {

	void datasetCollectionRemoveAll(DatasetCollectionRemoveAllEvent e);
}
