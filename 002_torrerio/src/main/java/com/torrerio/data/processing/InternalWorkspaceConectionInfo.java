/*
 * Lets this package create a WorkspaceConnectionInfo from a native handle and clear its handle.
 * Both calls go to the base class's internal statics, and makeSureNativeObjectLive follows each
 * clear.
 */
package com.torrerio.data.processing;

import com.torrerio.data.WorkspaceConnectionInfo;

class InternalWorkspaceConectionInfo extends WorkspaceConnectionInfo {
	public final static WorkspaceConnectionInfo createInstance(long handle){
		WorkspaceConnectionInfo conectionInfo=null;
		
		conectionInfo=WorkspaceConnectionInfo.internalCreateInstance(handle);
		
		return conectionInfo;
	}
	
	public final static void clearHandle(WorkspaceConnectionInfo conectionInfo){
		WorkspaceConnectionInfo.internalClearHandle(conectionInfo);
		
		InternalHandleDisposable.makeSureNativeObjectLive(conectionInfo);
	}
}
