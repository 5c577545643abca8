/*
 * Keeps an in-memory registry of remote services, grouped by server address, and picks one to hand
 * out for a lookup. Callers push heartbeats through report, which records the latest ServiceInfo
 * and a millisecond timestamp for each service name on each address. A background Timer created in
 * initialize runs clean, which drops entries that have not been reported for longer than timeOut.
 * The getMinLoad* methods filter the registry, pick a matching server at random and then a
 * matching service on it at random. The map, data and analyst variants also require the
 * ServiceFactory remote lookup to return non-null. Every read and write of the registry
 * synchronizes on serverList, so report, clean and the lookups never interleave.
 */
package com.torrerio.services;

import com.torrerio.data.ProductType;
import com.torrerio.services.commontypes.ServiceInfo;
import com.torrerio.services.commontypes.ServiceStatus;
import com.torrerio.services.commontypes.ServiceType;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ClusterService extends Service implements IClusterService {
    
    /**
     * Holds one ServerInfo per distinct address. The list object is also the monitor that every
     * method touching the registry locks, so it must not be replaced once initialize has set it.
     * It is null until initialize runs.
     */
    private ArrayList serverList;
    /**
     * Resolves the log message keys used in this class from the named resource bundle.
     */
    private ResourceManager resource = new ResourceManager("com.torrerio.services.service");
    /**
     * When true, a lookup takes the first matching server in list order instead of a random one.
     * initialize sets it to false, so the random branch is the one taken.
     */
    private boolean judgeByLoad;
    /**
     * Staleness limit in milliseconds, set to 4000 by initialize. It also sets the clean period
     * (8000 ms) and the sort period (4000 ms).
     */
    private int timeOut;
    /**
     * Drives the periodic clean. A java.util.Timer made with the no-argument constructor runs its
     * tasks on one non-daemon background thread.
     */
    private Timer cleanTimer;
    /**
     * Created lazily by startSorting and discarded by stopSorting. null means no sort schedule is
     * active.
     */
    private Timer sortTimer;

    /**
     * Runs initialize only when the license check passes. Otherwise it just logs a warning, and
     * serverList, timeOut and both timers keep their Java defaults. A failed initialize also only
     * logs. Exceptions thrown by initialize propagate to the caller.
     */
    public ClusterService() throws Exception {
        if (this.checkLicsences()) {
            if (this.initialize(new Object())) {
                Logger.debug(resource.getMessage("ClusterService.CluterService.init.success"), LogType.FILE, "ClusterService");
            } else {
                Logger.warning(resource.getMessage("ClusterService.CluterService.init.fail"), LogType.FILE, "ClusterService");
            }
        } else {
            Logger.warning(resource.getMessage("ClusterService.CluterService.init.admissonjudgement.fail"), LogType.FILE, "ClusterService");

        }
    }
    /**
     * Reports this service as the cluster service type, with no dependence on instance state.
     */
    public ServiceType getType() {
        return ServiceType.CLUSTERSERVICE;
       
    }

    /**
     * Lifecycle control is not implemented here. start, stop, restart, getStatus and customInvoke
     * all throw UnsupportedOperationException.
     */
    public boolean start() {
    	 throw new UnsupportedOperationException();
    }

    public boolean stop() {
    	 throw new UnsupportedOperationException();
    }

    public boolean restart() {
    	 throw new UnsupportedOperationException();
    }

    public ServiceStatus getStatus() {
    	 throw new UnsupportedOperationException();
    }

    public String customInvoke(String ServiceType) throws Exception {
    	 throw new UnsupportedOperationException();
    }
    
    /**
     * The config argument is not read. result is never changed, so the method returns true
     * whenever it does not throw.
     */
    public boolean initialize(Object config) throws Exception {
        boolean result = true;
        // Creates the registry that later serves as the shared lock. It must exist before the
        // clean task below first fires.
        this.serverList = new ArrayList();
        // Parsing the literal "false" yields false, so lookups pick servers randomly.
        this.judgeByLoad = Boolean.valueOf("false").booleanValue();
        // 2000 times the parsed 2 gives 4000 ms.
        this.timeOut = 2000 * Integer.parseInt("2");
        this.cleanTimer = new Timer();
        this.sortTimer = null;
        // expired entries are purged every two timeout periods
        CleanTimerTask timerTask = new CleanTimerTask(this);
        // The first run comes after 8000 ms and then every 8000 ms. A silent entry therefore
        // survives between about 4 and 12 seconds, depending on where its last report falls
        // relative to a clean run.
        cleanTimer.schedule(timerTask, (long) (timeOut * 2), (long) (timeOut * 2));
        
        return result;
    }

    /**
     * Returns true as soon as one product in the list both connects and verifies with a result of
     * 0. It returns false if every product fails.
     */
    private boolean checkLicsences() {

        boolean checksucceess = false;
        InternalLicense license;
        license = new InternalLicense();
         Logger.debug(this.resource.getMessage("ClusterService.checkLicsences.beginCheck"), LogType.FILE, "ClusterService");
        ProductType[] products;
            
        // Products are tried in this order, and the loop stops at the first success, so the
        // enterprise check runs only when the professional one fails.
        products = new ProductType[] { ProductType.ISERVER_PROFESSIONAL, ProductType.ISERVER_ENTERPRISE };

        for (ProductType productType : products) {
            // Because && short-circuits, verify is only called after connect has returned 0 for
            // the same product.
            if((license.connect(productType) == 0 && license.verify() == 0))
            {
                checksucceess = true;
                break;
            }
        }
      
        return checksucceess;
    }

    /**
     * Inserts or refreshes one service's heartbeat. Reports with a null info, a null type or the
     * UNDEFINED type are ignored silently. A server is keyed by address and a service by name
     * within that server, and the stored ServiceInfo is replaced by the latest one passed in.
     */
    public void report(ServiceInfo serviceInfo, double load) {
        if (serviceInfo != null && serviceInfo.serviceType != null
                && !ServiceType.UNDEFINED.equals(serviceInfo.serviceType)) {
            // The timestamp is taken before acquiring the lock. If the lock is contended, the
            // recorded time can be slightly earlier than the moment the entry is actually written.
            long updateTime = new Date().getTime();
            // Holding the list lock for the whole find-or-create keeps a concurrent report for the
            // same address from adding a second ServerInfo.
            synchronized (this.serverList) {
                ServerInfo serverInfo = null;
                for (int i = 0, count = this.serverList.size(); i < count; i++) {
                    ServerInfo currentInfo = (ServerInfo) this.serverList.get(i);
                    if (currentInfo.address.equals(serviceInfo.address)) {
                        serverInfo = currentInfo;
                        break;
                    }
                }
                // First report from this address: a new ServerInfo with an empty entity list is
                // appended. clean only removes it after its entities are gone.
                if (serverInfo == null) {
                    serverInfo = new ServerInfo();
                    serverInfo.address = serviceInfo.address;
                    serverInfo.serviceEntityList = new ArrayList();
                    this.serverList.add(serverInfo);
                }
                ServiceEntity serviceEntity = null;
                for (int j = 0, count = serverInfo.serviceEntityList.size(); j < count; j++) {
                    ServiceEntity tempEntity = (ServiceEntity) serverInfo.serviceEntityList
                            .get(j);
                    // Entities are matched by name alone. A later report with the same name but a
                    // different serviceType on the same address overwrites the earlier entry
                    // instead of adding a second one.
                    if (tempEntity.serviceInfo.name.equals(serviceInfo.name)) {
                        serviceEntity = tempEntity;
                        break;
                    }
                }
                if (serviceEntity == null) {
                    serviceEntity = new ServiceEntity();
                    serverInfo.serviceEntityList.add(serviceEntity);
                }
                // Both fields are overwritten on every report, so a refresh both swaps in the
                // newest info and resets the entry's age.
                serviceEntity.serviceInfo = serviceInfo;
                serviceEntity.updateTime = updateTime;
            }
        }
    }

    /**
     * Removes stale entities and empty servers, called from CleanTimerTask on the cleanTimer
     * thread.
     */
    private void clean() {
        // Subtracting 1 makes the test below remove an entry only when its age exceeds timeOut + 1
        // ms. For example, with timeOut 4000 an entry aged 4001 ms stays, and one aged 4002 ms
        // goes.
        long currentTime = new Date().getTime() - 1;
        synchronized (this.serverList) {
            // Walking indices backwards lets remove(i) shift only elements already visited, so no
            // server is skipped.
            for (int i = this.serverList.size() - 1; i >= 0; i--) {
                ServerInfo serverInfo = (ServerInfo) this.serverList.get(i);
                ArrayList serviceEntitys = serverInfo.serviceEntityList;
                // Emptiness is checked before this pass's purge. A server whose last entity is
                // removed below stays in the list until the next run, 8000 ms later.
                if (serviceEntitys == null || serviceEntitys.size() == 0) {
                    this.serverList.remove(i);
                } else {
                    for (int j = serviceEntitys.size() - 1; j >= 0; j--) {
                        ServiceEntity serviceEntity = (ServiceEntity) serviceEntitys
                                .get(j);
                        // Example with timeOut 4000: an entity updated at t=0 and checked at
                        // t=8000 gives 7999 > 4000, so it is removed. One updated at t=5000 gives
                        // 2999, so it is kept until the next run.
                        if (currentTime - serviceEntity.updateTime > this.timeOut) {
                            serviceEntitys.remove(j);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call schedules a further SortTimerTask on the same timer, with a 4000 ms delay and
     * period. Two calls without stopSorting in between leave two tasks running.
     */
    public void startSorting() {
        if (this.sortTimer == null) {
            this.sortTimer = new Timer();
        }
        SortTimerTask timerTask = new SortTimerTask(this);
        // Uses timeOut, so this only has the 4000 ms period after initialize has run.
        sortTimer.schedule(timerTask, this.timeOut, this.timeOut);
    }

    /**
     * Cancelling the timer drops every sort task scheduled on it.
     */
    public void stopSorting() {
        if (this.sortTimer != null) {
            this.sortTimer.cancel();
            // A cancelled java.util.Timer refuses further schedule calls. Clearing the field makes
            // the next startSorting build a fresh Timer instead.
            this.sortTimer = null;
        }
    }

    /**
     * Body is empty, so the sort timer's runs have no effect on the registry or on the order
     * lookups see.
     */
    private void sortService() {
    }

    /**
     * Matches entities by type, and by name unless serviceName is null or empty. It returns null
     * when nothing matches. Otherwise it picks one matching server and then one matching
     * ServiceInfo on it, both uniformly at random, all under the registry lock.
     */
    public ServiceInfo getMinLoadService(String serviceName, ServiceType serviceType) {

        ServiceInfo serviceInfo = null;
        Logger.debug(this.resource.getMessage("ClusterService.getMinLoadService.displayMethodHead", new Object[] { serviceType }), LogType.FILE, "ClusterService");
        synchronized (this.serverList) {
            ArrayList matchServerList = new ArrayList();
            // A server is added once for every matching entity, so it can appear several times. If
            // server A has two matching services and B has one, the list is [A, A, B] and A is
            // chosen two times in three.
            for (int i = 0; i < this.serverList.size(); i++) {
                ServerInfo serverInfo = (ServerInfo) this.serverList.get(i);
                ArrayList serviceEntityList = serverInfo.serviceEntityList;
                for (int j = 0; j < serviceEntityList.size(); j++) {
                    ServiceEntity serviceEntity = (ServiceEntity) serviceEntityList.get(j);
                    // A null or empty serviceName acts as a wildcard on name. serviceType must
                    // equal the requested type in every case.
                    if ((serviceName == null || serviceName.length() == 0 || serviceEntity.serviceInfo.name
                            .equals(serviceName))
                            && serviceEntity.serviceInfo.serviceType.equals(serviceType)) {
                        matchServerList.add(serverInfo);
                    }
                }
            }
            if (matchServerList.isEmpty()) {
                return null;
            }
            // A fresh Random per call is enough here because the choice only spreads load and does
            // not need a reproducible sequence.
            Random rand = new Random();
            int serverIndex = 0;
            if (this.judgeByLoad) {
                serverIndex = 0;
            } else {
                // If nothing matches, null has already been returned above, so the list here is
                // never empty.
                serverIndex = rand.nextInt(matchServerList.size());
            }
            // The chosen server is scanned again with the same filter, because the first pass
            // recorded only servers, not which of their entities matched.
            ServerInfo serverInfo = (ServerInfo) matchServerList.get(serverIndex);
            ArrayList serviceInfoList = new ArrayList();
            for (int j = 0; j < serverInfo.serviceEntityList.size(); j++) {
                ServiceEntity serviceEntity = (ServiceEntity) serverInfo.serviceEntityList.get(j);
                if ((serviceName == null || serviceName.length() == 0 || serviceEntity.serviceInfo.name
                        .equals(serviceName))
                        && serviceEntity.serviceInfo.serviceType.equals(serviceType)) {
                    serviceInfoList.add(serviceEntity.serviceInfo);
                }
            }
            // serviceInfoList is non-empty here, because the chosen server entered matchServerList
            // through at least one entity that passes the same filter. That makes the bound given
            // to nextInt at least 1.
            serviceInfo = ((ServiceInfo) serviceInfoList
                    .get(rand.nextInt(serviceInfoList.size())));
        }
        return serviceInfo;
    }

    /**
     * Same selection as the name-and-type overload, but filtering on type only.
     */
    public ServiceInfo getMinLoadService(ServiceType serviceType) {

        ServiceInfo serviceInfo = null;
        // serviceType.toString() runs before the lock, so a null serviceType throws here rather
        // than returning null.
        Logger.debug(this.resource.getMessage("ClusterService.getMinLoadService.displayMethodHead", serviceType.toString()), LogType.FILE, "ClusterService");
        synchronized (this.serverList) {
            ArrayList matchServerList = new ArrayList();
            for (int i = 0; i < this.serverList.size(); i++) {
                ServerInfo serverInfo = (ServerInfo) this.serverList.get(i);
                ArrayList serviceEntitys = serverInfo.serviceEntityList;
                for (int j = 0; j < serviceEntitys.size(); j++) {
                    ServiceEntity serviceEntity = (ServiceEntity) serviceEntitys.get(j);
                    // With no name filter, every entity of the requested type counts toward its
                    // server's weight in the random draw.
                    if (serviceEntity.serviceInfo.serviceType.equals(serviceType)) {
                        matchServerList.add(serverInfo);
                    }
                }
            }
            if (matchServerList.isEmpty()) {
                return null;
            }
            Random rand = new Random();
            int serverIndex = 0;
            if (this.judgeByLoad) {
                serverIndex = 0;
            } else {
                serverIndex = rand.nextInt(matchServerList.size());
            }
            ServerInfo serverInfo = (ServerInfo) matchServerList.get(serverIndex);
            ArrayList serviceInfoList = new ArrayList();
            for (int j = 0; j < serverInfo.serviceEntityList.size(); j++) {
                ServiceEntity serviceEntity = (ServiceEntity) serverInfo.serviceEntityList.get(j);
                if (serviceEntity.serviceInfo.serviceType.equals(serviceType)) {
                    serviceInfoList.add(serviceEntity.serviceInfo);
                }
            }
            serviceInfo = ((ServiceInfo) serviceInfoList
                    .get(rand.nextInt(serviceInfoList.size())));
        }
        return serviceInfo;
    }

    /**
     * Considers only MAPSERVICE entities, optionally filtered by service name, that the
     * ServiceFactory remote lookup accepts for mapName. It returns null when none do, else a
     * random one as in getMinLoadService.
     */
    public ServiceInfo getMinLoadMapService(String serviceName, String mapName) {

        ServiceInfo serviceInfo = null;
        Logger.debug(this.resource.getMessage("ClusterService.getMinLoadMapService.diaplayMethodHead", mapName), LogType.FILE, "ClusterService");
        synchronized (this.serverList) {
            ArrayList matchServerList = new ArrayList();
            for (int i = 0; i < this.serverList.size(); i++) {
                ServerInfo serverInfo = (ServerInfo) this.serverList.get(i);
                ArrayList serviceEntitys = serverInfo.serviceEntityList;
                for (int j = 0; j < serviceEntitys.size(); j++) {
                    ServiceEntity serviceEntity = (ServiceEntity) serviceEntitys.get(j);
                    // The disjunction reduces to: name matches when serviceName is non-empty, or
                    // any name when it is null or empty, and the type is MAPSERVICE.
                    if (((serviceName != null && serviceName.length() > 0 && serviceEntity.serviceInfo.name
                            .equals(serviceName)) || (serviceName == null || serviceName
                            .length() == 0))
                            && serviceEntity.serviceInfo.serviceType
                                    .equals(ServiceType.MAPSERVICE)) {
                        // This remote lookup runs once per candidate while the serverList lock is
                        // held, so report, clean and other lookups wait for all of these calls to
                        // finish.
                        IMapService mapService = ServiceFactory.getRemoteMapService(
                                serviceEntity.serviceInfo.address,
                                serviceEntity.serviceInfo.port, serviceEntity.serviceInfo.name,
                                mapName);
                        // Only a non-null result from the factory admits the server. The returned
                        // proxy itself is not kept.
                        if (mapService != null) {
                            matchServerList.add(serverInfo);
                        }
                    }
                }
            }
            if (matchServerList.isEmpty()) {
                return null;
            }
            Random rand = new Random();
            int serverIndex = 0;
            if (this.judgeByLoad) {
                serverIndex = 0;
            } else {
                serverIndex = rand.nextInt(matchServerList.size());
            }
            ServerInfo serverInfo = (ServerInfo) matchServerList.get(serverIndex);
            ArrayList serviceInfoList = new ArrayList();
            for (int j = 0; j < serverInfo.serviceEntityList.size(); j++) {
                ServiceEntity serviceEntity = (ServiceEntity) serverInfo.serviceEntityList.get(j);
                if (((serviceName != null && serviceName.length() > 0 && serviceEntity.serviceInfo.name
                        .equals(serviceName)) || (serviceName == null || serviceName.length() == 0))
                        && serviceEntity.serviceInfo.serviceType.equals(ServiceType.MAPSERVICE)) {
                    // The factory is called again for each candidate on the chosen server, so each
                    // selected lookup makes two rounds of remote calls.
                    IMapService mapService = ServiceFactory.getRemoteMapService(
                            serviceEntity.serviceInfo.address, serviceEntity.serviceInfo.port,
                            serviceEntity.serviceInfo.name, mapName);
                    if (mapService != null) {
                        serviceInfoList.add(serviceEntity.serviceInfo);
                    }
                }
            }
            // The index comes from nextInt over the services that passed this second round of
            // factory checks.
            serviceInfo = ((ServiceInfo) serviceInfoList
                    .get(rand.nextInt(serviceInfoList.size())));
        }
        return serviceInfo;
    }

    /**
     * Same two-stage selection as the map variant, restricted to DATASERVICE entities and checked
     * through getRemoteDataService with dataServiceName.
     */
    public ServiceInfo getMinLoadDataService(String serviceName, String dataServiceName) {

        ServiceInfo serviceInfo = null;
        Logger.debug(this.resource.getMessage("ClusterService.getMinLoadDataService.displayMethodhead", dataServiceName), LogType.FILE, "ClusterService");
        synchronized (this.serverList) {
            ArrayList matchServerList = new ArrayList();
            for (int i = 0; i < this.serverList.size(); i++) {
                ServerInfo serverInfo = (ServerInfo) this.serverList.get(i);
                ArrayList serviceEntitys = serverInfo.serviceEntityList;
                for (int j = 0; j < serviceEntitys.size(); j++) {
                    ServiceEntity serviceEntity = (ServiceEntity) serviceEntitys.get(j);
                    if (((serviceName != null && serviceName.length() > 0 && serviceEntity.serviceInfo.name
                            .equals(serviceName)) || (serviceName == null || serviceName
                            .length() == 0))
                            && serviceEntity.serviceInfo.serviceType
                                    .equals(ServiceType.DATASERVICE)) {
                        // A server joins the candidate list only if the factory returns a data
                        // service for this address, port, name and dataServiceName.
                        IDataService dataService = ServiceFactory.getRemoteDataService(
                                serviceEntity.serviceInfo.address,
                                serviceEntity.serviceInfo.port, serviceEntity.serviceInfo.name,
                                dataServiceName);
                        if (dataService != null) {
                            matchServerList.add(serverInfo);
                        }
                    }
                }
            }
            if (matchServerList.isEmpty()) {
                return null;
            }
            Random rand = new Random();
            int serverIndex = 0;
            if (this.judgeByLoad) {
                serverIndex = 0;
            } else {
                serverIndex = rand.nextInt(matchServerList.size());
            }
            ServerInfo serverInfo = (ServerInfo) matchServerList.get(serverIndex);
            ArrayList serviceInfoList = new ArrayList();
            for (int j = 0; j < serverInfo.serviceEntityList.size(); j++) {
                ServiceEntity serviceEntity = (ServiceEntity) serverInfo.serviceEntityList.get(j);
                if (((serviceName != null && serviceName.length() > 0 && serviceEntity.serviceInfo.name
                        .equals(serviceName)) || (serviceName == null || serviceName.length() == 0))
                        && serviceEntity.serviceInfo.serviceType.equals(ServiceType.DATASERVICE)) {
                    IDataService dataService = ServiceFactory.getRemoteDataService(
                            serviceEntity.serviceInfo.address, serviceEntity.serviceInfo.port,
                            serviceEntity.serviceInfo.name, dataServiceName);
                    if (dataService != null) {
                        serviceInfoList.add(serviceEntity.serviceInfo);
                    }
                }
            }
            serviceInfo = ((ServiceInfo) serviceInfoList
                    .get(rand.nextInt(serviceInfoList.size())));
        }
        return serviceInfo;
    }

    /**
     * Same two-stage selection, restricted to SPATIALANALYSTSERVICE entities and checked through
     * getRemoteSpatialAnalystService.
     */
    public ServiceInfo getMinLoadSpatialAnalystService(String serviceName,
            String spatialAnalystServiceName) {

        ServiceInfo serviceInfo = null;
        Logger.debug(this.resource.getMessage("ClusterService.getMinLoadSpatialAnalystService.displayMethodHead", spatialAnalystServiceName), LogType.FILE, "ClusterService");
        synchronized (this.serverList) {
            ArrayList matchServerList = new ArrayList();
            for (int i = 0; i < this.serverList.size(); i++) {
                ServerInfo serverInfo = (ServerInfo) this.serverList.get(i);
                ArrayList serviceEntitys = serverInfo.serviceEntityList;
                for (int j = 0; j < serviceEntitys.size(); j++) {
                    ServiceEntity serviceEntity = (ServiceEntity) serviceEntitys.get(j);
                    if (((serviceName != null && serviceName.length() > 0 && serviceEntity.serviceInfo.name
                            .equals(serviceName)) || (serviceName == null || serviceName
                            .length() == 0))
                            && serviceEntity.serviceInfo.serviceType
                                    .equals(ServiceType.SPATIALANALYSTSERVICE)) {
                        // The factory is queried under the registry lock, once per matching
                        // entity, and a non-null result admits the server.
                        ISpatialAnalystService spatialAnalystService = ServiceFactory
                                .getRemoteSpatialAnalystService(serviceEntity.serviceInfo.address,
                                        serviceEntity.serviceInfo.port,
                                        serviceEntity.serviceInfo.name, spatialAnalystServiceName);
                        if (spatialAnalystService != null) {
                            matchServerList.add(serverInfo);
                        }
                    }
                }
            }
            if (matchServerList.isEmpty()) {
                return null;
            }
            Random rand = new Random();
            int serverIndex = 0;
            if (this.judgeByLoad) {
                serverIndex = 0;
            } else {
                serverIndex = rand.nextInt(matchServerList.size());
            }
            ServerInfo serverInfo = (ServerInfo) matchServerList.get(serverIndex);
            ArrayList serviceInfoList = new ArrayList();
            for (int j = 0; j < serverInfo.serviceEntityList.size(); j++) {
                ServiceEntity serviceEntity = (ServiceEntity) serverInfo.serviceEntityList.get(j);
                if (((serviceName != null && serviceName.length() > 0 && serviceEntity.serviceInfo.name
                        .equals(serviceName)) || (serviceName == null || serviceName.length() == 0))
                        && serviceEntity.serviceInfo.serviceType
                                .equals(ServiceType.SPATIALANALYSTSERVICE)) {
                    ISpatialAnalystService spatialAnalystService = ServiceFactory
                            .getRemoteSpatialAnalystService(serviceEntity.serviceInfo.address,
                                    serviceEntity.serviceInfo.port, serviceEntity.serviceInfo.name,
                                    spatialAnalystServiceName);
                    if (spatialAnalystService != null) {
                        serviceInfoList.add(serviceEntity.serviceInfo);
                    }
                }
            }
            serviceInfo = ((ServiceInfo) serviceInfoList
                    .get(rand.nextInt(serviceInfoList.size())));
        }
        return serviceInfo;
    }

    /**
     * Same two-stage selection, restricted to NETWORKANALYSTSERVICE entities and checked through
     * getRemoteNetworkAnalystService.
     */
    public ServiceInfo getMinLoadNetworkAnalystService(String serviceName,
            String networkAnalystServiceName) {

        ServiceInfo serviceInfo = null;
        Logger.debug(this.resource.getMessage("ClusterService.getMinLoadNetworkAnalystService.displayMethodHead", networkAnalystServiceName), LogType.FILE, "ClusterService");
        synchronized (this.serverList) {
            ArrayList matchServerList = new ArrayList();
            for (int i = 0; i < this.serverList.size(); i++) {
                ServerInfo serverInfo = (ServerInfo) this.serverList.get(i);
                ArrayList serviceEntitys = serverInfo.serviceEntityList;
                for (int j = 0; j < serviceEntitys.size(); j++) {
                    ServiceEntity serviceEntity = (ServiceEntity) serviceEntitys.get(j);
                    if (((serviceName != null && serviceName.length() > 0 && serviceEntity.serviceInfo.name
                            .equals(serviceName)) || (serviceName == null || serviceName
                            .length() == 0))
                            && serviceEntity.serviceInfo.serviceType
                                    .equals(ServiceType.NETWORKANALYSTSERVICE)) {
                        // A non-null network analyst proxy from the factory is the only acceptance
                        // test, and the proxy is discarded.
                        INetworkAnalystService networkAnalystService = ServiceFactory
                                .getRemoteNetworkAnalystService(serviceEntity.serviceInfo.address,
                                        serviceEntity.serviceInfo.port,
                                        serviceEntity.serviceInfo.name, networkAnalystServiceName);
                        if (networkAnalystService != null) {
                            matchServerList.add(serverInfo);
                        }
                    }
                }
            }
            if (matchServerList.isEmpty()) {
                return null;
            }
            Random rand = new Random();
            int serverIndex = 0;
            if (this.judgeByLoad) {
                serverIndex = 0;
            } else {
                serverIndex = rand.nextInt(matchServerList.size());
            }
            ServerInfo serverInfo = (ServerInfo) matchServerList.get(serverIndex);
            ArrayList serviceInfoList = new ArrayList();
            for (int j = 0; j < serverInfo.serviceEntityList.size(); j++) {
                ServiceEntity serviceEntity = (ServiceEntity) serverInfo.serviceEntityList.get(j);
                if (((serviceName != null && serviceName.length() > 0 && serviceEntity.serviceInfo.name
                        .equals(serviceName)) || (serviceName == null || serviceName.length() == 0))
                        && serviceEntity.serviceInfo.serviceType
                                .equals(ServiceType.NETWORKANALYSTSERVICE)) {
                    INetworkAnalystService networkAnalystService = ServiceFactory
                            .getRemoteNetworkAnalystService(serviceEntity.serviceInfo.address,
                                    serviceEntity.serviceInfo.port, serviceEntity.serviceInfo.name,
                                    networkAnalystServiceName);
                    if (networkAnalystService != null) {
                        serviceInfoList.add(serviceEntity.serviceInfo);
                    }
                }
            }
            serviceInfo = (ServiceInfo) serviceInfoList.get(rand.nextInt(serviceInfoList.size()));
        }
        return serviceInfo;
    }

    /**
     * Same two-stage selection, restricted to TRAFFICTRANSFERANALYSTSERVICE entities and checked
     * through getRemoteTrafficTransferAnalystService.
     */
    public ServiceInfo getMinLoadTrafficTransferAnalystService(String serviceName,
            String trafficTransferAnalystServiceName) {

        ServiceInfo serviceInfo = null;
        Logger.debug(this.resource.getMessage("ClusterService.getMinLoadTrafficTansferAnalystService.displayMethodHead", trafficTransferAnalystServiceName), LogType.FILE, "ClusterService");
        synchronized (this.serverList) {
            ArrayList matchServerList = new ArrayList();
            for (int i = 0; i < this.serverList.size(); i++) {
                ServerInfo serverInfo = (ServerInfo) this.serverList.get(i);
                ArrayList serviceEntitys = serverInfo.serviceEntityList;
                for (int j = 0; j < serviceEntitys.size(); j++) {
                    ServiceEntity serviceEntity = (ServiceEntity) serviceEntitys.get(j);
                    if (((serviceName != null && serviceName.length() > 0 && serviceEntity.serviceInfo.name
                            .equals(serviceName)) || (serviceName == null || serviceName
                            .length() == 0))
                            && serviceEntity.serviceInfo.serviceType
                                    .equals(ServiceType.TRAFFICTRANSFERANALYSTSERVICE)) {
                        // Each matching entity costs one remote factory call here and another if
                        // its server is chosen below.
                        ITrafficTransferAnalystService trafficTransferAnalystService = ServiceFactory
                                .getRemoteTrafficTransferAnalystService(
                                        serviceEntity.serviceInfo.address,
                                        serviceEntity.serviceInfo.port,
                                        serviceEntity.serviceInfo.name,
                                        trafficTransferAnalystServiceName);
                        if (trafficTransferAnalystService != null) {
                            matchServerList.add(serverInfo);
                        }
                    }
                }
            }
            if (matchServerList.isEmpty()) {
                return null;
            }
            Random rand = new Random();
            int serverIndex = 0;
            if (this.judgeByLoad) {
                serverIndex = 0;
            } else {
                serverIndex = rand.nextInt(matchServerList.size());
            }
            ServerInfo serverInfo = (ServerInfo) matchServerList.get(serverIndex);
            ArrayList serviceInfoList = new ArrayList();
            for (int j = 0; j < serverInfo.serviceEntityList.size(); j++) {
                ServiceEntity serviceEntity = (ServiceEntity) serverInfo.serviceEntityList.get(j);
                if (((serviceName != null && serviceName.length() > 0 && serviceEntity.serviceInfo.name
                        .equals(serviceName)) || (serviceName == null || serviceName.length() == 0))
                        && serviceEntity.serviceInfo.serviceType
                                .equals(ServiceType.TRAFFICTRANSFERANALYSTSERVICE)) {
                    ITrafficTransferAnalystService trafficTransferAnalystService = ServiceFactory
                            .getRemoteTrafficTransferAnalystService(
                                    serviceEntity.serviceInfo.address,
                                    serviceEntity.serviceInfo.port, serviceEntity.serviceInfo.name,
                                    trafficTransferAnalystServiceName);
                    if (trafficTransferAnalystService != null) {
                        serviceInfoList.add(serviceEntity.serviceInfo);
                    }
                }
            }
            serviceInfo = ((ServiceInfo) serviceInfoList
                    .get(rand.nextInt(serviceInfoList.size())));
        }
        return serviceInfo;
    }

    /**
     * Like the two-argument map lookup, but with no service-name filter. Every MAPSERVICE entity
     * whose factory lookup for mapName returns non-null is a candidate.
     */
    public ServiceInfo getMinLoadMapService(String mapName) {

        ServiceInfo serviceInfo = null;
        Logger.debug(this.resource.getMessage("ClusterService.getMinLoadMapService", mapName), LogType.FILE, "ClusterService");
        synchronized (this.serverList) {
            ArrayList matchServerList = new ArrayList();
            for (int i = 0; i < this.serverList.size(); i++) {
                ServerInfo serverInfo = (ServerInfo) this.serverList.get(i);
                ArrayList serviceEntitys = serverInfo.serviceEntityList;
                for (int j = 0; j < serviceEntitys.size(); j++) {
                    ServiceEntity serviceEntity = (ServiceEntity) serviceEntitys.get(j);
                    // Only the type is compared here. Name is ignored, so every map service on
                    // every server is probed through the factory.
                    if (serviceEntity.serviceInfo.serviceType.equals(ServiceType.MAPSERVICE)) {
                        IMapService mapService = ServiceFactory.getRemoteMapService(
                                serviceEntity.serviceInfo.address,
                                serviceEntity.serviceInfo.port, serviceEntity.serviceInfo.name,
                                mapName);
                        if (mapService != null) {
                            matchServerList.add(serverInfo);
                        }
                    }
                }
            }
            if (matchServerList.isEmpty()) {
                return null;
            }
            Random rand = new Random();
            int serverIndex = 0;
            if (this.judgeByLoad) {
                serverIndex = 0;
            } else {
                serverIndex = rand.nextInt(matchServerList.size());
            }
            ServerInfo serverInfo = (ServerInfo) matchServerList.get(serverIndex);
            ArrayList serviceInfoList = new ArrayList();
            for (int j = 0; j < serverInfo.serviceEntityList.size(); j++) {
                ServiceEntity serviceEntity = (ServiceEntity) serverInfo.serviceEntityList.get(j);
                if (serviceEntity.serviceInfo.serviceType.equals(ServiceType.MAPSERVICE)) {
                    IMapService mapService = ServiceFactory.getRemoteMapService(
                            serviceEntity.serviceInfo.address, serviceEntity.serviceInfo.port,
                            serviceEntity.serviceInfo.name, mapName);
                    if (mapService != null) {
                        serviceInfoList.add(serviceEntity.serviceInfo);
                    }
                }
            }
            serviceInfo = ((ServiceInfo) serviceInfoList
                    .get(rand.nextInt(serviceInfoList.size())));
        }
        return serviceInfo;
    }

    /**
     * Collects the ServiceInfo of every entity on every server into a new list, skipping ones
     * already present as judged by List.contains, which uses ServiceInfo.equals. An empty registry
     * yields an empty list.
     */
    public List getAllServiceInfos() {

        List serviceInfoList = new ArrayList();
        ServiceInfo info;

        Logger.debug(this.resource.getMessage("ClusterService.getAllServiceInfos.enter.enter_getAllServiceInfos"), LogType.FILE, "ClusterService");
        info = null;
        // The size is read once before the loop, and this loop holds the serverList lock.
        synchronized (this.serverList) {
            for (int i = 0, serversize = this.serverList.size(); i < serversize; i++) {
                ServerInfo serverInfo = (ServerInfo) this.serverList.get(i);
                // Skips servers with no entity list. Entries created by report always have a list,
                // so this only guards against a null one.
                if (serverInfo.serviceEntityList != null) {
                    for (int j = 0, servicesize = serverInfo.serviceEntityList.size(); j < servicesize; j++) {
                        ServiceEntity serviceEntity = (ServiceEntity) serverInfo.serviceEntityList
                                .get(j);
                        info = serviceEntity.serviceInfo;
                        // contains is a linear scan, so deduplication costs grow with the square
                        // of the number of entities.
                        if (!serviceInfoList.contains(info)) {
                            serviceInfoList.add(info);
                        }
                    }
                }
            }
        }
        Logger.debug(this.resource.getMessage("ClusterService.getAllServiceInfos.exit.exit_getAllServiceInfos"), LogType.FILE, "ClusterService");
        // The list is built fresh and returned after the lock is released, so callers can change
        // it without touching the registry. The ServiceInfo objects inside are the same instances
        // the registry holds.
        return serviceInfoList;
    }

    /**
     * Timer task that calls clean on each cleanTimer tick. It runs on the timer thread and relies
     * on clean taking the serverList lock itself.
     */
    private class CleanTimerTask extends TimerTask {
        private ClusterService clusterInfoController;

        CleanTimerTask(ClusterService clusterInfoController) {
            this.clusterInfoController = clusterInfoController;
        }

        public void run() {
            this.clusterInfoController.clean();
        }
    }

    /**
     * Timer task scheduled by startSorting that calls sortService on each sortTimer tick.
     */
    private class SortTimerTask extends TimerTask {
        private ClusterService clusterInfoController;

        SortTimerTask(ClusterService clusterInfoController) {
            this.clusterInfoController = clusterInfoController;
        }

        public void run() {
            this.clusterInfoController.sortService();
        }
    }

    /**
     * Registry record for one address, holding the ServiceEntity objects reported from it. report
     * fills address and list together.
     */
    private class ServerInfo {
        String address;

        ArrayList serviceEntityList;
    }

    /**
     * Pairs the latest reported ServiceInfo with the epoch-millisecond time of that report. clean
     * compares updateTime against timeOut.
     */
    private class ServiceEntity {
        ServiceInfo serviceInfo;

        long updateTime;
    }

    public String getServiceID() {
        return "";
    }
}
