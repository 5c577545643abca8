package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called before the maps of the workspace are cleared.
 */
public interface MapClearingListener extends EventListener {

	/**
	 * Cancelling the event stops the clear before any native call.
	 */
	void mapClearing(MapClearingEvent e);
}
