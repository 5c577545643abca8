package com.torrerio.services;

import com.torrerio.services.commontypes.ServiceInfo;

/**
 * The cluster controller: servers report their services to it, which keeps the load table of
 * the services each server runs.
 */
public interface IClusterService extends IService {

    /**
     * Servers call this per running service, passing that service's load.
     */
    public void report(ServiceInfo serviceInfo, double load) throws Exception;
}
