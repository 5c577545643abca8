package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a map has been added to the workspace.
 */
public interface MapAddedListener extends EventListener {

	/**
	 * Fired by Maps.add after a successful native add, not by insert.
	 */
	void mapAdded(MapAddedEvent e);
}
