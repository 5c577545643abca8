package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called before a map is renamed.
 */
public interface MapRenamingListener extends EventListener {

	/**
	 * Cancelling the event stops the rename, which then returns false.
	 */
	void mapRenaming(MapRenamingEvent e);
}
