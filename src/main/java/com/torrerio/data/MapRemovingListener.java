package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called before a map is removed from the workspace.
 */
public interface MapRemovingListener extends EventListener {

	/**
	 * Cancelling the event makes Maps.remove return false without removing anything.
	 */
	void mapRemoving(MapRemovingEvent e);
}
