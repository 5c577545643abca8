/*
 * Workspace event that carries the caption before and after a change, alongside what
 * WorkspaceEvent holds. Both captions are set once in the constructor and are only read after
 * that.
 */
package com.torrerio.data;

/**
 * <p>Workspace 中标题改变事件。
 * 
 * 当 Workspace 某一次标题修改完毕触发。
 */
public class WorkspaceCaptionChangedEvent extends WorkspaceEvent {
	private String oldCaption;
	private String newCaption;

	public WorkspaceCaptionChangedEvent(Object source, Workspace workspace,
			 String oldCaption, String newCaption) {
		super(source, workspace);
		this.oldCaption = oldCaption;
		this.newCaption = newCaption;
	}

	public String getNewCaption() {
		return newCaption;
	}

	public String getOldCaption() {
		return oldCaption;
	}

}
