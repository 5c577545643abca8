package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a workspace has been created.
 */
public interface WorkspaceCreatedListener extends EventListener {

	/**
	 * Runs after the create step, so the workspace already exists.
	 */
	void workspaceCreated(WorkspaceCreatedEvent e);
}
