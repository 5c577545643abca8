package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after the layouts of the workspace have been cleared.
 */
public interface LayoutClearedListener extends EventListener {

	/**
	 * Called after every clear that was not cancelled; the event holds the count taken before
	 * clearing.
	 */
	void layoutCleared(LayoutClearedEvent e);
}
