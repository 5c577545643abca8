package com.torrerio.services;

import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.commontypes.ServiceType;

/**
 * The data service: the application's workspace behind the IService members (IDataService
 * declares no call of its own).
 */
public class DataService extends WorkspaceService implements IDataService {

	/**
	 * Package-private, so only this package creates one; only the name is taken from serviceInfo.
	 */
	DataService(ServerConfigInfo.DataServiceInfo serviceInfo, ServerConfigInfo.WorkspaceInfo workspaceInfo)
			throws Exception {
		super(serviceInfo.name, workspaceInfo);
	}

	public ServiceType getType() {
		return ServiceType.DATASERVICE;
	}
}
