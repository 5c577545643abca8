package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a map has been removed from the workspace.
 */
public interface MapRemovedListener extends EventListener {

	/**
	 * Fired only when the native removal reports success.
	 */
	void mapRemoved(MapRemovedEvent e);
}
