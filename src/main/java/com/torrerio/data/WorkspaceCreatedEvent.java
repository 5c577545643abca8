/*
 * Announces a newly created workspace, with optional connection info stored next to the workspace
 * from WorkspaceEvent.
 */
package com.torrerio.data;

public class WorkspaceCreatedEvent extends WorkspaceEvent
{
	private WorkspaceConnectionInfo m_connectionInfo;
	public WorkspaceCreatedEvent(Object source, Workspace workspace)
	{
		// Passes null, so connection info is left unset when the caller has none.
		this(source, workspace, null);
	}
	public WorkspaceCreatedEvent(Object source, Workspace workspace, WorkspaceConnectionInfo connectionInfo)
	{
		super(source, workspace);
		m_connectionInfo = connectionInfo;
	}

}
