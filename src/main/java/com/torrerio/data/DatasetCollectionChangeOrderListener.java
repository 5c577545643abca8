/*
 * Deprecated listener with a single callback that receives a DatasetCollectionChangeOrderEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

@SuppressWarnings("deprecation")
@Deprecated
public interface DatasetCollectionChangeOrderListener extends EventListener {

	void datasetCollectionChangeOrder(DatasetCollectionChangeOrderEvent e);
}
