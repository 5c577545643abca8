package com.torrerio.services;

import com.torrerio.services.commontypes.ServerConfigInfo;

import java.rmi.registry.LocateRegistry;
import java.util.Arrays;

/**
 * Gives the services: local ones built from the server configuration (the service name is the
 * one in its setting), and remote ones looked up in a server's RMI registry under "//port/name",
 * the name the server binds them under.
 */
public class ServiceFactory {

    public static IMapService getLocalMapService(ServerConfigInfo.MapServiceInfo mapServiceInfo,
            ServerConfigInfo.ServerInfo serverInfo, ServerConfigInfo.WorkspaceInfo workspaceInfo,
            ServerConfigInfo.OutputSetting outputSetting, String serviceName) throws Exception {
        return new MapService(mapServiceInfo, serverInfo, workspaceInfo, outputSetting);
    }

    public static ITrafficTransferAnalystService getLocalTrafficTransferAnalystService(
            ServerConfigInfo.TrafficTransferAnalystServiceInfo serviceInfo, ServerConfigInfo.ServerInfo serverInfo,
            ServerConfigInfo.WorkspaceInfo workspaceInfo, String serviceName) throws Exception {
        return new TrafficTransferAnalystService(serviceInfo, serverInfo, workspaceInfo);
    }

    public static IDataService getLocalDataService(ServerConfigInfo.DataServiceInfo serviceInfo,
            ServerConfigInfo.ServerInfo serverInfo, ServerConfigInfo.WorkspaceInfo workspaceInfo, String serviceName)
            throws Exception {
        return new DataService(serviceInfo, workspaceInfo);
    }

    public static ISpatialAnalystService getLocalSpatialAnalystService(
            ServerConfigInfo.SpatialAnalystServiceInfo serviceInfo, ServerConfigInfo.ServerInfo serverInfo,
            ServerConfigInfo.WorkspaceInfo workspaceInfo, String serviceName) throws Exception {
        return new SpatialAnalystService(serviceInfo, workspaceInfo);
    }

    public static INetworkAnalystService getLocalNetworkAnalystService(
            ServerConfigInfo.NetworkAnalystServiceInfo serviceInfo, ServerConfigInfo.ServerInfo serverInfo,
            ServerConfigInfo.WorkspaceInfo workspaceInfo, String serviceName) throws Exception {
        return new NetworkAnalystService(serviceInfo, workspaceInfo);
    }

    /**
     * The map service bound as serviceName at address:port, or null when it can't be reached or
     * has no map named mapName (an empty mapName asks for none).
     */
    public static IMapService getRemoteMapService(String address, int port, String serviceName, String mapName) {
        // lookup has already turned an unreachable registry, a missing binding or a wrong type
        // into null, so only the map check is left here.
        IMapService service = (IMapService) lookup(address, port, serviceName, IMapService.class);
        // getMapNames is a remote call. Any exception from it counts as not found and is not
        // passed up.
        try {
            if (service != null && mapName != null && mapName.length() > 0
                    && !Arrays.asList(service.getMapNames()).contains(mapName)) {
                service = null;
            }
        } catch (Exception e) {
            service = null;
        }
        return service;
    }

    /**
     * The last argument of the other lookups names what the caller wants of the service; only a
     * map service can be asked for it (its map names), so these return the bound service.
     */
    public static IDataService getRemoteDataService(String address, int port, String serviceName,
            String dataServiceName) {
        return (IDataService) lookup(address, port, serviceName, IDataService.class);
    }

    public static ISpatialAnalystService getRemoteSpatialAnalystService(String address, int port,
            String serviceName, String spatialAnalystServiceName) {
        return (ISpatialAnalystService) lookup(address, port, serviceName, ISpatialAnalystService.class);
    }

    public static INetworkAnalystService getRemoteNetworkAnalystService(String address, int port,
            String serviceName, String networkAnalystServiceName) {
        return (INetworkAnalystService) lookup(address, port, serviceName, INetworkAnalystService.class);
    }

    public static ITrafficTransferAnalystService getRemoteTrafficTransferAnalystService(String address, int port,
            String serviceName, String trafficTransferAnalystServiceName) {
        return (ITrafficTransferAnalystService) lookup(address, port, serviceName, ITrafficTransferAnalystService.class);
    }

    // 在address:port的注册表中查找服务，找不到、连不上或不是该类服务时为null
    private static Object lookup(String address, int port, String serviceName, Class type) {
        try {
            // The binding name carries the port, not the address. For example, port 1099 and
            // serviceName "map" look up "//1099/map" in the registry at address:1099.
            Object service = LocateRegistry.getRegistry(address, port).lookup("//" + port + "/" + serviceName);
            // An object bound under the name but of another interface gives null, so the casts in
            // the getRemote methods never throw ClassCastException.
            return type.isInstance(service) ? service : null;
        } catch (Exception e) {
            // Every failure becomes null: not bound, connection refused, or a remote error. A
            // caller cannot tell these apart.
            return null;
        }
    }
}
