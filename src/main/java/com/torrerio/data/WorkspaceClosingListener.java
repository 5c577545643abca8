package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called before a workspace is closed; it may cancel the close.
 */
public interface WorkspaceClosingListener extends EventListener {

	/**
	 * Runs before the close, while the workspace is still open.
	 */
	void workspaceClosing(WorkspaceClosingEvent e);
}
