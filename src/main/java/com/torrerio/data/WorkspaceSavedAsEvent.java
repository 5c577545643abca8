package com.torrerio.data;

/**
 * Event fired after a workspace has been saved under new connection info.
 */
public class WorkspaceSavedAsEvent extends WorkspaceEvent {

	/**
	 * Only the type differs; both arguments go straight to WorkspaceEvent.
	 */
	public WorkspaceSavedAsEvent(Object source, Workspace workspace) {
		super(source, workspace);
	}

}
