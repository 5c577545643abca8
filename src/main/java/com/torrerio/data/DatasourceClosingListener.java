package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called before a datasource is closed; it may cancel the close.
 */
public interface DatasourceClosingListener extends EventListener {

	/**
	 * Runs before closing, while the datasource is still usable by the listener.
	 */
	void datasourceClosing(DatasourceClosingEvent e);
}
