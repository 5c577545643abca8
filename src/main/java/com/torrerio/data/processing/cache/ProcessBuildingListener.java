package com.torrerio.data.processing.cache;

import java.util.EventListener;

/**
 * Asked by SubprocessManager.run() for the next subprocess while a slot is free: the listener
 * sets the event's arguments and marks it active, or leaves it inactive to stop.
 */
public interface ProcessBuildingListener extends EventListener {
	/**
	 * Called on the thread running SubprocessManager.run(); a slow reply delays starting further
	 * subprocesses.
	 */
	void ProcessBuilding(ProcessBuildEvent event);
}
