/*
 * Deprecated listener with one callback for a DatasetCollectionEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

@SuppressWarnings("deprecation")
@Deprecated
public interface DatasetCollectionListener extends EventListener {

	void datasetCollection(DatasetCollectionEvent e);
}
