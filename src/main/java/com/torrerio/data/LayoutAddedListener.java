package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a layout has been added to the workspace.
 */
public interface LayoutAddedListener extends EventListener {

	/**
	 * Called from Layouts.add only when the native add returns an index of 0 or more; insert does
	 * not call it.
	 */
	void layoutAdded(LayoutAddedEvent e);
}
