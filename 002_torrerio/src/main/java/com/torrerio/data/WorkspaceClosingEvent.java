/*
 * Lets a handler cancel a workspace closing through a flag that starts false, and the last value
 * set wins.
 */
package com.torrerio.data;

public class WorkspaceClosingEvent extends WorkspaceEvent
{
	/**
	 * Package-private, so code in com.torrerio.data can set it directly as well as through
	 * setCancel.
	 */
	boolean m_cancel = false;
	public WorkspaceClosingEvent(Object source, Workspace workspace)
	{
		super(source, workspace);
	}

	/**
	 * 获取是否取消工作空间的关闭操作。
	 */
	public boolean getCancel()
	{
		return m_cancel;
	}
	/**
	 * 设置是否取消工作空间的关闭操作。
	 */
	public void setCancel(boolean cancel)
	{
		m_cancel = cancel;
	}
}
