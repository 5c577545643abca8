package com.torrerio.data;

/**
 * Event fired after a workspace has been opened.
 */
public class WorkspaceOpenedEvent extends WorkspaceEvent {

	/**
	 * Holds no state of its own; both arguments go straight to WorkspaceEvent.
	 */
	public WorkspaceOpenedEvent(Object source, Workspace workspace) {
		super(source, workspace);
	}

}
