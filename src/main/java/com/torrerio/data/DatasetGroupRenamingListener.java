/*
 * Callback given a DatasetGroupRenamingEvent, with old and new names and setCancel.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetGroupRenamingListener extends EventListener {
	void datasetGroupRenaming(DatasetGroupRenamingEvent e);
}
