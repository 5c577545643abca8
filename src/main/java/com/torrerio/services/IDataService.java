package com.torrerio.services;

/**
 * A data service, as the server binds it and the cluster looks it up.
 */
public interface IDataService extends IService {
}
