package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a workspace has been opened.
 */
public interface WorkspaceOpenedListener extends EventListener {

	/**
	 * The event adds nothing to WorkspaceEvent, so its data is read through that class.
	 */
	void workspaceOpened(WorkspaceOpenedEvent e);
}
