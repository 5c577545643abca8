package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a layout has been removed from the workspace.
 */
public interface LayoutRemovedListener extends EventListener {

	/**
	 * Called only when native removal succeeded; the event names the layout, read before it was
	 * removed.
	 */
	void layoutRemoved(LayoutRemovedEvent e);
}
