package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called before the layouts of the workspace are cleared.
 */
public interface LayoutClearingListener extends EventListener {

	/**
	 * A listener can cancel through the event; Layouts.clear then returns with nothing removed and
	 * no cleared event.
	 */
	void layoutClearing(LayoutClearingEvent e);
}
