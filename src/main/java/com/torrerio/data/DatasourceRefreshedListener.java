package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a datasource has been refreshed.
 */
public interface DatasourceRefreshedListener extends EventListener {

	/**
	 * Receives a DatasourceRefreshedEvent, whose datasource comes from getDatasource().
	 */
	void datasourceRefreshed(DatasourceRefreshedEvent e);
}
