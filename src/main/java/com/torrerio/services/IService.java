package com.torrerio.services;

import com.torrerio.services.commontypes.ServiceStatus;
import com.torrerio.services.commontypes.ServiceType;

import java.rmi.Remote;

/**
 * What every service bound in the server's RMI registry offers: starting, stopping and restarting
 * it, its status, type and id, and a call with a free-form parameter string.
 */
public interface IService extends Remote {

    /**
     * Every method declares Exception, which covers the RemoteException that RMI requires of each
     * remote method, so callers must expect network failures.
     */
    public boolean start() throws Exception;

    public boolean stop() throws Exception;

    public boolean restart() throws Exception;

    public ServiceStatus getStatus() throws Exception;

    public ServiceType getType() throws Exception;

    public String customInvoke(String param) throws Exception;

    public String getServiceID() throws Exception;
}
