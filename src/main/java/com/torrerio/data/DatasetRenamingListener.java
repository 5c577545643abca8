/*
 * Listener contract whose implementers receive a DatasetRenamingEvent through datasetRenaming, as
 * a standard EventListener.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetRenamingListener extends EventListener {
    void datasetRenaming(DatasetRenamingEvent e);
}
