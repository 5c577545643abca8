package com.torrerio.data;

/**
 * Event fired after a workspace has been saved.
 */
public class WorkspaceSavedEvent extends WorkspaceEvent {

	/**
	 * No extra fields; source and workspace are handed unchanged to WorkspaceEvent.
	 */
	public WorkspaceSavedEvent(Object source, Workspace workspace) {
		super(source, workspace);
	}

}
