package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a datasource has been created.
 */
public interface DatasourceCreatedListener extends EventListener {

	/**
	 * Datasources.fireCreated calls this while create() still holds the static lock.
	 */
	void datasourceCreated(DatasourceCreatedEvent e);
}
