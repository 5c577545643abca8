/*
 * Reaches WorkspaceConnectionInfo's internal factory and handle-clearing hooks. clearHandle clears
 * the object's handle first and then calls makeSureNativeObjectLive on that same object, the same
 * order InternalColors and InternalGeoRegion use.
 */
package com.torrerio.data.processing;

import com.torrerio.data.WorkspaceConnectionInfo;

class InternalWorkspaceConectionInfo extends WorkspaceConnectionInfo
{

	/**
	 * <p>
	 * 根据handle创建工作空间连接信息
	 * </p>
	 * @param handle
	 * 用以创建工作空间连接信息的handle
	 */
	public static final WorkspaceConnectionInfo createInstance(long handle)
	{
		return WorkspaceConnectionInfo.internalCreateInstance(handle);
	}

	/**
	 * <p>
	 * 清除workInfo的非托管资源
	 * </p>
	 * @param workInfo
	 * 工作空间连接信息对象
	 */
	public static final void clearHandle(WorkspaceConnectionInfo workInfo)
	{
		WorkspaceConnectionInfo.internalClearHandle(workInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(workInfo);
	}
}
