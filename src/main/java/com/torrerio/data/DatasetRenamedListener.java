/*
 * Listener contract whose implementers receive a DatasetRenamedEvent through datasetRenamed, as a
 * standard EventListener.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetRenamedListener extends EventListener {
    void datasetRenamed(DatasetRenamedEvent e);
}
