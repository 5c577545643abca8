package com.torrerio.data.processing.cache;

import java.util.EventListener;

/**
 * Receives each line a subprocess started by SubprocessManager writes to its output.
 */
public interface ProcessMessageListener extends EventListener {
	/**
	 * Called on each subprocess's pool thread, so calls for different subprocesses can run at the
	 * same time.
	 */
	void ProcessMessage(String message);
}
