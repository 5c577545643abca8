package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a datasource has been opened.
 */
public interface DatasourceOpenedListener extends EventListener {

	/**
	 * Datasources.fireOpened calls this inside open()'s lock, after the datasource is in the list.
	 */
	void datasourceOpened(DatasourceOpenedEvent e);
}
