package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a map has been renamed.
 */
public interface MapRenamedListener extends EventListener {

	/**
	 * Fired only after the native rename reports success.
	 */
	void mapRenamed(MapRenamedEvent e);
}
