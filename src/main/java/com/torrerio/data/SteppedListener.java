package com.torrerio.data;

import java.util.EventListener;

/**
 * Receives the progress of a long operation.
 */
public interface SteppedListener extends EventListener {
	/**
	 * Called once for each fired step. It may call e.setCancel(true) to ask the operation to stop.
	 */
	void stepped(SteppedEvent e);
}
