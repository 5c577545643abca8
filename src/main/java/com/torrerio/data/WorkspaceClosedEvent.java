package com.torrerio.data;

/**
 *  <p>当 Workspace 关闭后触发此事件。<br>
 *  源 Workspace 对象可通过 getWorkspace 方法获得。
 */
public class WorkspaceClosedEvent extends WorkspaceEvent {

	/**
	 * <p>WorkspaceClosedEvent 的构造函数，用于构造 WorkspaceClosedEvent 对象。
	 * 
	 * <p><b>参数描述：</b><br>
	 * <li><b>source：</b>WorkspaceClosedEvent 对象的源 Object 对象。</li><br>
	 * <li><b>workspace：</b>WorkspaceClosedEvent 对象的源 Workspace 对象。</li><br>
	 * 
	 * 
	 */
	public WorkspaceClosedEvent(Object source, Workspace workspace) {
		// Fired after the workspace is closed, so its data may already be gone.
		super(source, workspace);
	}

}
