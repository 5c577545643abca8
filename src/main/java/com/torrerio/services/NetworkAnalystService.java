package com.torrerio.services;

import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.commontypes.ServiceType;

/**
 * The network analysis service: the application's workspace behind the IService members
 * (INetworkAnalystService declares no call of its own).
 */
public class NetworkAnalystService extends WorkspaceService implements INetworkAnalystService {

	/**
	 * The service takes its name from serviceInfo.name, and workspaceInfo is passed unchanged to
	 * WorkspaceService.
	 */
	NetworkAnalystService(ServerConfigInfo.NetworkAnalystServiceInfo serviceInfo,
			ServerConfigInfo.WorkspaceInfo workspaceInfo) throws Exception {
		super(serviceInfo.name, workspaceInfo);
	}

	public ServiceType getType() {
		return ServiceType.NETWORKANALYSTSERVICE;
	}
}
