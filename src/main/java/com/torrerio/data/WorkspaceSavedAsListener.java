package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a workspace has been saved as a new workspace.
 */
public interface WorkspaceSavedAsListener extends EventListener {

	/**
	 * Takes WorkspaceSavedAsEvent, which neither extends nor is extended by WorkspaceSavedEvent.
	 */
	void workspaceSavedAs(WorkspaceSavedAsEvent e);
}
