package com.torrerio.services;

import com.torrerio.services.commontypes.ServiceStatus;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Base of the services: an RMI remote object, exported when it is constructed, with the status
 * and the lock that the services' start, stop and calls share.
 */
public abstract class Service extends UnicastRemoteObject implements IService {

    // 服务状态及其锁
    // A service is STOPPED until its initialize succeeds.
    protected ServiceStatus serviceStatus = ServiceStatus.STOPPED;

    /**
     * Left null here. Each subclass must set it before its first synchronized block, since
     * synchronizing on null throws NullPointerException.
     */
    protected Object lockTarget;

    /**
     * super() exports the object on an anonymous port, so building any service can throw
     * RemoteException.
     */
    protected Service() throws RemoteException {
        super();
    }

    /**
     * Brings the service up from the given setting; returns whether it succeeded.
     */
    protected abstract boolean initialize(Object param) throws Exception;

    public ServiceStatus getStatus() {
        return serviceStatus;
    }
}
