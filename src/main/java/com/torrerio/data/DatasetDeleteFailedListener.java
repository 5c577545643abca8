/*
 * Listener whose single method name starts with an uppercase D, so implementations must match that
 * spelling.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface DatasetDeleteFailedListener extends EventListener {

	void DatasetDeleteFailed(DatasetDeleteFailedEvent e);
}
