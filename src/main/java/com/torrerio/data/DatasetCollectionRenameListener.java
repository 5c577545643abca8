/*
 * Deprecated listener with one callback for a DatasetCollectionRenameEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

@SuppressWarnings("deprecation")
@Deprecated
public interface DatasetCollectionRenameListener extends EventListener {

	void datasetCollectionRename(DatasetCollectionRenameEvent e);
}
