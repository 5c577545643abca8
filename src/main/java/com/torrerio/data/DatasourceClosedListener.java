package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a datasource has been closed.
 */
public interface DatasourceClosedListener extends EventListener {

	/**
	 * Runs after closing, so the datasource should no longer be used here.
	 */
	void datasourceClosed(DatasourceClosedEvent e);
}
