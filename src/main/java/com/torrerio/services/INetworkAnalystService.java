package com.torrerio.services;

/**
 * A network analysis service, as the server binds it and the cluster looks it up.
 */
public interface INetworkAnalystService extends IService {
}
