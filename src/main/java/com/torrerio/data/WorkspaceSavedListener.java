package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a workspace has been saved.
 */
public interface WorkspaceSavedListener extends EventListener {

	/**
	 * Takes WorkspaceSavedEvent, which is not a supertype of WorkspaceSavedAsEvent.
	 */
	void workspaceSaved(WorkspaceSavedEvent e);
}
