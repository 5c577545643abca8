/*
 * Carries a workspace caption change as the caption before and after it, next to the source and
 * workspace kept by WorkspaceEvent.
 */
package com.torrerio.data;

public class WorkspaceCaptionChangedEvent extends WorkspaceEvent
{
	private String m_oldCaption;
	private String m_newCaption;
	public WorkspaceCaptionChangedEvent(Object source, Workspace workspace, String oldCaption, String newCaption)
	{
		super(source, workspace);
		m_oldCaption = oldCaption;
		m_newCaption = newCaption;
	}

	/**
	 * 获取工作空间更新后的标题。
	 */
	public String getNewCaption()
	{
		return m_newCaption;
	}

	/**
	 * 获取工作空间更新前的标题。
	 */
	public String getOldCaption()
	{
		return m_oldCaption;
	}
}
