package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called when the connection of a datasource has been lost.
 */
public interface DatasourceDisconnectedListener extends EventListener {

	/**
	 * The datasource whose connection was lost comes from e.getDatasource().
	 */
	void datasourceDisconnected(DatasourceDisconnectedEvent e);
}
