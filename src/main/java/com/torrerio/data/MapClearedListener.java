package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after the maps of the workspace have been cleared.
 */
public interface MapClearedListener extends EventListener {

	/**
	 * The event reports how many maps there were before the clear.
	 */
	void mapCleared(MapClearedEvent e);
}
