package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after a workspace has been closed.
 */
public interface WorkspaceClosedListener extends EventListener {

	/**
	 * Runs once closing is done, so the workspace is no longer open.
	 */
	void workspaceClosed(WorkspaceClosedEvent e);
}
