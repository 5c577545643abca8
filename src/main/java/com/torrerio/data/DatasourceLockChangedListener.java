package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called when the lock state of a datasource has changed.
 */
public interface DatasourceLockChangedListener extends EventListener {

	/**
	 * Receives a DatasourceLockChangedEvent. There is one callback per event type, as with the
	 * other listeners.
	 */
	void datasourceLockChanged(DatasourceLockChangedEvent e);
}
