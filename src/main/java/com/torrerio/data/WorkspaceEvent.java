/*
 * Base for workspace events, pairing the EventObject source with the workspace the event concerns.
 */
package com.torrerio.data;

import java.util.EventObject;

public class WorkspaceEvent extends EventObject
{
	private Workspace m_workspace = null; 
	public WorkspaceEvent(Object source, Workspace workspace)
	{
		// EventObject throws IllegalArgumentException if source is null, so every workspace event
		// needs a source.
		super(source);
		m_workspace = workspace;
	}
	
	/**
	 * 获取事件相关的工作空间。
	 */
	public Workspace getWorkspace()
	{
		return m_workspace;
	}

}
