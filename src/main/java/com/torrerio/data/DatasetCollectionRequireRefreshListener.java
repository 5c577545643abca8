/*
 * Deprecated listener with a single callback for a DatasetCollectionRequireRefreshEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

@SuppressWarnings("deprecation")
@Deprecated
public interface DatasetCollectionRequireRefreshListener extends EventListener {

	void datasetCollectionRequireRefresh(DatasetCollectionRequireRefreshEvent e);
}
