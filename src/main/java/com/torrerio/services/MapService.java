/*
 * Loads a map workspace and builds one MapContainer per map name. It then routes map requests to
 * the container picked by name: images, panning, measuring, spatial and SQL queries, legends,
 * coordinate conversion and cache clearing. The constructor passes the four configuration objects
 * to initialize as one array and keeps that array on success, so start and restart can replay it.
 * Every request method except getMapNames, getType and getServiceID synchronizes on lockTarget and
 * throws while the status is STOPPED. stop closes the containers and drops the workspace, the name
 * array and the container map, and a later start rebuilds them.
 */
package com.torrerio.services;

import com.torrerio.data.Maps;
import com.torrerio.data.Workspace;
import com.torrerio.services.commontypes.ClearCacheParam;
import com.torrerio.services.commontypes.DataSourceInfo;
import com.torrerio.services.commontypes.DatasetInfo;
import com.torrerio.services.commontypes.Geometry;
import com.torrerio.services.commontypes.LayerCollection;
import com.torrerio.services.commontypes.MapImage;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.MeasureParam;
import com.torrerio.services.commontypes.MeasureResult;
import com.torrerio.services.commontypes.Overview;
import com.torrerio.services.commontypes.PJCoordSysType;
import com.torrerio.services.commontypes.Point2D;
import com.torrerio.services.commontypes.QueryParam;
import com.torrerio.services.commontypes.Rect2D;
import com.torrerio.services.commontypes.ResultSet;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.commontypes.ServiceStatus;
import com.torrerio.services.commontypes.ServiceType;
import com.torrerio.services.commontypes.SpatialQueryMode;
import com.torrerio.services.utility.CacheManager;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class MapService extends Service implements IMapService {
    /**
     * Workspace returned by WorkspaceContainer during initialize. It is handed to every
     * MapContainer, to the OverviewContainer and to the data source lookups, and stop and restart
     * set it back to null.
     */
    private Workspace superWorkspace;

    /**
     * Raw map from map name to MapContainer. Only containers whose initialize returned true are
     * put here, so its keys can be fewer than the entries in mapNames.
     */
    private HashMap mapContainers;

    /**
     * Created once per successful workspace load. Neither stop nor restart clears it, so
     * getOverview keeps using the last one built.
     */
    private OverviewContainer overviewContainer;

    /**
     * Map names in configuration order, with an empty string for a null MapInfo entry. Element 0
     * is the map used whenever a request gives no map name.
     */
    private String[] mapNames;

    protected HashMap lockedLayers = new HashMap();
    private Timer checkLicTimer;
    private long period = 50000;
    
    /**
     * Assigned only when CacheManager.getInstance succeeds. A failed lookup during a later
     * initialize therefore keeps the previous instance, and clearCache logs a warning instead of
     * resetting when this is null.
     */
    protected CacheManager cacheManager;
	/**
	 * The Object[] that made the first initialize succeed. start and restart replay it, so it
	 * stays null when the constructor's initialize fails or is skipped, and both methods then log
	 * and report failure.
	 */
	private Object initializeInfo = null;
	/**
	 * Taken from the service name in the constructor and passed to every Logger call, so log lines
	 * are attributed even before initialize runs.
	 */
	private String logName = null;
	/**
	 * Set inside initialize, so getServiceID returns null until initialize has cast its
	 * parameters.
	 */
	private String serviceName = null;
	private ResourceManager resource = new ResourceManager(
			"com.torrerio.services.service");
    
    /**
     * Initialization failures are only logged here, not thrown; a service built this way exists
     * even when its maps could not be loaded. Exceptions thrown inside initialize, such as a bad
     * cast, still propagate to the caller.
     */
    MapService(ServerConfigInfo.MapServiceInfo mapServiceInfo,
			ServerConfigInfo.ServerInfo serverInfo,
			ServerConfigInfo.WorkspaceInfo workspaceInfo,
			ServerConfigInfo.OutputSetting outputSet) throws Exception {

		// initialize synchronizes on lockTarget, and synchronized on a null reference throws
		// NullPointerException, so the lock object must exist before the first call.
		if (lockTarget == null) {
			lockTarget = new Object();
		}
		logName = mapServiceInfo.name;
		// When the edition check fails, initialize is never called and initializeInfo stays null,
		// so a later start or restart cannot bring the service up.
		if (InternalLicense.checkServerEditions()) {
			Object[] params = { mapServiceInfo, serverInfo, workspaceInfo,
					outputSet };
			if (initialize(params)) {
				// Stored only after success, so the replayed array is one already known to pass
				// the output-setting and workspace checks. The OutputSetting inside it may by now
				// carry the server defaults filled in below.
				initializeInfo = params;
				Logger.debug(resource
						.getMessage("MapService.MapService.initialize.success"),
						LogType.FILE, logName);
			} else {
				Logger.warning(resource
						.getMessage("MapService.MapService.initialize.fail"),
						LogType.FILE, logName);
			}
		} else {
			Logger
					.warning(resource
							.getMessage("MapService.MapService.initialize.admissonjudgement.fail"),
							LogType.FILE, logName);
		}
	}

    /**
     * Expects an Object[] of {MapServiceInfo, ServerInfo, WorkspaceInfo, OutputSetting}; a shorter
     * array or other element types throw. The result is the value from the last MapContainer
     * attempted. For names ["a","b"] where only "a" initializes, it returns false and the status
     * becomes STOPPED, yet "a" is still in mapContainers.
     */
    protected boolean initialize(Object param) throws Exception {
    	boolean initialized = false;
    	synchronized (lockTarget) {
			if (param != null) {
				if (param instanceof Object[]) {
					serviceStatus = ServiceStatus.STARTING;
					Object[] objects = (Object[]) param;
		          
					ServerConfigInfo.MapServiceInfo mapServiceInfo = (ServerConfigInfo.MapServiceInfo) objects[0];
		            ServerConfigInfo.ServerInfo serverInfo = (ServerConfigInfo.ServerInfo) objects[1];
		            ServerConfigInfo.WorkspaceInfo workspaceInfo = (ServerConfigInfo.WorkspaceInfo) objects[2];
		            serviceName = mapServiceInfo.name;
		            ServerConfigInfo.OutputSetting globalOutputSet = null;
		            // A supplied output setting is completed field by field from the server
		            // default and changed in place. For example, an empty outputDir with a default
		            // of "out" becomes "out", while a non-empty url is kept.
		            if (objects[3]!=null) {
		            	globalOutputSet = (ServerConfigInfo.OutputSetting) objects[3];
		            	// missing output dir or url falls back to the server's default output setting
		            	if ((globalOutputSet.outputDir == null || globalOutputSet.outputDir.length() <= 0) 
        						&& serverInfo != null && serverInfo.defaultOutputSetting != null 
        						&& serverInfo.defaultOutputSetting.outputDir != null 
        						&& serverInfo.defaultOutputSetting.outputDir.length() > 0) {
        					globalOutputSet.outputDir = serverInfo.defaultOutputSetting.outputDir;
        				}
        				if ((globalOutputSet.url == null || globalOutputSet.url.length() <= 0) 
        						&& serverInfo != null && serverInfo.defaultOutputSetting != null 
        						&& serverInfo.defaultOutputSetting.url != null 
        						&& serverInfo.defaultOutputSetting.url.length() > 0) {
        					globalOutputSet.url = serverInfo.defaultOutputSetting.url;
        				}
					}else{
						// With no service output setting, the server default object itself is used
						// unchanged.
						globalOutputSet = serverInfo.defaultOutputSetting;
					}
		            
		            // After the fallback, both the output directory and the URL must be non-empty,
		            // because every MapContainer and the OverviewContainer receive this setting.
		            if(globalOutputSet == null || globalOutputSet.outputDir == null
		                    || globalOutputSet.url == null || globalOutputSet.outputDir.length() <= 0
		                    || globalOutputSet.url.length() <= 0)
		            {
		            	Logger.warning(resource
								.getMessage("MapService.initialize.fail"), LogType.FILE,
								logName);
		            	// This return skips the status assignment at the end, so serviceStatus
		            	// stays STARTING. start and restart then set STOPPED themselves; the
		            	// constructor does not.
		            	return false;
		            }
		            CacheManager cacheMgr = null;
					// A missing cache configuration does not stop initialization; it only leaves
					// clearCache unable to reset.
					try {
						cacheMgr = CacheManager.getInstance("ICache.xml");
					} catch (Exception e) {
						Logger
								.warning(Tool
										.getExceptionMsg(
												resource
														.getMessage("mapService.initialize.exception"),
												e), LogType.FILE, logName);
					}
					if (cacheMgr != null) {
						cacheManager = cacheMgr;
					}
		           
		            Workspace workspace = WorkspaceContainer.getWorkspaceInstance(workspaceInfo);
		            // With no workspace, no containers are built and initialized stays false, so
		            // the service ends STOPPED. mapContainers is not replaced in that case.
		            if(workspace != null)
		            {
		                this.superWorkspace = workspace;
		                this.mapContainers = new HashMap();
		                ServerConfigInfo.MapSettingInfo[] mapSettingInfos = null;
		                // Map names listed in the configuration take precedence. Only when none
		                // are listed does every map in the workspace get loaded, each with the
		                // service's default map setting.
		                int length = workspaceInfo.mapInfos != null ? workspaceInfo.mapInfos.length : 0;
		                if(length > 0)
		                {
		                    mapNames = new String[length];
		                    mapSettingInfos = new ServerConfigInfo.MapSettingInfo[length];
		                    for(int i = 0; i < length; i++)
		                    {
		                        ServerConfigInfo.MapInfo mapInfo = workspaceInfo.mapInfos[i];
		                        if(mapInfo != null)
		                        {
		                            String mapName = mapInfo.name; 
		                            mapNames[i] = mapName;
		                            // A map's own setting overrides the service default;
		                            // mapSettingInfos stays index-aligned with mapNames so the
		                            // loop below can pair them.
		                            if (mapInfo.mapSetting != null) {
		                            	mapSettingInfos[i] = mapInfo.mapSetting;
		                            }else{
		                            	mapSettingInfos[i] = mapServiceInfo.defaultMapSetting;
		                            }
		                           
		                        }
		                        else
		                        {
		                            // An empty name keeps the arrays aligned but is skipped below,
		                            // so no container is created for this slot.
		                            mapNames[i] = "";
		                            mapSettingInfos[i] = mapServiceInfo.defaultMapSetting;
		                        }
		                    }
		                 }                  
		                 else
		                 {
		                    Maps maps = this.superWorkspace.getMaps();
		                    int size = maps.getCount();
		                    mapNames = new String[size];
		                    mapSettingInfos = new ServerConfigInfo.MapSettingInfo[size];
		                    for(int i = 0; i < size; i++)
		                    {
		                        String mapName = maps.get(i);
		                        mapNames[i] = mapName;
		                        mapSettingInfos[i] = mapServiceInfo.defaultMapSetting;
		                    }
		                 }
		                 int length1 = mapNames.length;
		                 for(int i = 0; i < length1; i++)
		                 {
		                    String mapName = mapNames[i];
		                    if(mapName != null && mapName.length() > 0)
		                    {
		                    	Logger.info(resource
										.getMessage("MapService.initialize.createMapContainer")
										+ mapName, LogType.FILE, logName);
		                        MapContainer mapContainer = null;
		                        // A configured class name is loaded reflectively through its
		                        // no-argument constructor. Any exception leaves obj null, which
		                        // fails the instanceof check, so the map is logged and skipped
		                        // rather than aborting the other maps.
		                        if(mapServiceInfo.mapContainerClass != null && mapServiceInfo.mapContainerClass.length() != 0)
		                        {
		                            Object obj = null;
		                            try
		                            {
		                                obj = Class.forName(mapServiceInfo.mapContainerClass).newInstance();
		                            }
		                            catch(Exception e) { }
		                            if(obj instanceof MapContainer)
		                            {
		                                mapContainer = (MapContainer)obj;
		                            }
		                            else
		                            {
		                            	Logger
										.warning(resource
												.getMessage("MapService.initialize.createMaptainer.fail",
														mapServiceInfo.mapContainerClass),
												LogType.FILE, logName);
		                            }
		                        }
		                        else
		                        {
		                            mapContainer = new MapContainer();
		                        }
		                        if(mapContainer != null)
		                        {
		                        	mapContainer.logName = mapServiceInfo.name;
		                            // Each call overwrites initialized, so only the last attempted
		                            // container decides the method's result.
		                            initialized = mapContainer.initialize(this.superWorkspace, serverInfo, mapSettingInfos[i],globalOutputSet, mapName);
		                            if( initialized )
		                            {	                               
		                            	// With duplicate names, the later container replaces the
		                            	// earlier one under the same key.
		                            	this.mapContainers.put(mapName, mapContainer);
		                            }
		                            else
		                            {
		                                Logger
										.warning(
												resource
														.getMessage(
																"MapService.initialize.initializeMapContainer.fail",
																mapServiceInfo.mapContainerClass),
												LogType.FILE, logName);
		                            }
		                        }
		                    }
		                }
		                Logger.info(resource
								.getMessage("MapService.initialize.createOverview"),
								LogType.FILE, logName);
		                // Built even when every map container failed, as long as the workspace
		                // loaded.
		                overviewContainer = new OverviewContainer(this.superWorkspace, serverInfo, globalOutputSet);
		            }

				}
				else
				{
					Logger.warning(resource
							.getMessage("MapService.initialize.initializeMapService.fail.message.param.lawLess"),
							LogType.FILE, logName);
				}
			} else {
				Logger.warning(resource
						.getMessage("MapService.initialize.initializeMapService.fail.message.param.null"),
						LogType.FILE, logName);
			}
			// Reached on all paths except the early return above. Any true from the last container
			// marks the service STARTED.
			if (initialized) {
				serviceStatus = ServiceStatus.STARTED;
			} else {
				serviceStatus = ServiceStatus.STOPPED;
			}
			return initialized;
		}
    }

    /**
     * Returns true at once if already STARTED. Otherwise it replays the stored array. initialize
     * replaces mapContainers with a fresh map, and exceptions from it are caught and logged, so
     * this method reports failure as false rather than throwing.
     */
    public boolean start() {
    	boolean initialized = false;
    	synchronized (lockTarget) {
    		if (ServiceStatus.STARTED.equals(serviceStatus)) {
    			return true;
	        }
			serviceStatus = ServiceStatus.STARTING;
	        
	        if(initializeInfo != null){
				if (initializeInfo instanceof Object[]) {
					try {							
						initialized = initialize(initializeInfo);
						if (!initialized) {
							Logger
									.warning(
											resource
													.getMessage("MapService.start.fail.message.initialize.false"),
											LogType.FILE, logName);
						}
					} catch (Exception e) {
						Logger
								.warning(
										Tool
												.getExceptionMsg(
														resource
																.getMessage("MapService.start.exception"),
														e),
										LogType.FILE, logName);
					}
				} else {
					Logger
							.warning(
									resource
											.getMessage("MapService.start.fail.message.initializeInfo.lawLess"),
									LogType.FILE, logName);
				}
			}else{
				Logger
				.warning(
						resource
								.getMessage("MapService.start.fail.message.initializeInfo.null"),
						LogType.FILE, logName);
			}
	        
			if (initialized) {
				serviceStatus = ServiceStatus.STARTED;
				Logger.debug(resource
						.getMessage("MapService.start.success"), LogType.FILE,
						logName);
			} else {
				serviceStatus = ServiceStatus.STOPPED;
			}
			return initialized;
		}
    }
	/**
	 * When STARTED, it first closes every container and clears the workspace state, then replays
	 * initialization the same way start does. From any other status it goes straight to
	 * initialization without closing anything.
	 */
	public boolean restart() {
		boolean initialized = false;
		synchronized (lockTarget) {
			if (serviceStatus.equals(ServiceStatus.STARTED)) {
				serviceStatus = ServiceStatus.STOPPING;
				if (mapContainers != null) {
					Iterator iter = mapContainers.values().iterator();
					while (iter.hasNext()) {
						Object next = iter.next();
						if (next instanceof MapContainer) {
							if (!((MapContainer) next).closeMap()) {
								// This value is overwritten by the initialize result below, so a
								// container that fails to close does not change what restart
								// returns.
								initialized = false;
							}
						}
					}
				}
				if (superWorkspace != null) {
					superWorkspace = null;
				}
				mapNames = null;
				mapContainers = null;
			}
			serviceStatus = ServiceStatus.STARTING;

			if (initializeInfo != null) {
				if (initializeInfo instanceof Object[]) {
					try {
						initialized = initialize(initializeInfo);
						if (!initialized) {
							Logger
									.warning(
											resource
													.getMessage("MapService.restart.fail.message.initialize.false"),
											LogType.FILE, logName);
						}
					} catch (Exception e) {
						Logger
								.warning(
										Tool
												.getExceptionMsg(
														resource
																.getMessage("MapService.restart.exception"),
														e),
										LogType.FILE, logName);
					}
				} else {
					Logger
							.warning(
									resource
											.getMessage("MapService.restart.fail.message.initializeInfo.lawLess"),
									LogType.FILE, logName);
				}
			} else {
				Logger
						.warning(
								resource
										.getMessage("MapService.restart.fail.message.initializeInfo.null"),
								LogType.FILE, logName);
			}

			if (initialized) {
				serviceStatus = ServiceStatus.STARTED;
				Logger.debug(resource.getMessage("MapService.restart.success"),
						LogType.FILE, logName);
			} else {
				serviceStatus = ServiceStatus.STOPPED;
			}
		}
		return initialized;
	}
    /**
     * A null or empty name selects mapNames[0]. For mapNames ["world","city"] and name "", "world"
     * is looked up; if "world" failed to initialize, it is missing from mapContainers, and the
     * warning is logged and null returned. A first slot of "" likewise never matches.
     */
    private MapContainer selectMapContainer(String mapName)
    {
        MapContainer mapContainer = null;
        if(mapNames != null && mapNames.length > 0 && mapContainers != null)
        {
            if(mapName == null || mapName.length() == 0)
            {
                mapName = mapNames[0];
            }
            if(mapContainers.containsKey(mapName))
            {
                mapContainer = (MapContainer)mapContainers.get(mapName);
            }
            else
            {
            	Logger.warning(resource
						.getMessage("MapService.selectMapContainer.findMap.fail",
								mapName), LogType.FILE, logName);
            }
        }
        else
        {
        	Logger.warning(resource
					.getMessage("MapService.selectMapContainer.noMap.aviliable"),
					LogType.FILE, logName);
        }
        return mapContainer;
    }
    /**
     * Returns true at once when already STOPPED. Otherwise every container is asked to close, and
     * the result is false if any closeMap returned false. The overview container and cache manager
     * are kept for the next start.
     */
    public boolean stop() {
    	boolean closed = true;
    	synchronized (lockTarget) {
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			return true;
    		}
	        serviceStatus = ServiceStatus.STOPPING;

	        if (mapContainers != null) {
	            Iterator iter = this.mapContainers.values().iterator();
	            while (iter.hasNext()) {
	                Object next = iter.next();
	                if(next instanceof MapContainer)
	                {
	                    if (!((MapContainer) next).closeMap()) {
	                    	closed = false;
	                    }
	                }
	            }
	        }
	        if (superWorkspace != null) {
	        	superWorkspace = null;
	        }
	        mapNames = null;
	        mapContainers = null;
	        
	        Logger
			.debug(resource
					.getMessage("MapService.stop.MapService.halt"),
					LogType.FILE, logName);
	        serviceStatus = ServiceStatus.STOPPED;
	        return closed;
		}
    }


    /**
     * Not synchronized, and it hands back the field's own array, so callers see null after stop
     * and any change they make to the elements changes the service's names.
     */
    public String[] getMapNames()
    {
    	Logger.debug("enter getMapNames in MapService.",
				LogType.FILE, logName);
	        String[] temp = mapNames; 
	        Logger.debug(resource
					.getMessage("MapService.getMapNames.exit"), LogType.FILE,
					logName);
	        return temp;
    }
    
    /**
     * Pattern shared by the request methods below. Only STOPPED is rejected, so calls during
     * STARTING or STOPPING pass the check. A null parameter throws, while an unknown map name
     * yields null instead of an exception.
     */
    public MapImage getMapImage(MapParam mapParam) throws Exception {
    	synchronized (lockTarget) {
    		MapImage mapImage;
    		
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.getMapImage.exception.message.MapService.halt");
    			Logger.warning(resource
						.getMessage("MapService.getMapImage.exception")
						+ errormsg, LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		if (mapParam == null) {  			
    			throw new IllegalArgumentException(resource
						.getMessage("MapService.getMapImage.exception.message.MapParam.null"));
    		}
    		
    		MapContainer container = selectMapContainer(mapParam.mapName);
    		
    		if (container == null) {
    			return null;
    		} else {
    			
    			mapImage = container.getMapImage(mapParam);
    		}
    		return mapImage;
    	}
    }
    
    /**
     * Delegates to the container's whole-extent view for the map named in mapParam, or for the
     * first map when no name is given.
     */
    public MapImage viewEntire(MapParam mapParam) throws Exception {
    	synchronized (lockTarget) {
    		MapImage mapImage;
    		
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.viewEntire.exception.message.MapService.halt");
    			Logger.warning(resource
						.getMessage("MapService.viewEntire.exception")
						+ errormsg, LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		if (mapParam == null) {
    			throw new IllegalArgumentException(resource
						.getMessage("MapService.viewEntire.exception.message.param.null"));
    		}
    		MapContainer container = selectMapContainer(mapParam.mapName);
    		
    		if (container == null) {
    			return null;
    		} else {
    			mapImage = container.viewEntire(mapParam);
    		}
    		return mapImage;
    	}
    }

    /**
     * Same checks as the single-argument form; layerName is passed through unchecked, and its
     * meaning is decided by the container.
     */
    public MapImage viewEntire(String layerName, MapParam mapParam)throws Exception
    {
    	synchronized (lockTarget) {
    		MapImage mapImage;
    		
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.getMapImage.exception.message.MapService.halt");
    			Logger.warning(resource
						.getMessage("MapService.viewEntire.exception")
						+ errormsg, LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		if (mapParam == null) {
    			throw new IllegalArgumentException(resource
						.getMessage("MapService.viewEntire.exception.message.param.null"));
    		}
    		MapContainer container = selectMapContainer(mapParam.mapName);
    		
    		
    		if (container == null) {
    			return null;
    		} else {
    			mapImage = container.viewEntire(layerName, mapParam);
    		}
    		return mapImage;
    	}
    }

	/**
	 * Both offsets reach the container unchanged; their unit and sign convention are defined by
	 * MapContainer.pan.
	 */
	public MapImage pan(double panX, double panY, MapParam mapParam) throws Exception
    {
    	synchronized (lockTarget) {
    		MapImage mapImage;
    		
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.pan.exception.message.MapService.halt");
    			Logger.warning(resource
						.getMessage("MapService.pan.exception")
						+ errormsg, LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		if (mapParam == null) {
    			throw new IllegalArgumentException(resource
						.getMessage("MapService.pan.exception.message.param.null"));
    		}
    		MapContainer container = selectMapContainer(mapParam.mapName);
    		
    		if (container == null) {
    			return null;
    		} else {
    			mapImage = container.pan(panX, panY, mapParam);
    		}
    		return mapImage;
    	}
    }

	/**
	 * bounds is not validated here; a null value is forwarded to the container as given.
	 */
	public MapImage viewByBounds(Rect2D bounds, MapParam mapParam)throws Exception
    {
    	synchronized (lockTarget) {
    		MapImage mapImage;
    		
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.viewByBounds.exception.message.MapService.halt");
    			Logger.warning(resource
						.getMessage("MapService.viewByBounds.exception")
						+ errormsg, LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		if (mapParam == null) {
    			throw new IllegalArgumentException(resource
						.getMessage("MapService.viewByBounds.exception.message.param.null"));
    		}
    		MapContainer container = selectMapContainer(mapParam.mapName);
    		
    		if (container == null) {
    			return null;
    		} else {
    			 mapImage = container.viewByBounds(bounds, mapParam);
    		}
    		
    		return mapImage;
    	}
    }

	/**
	 * center and viewScale are forwarded unchecked; only mapParam is required.
	 */
	public MapImage viewByScale(Point2D center, double viewScale, MapParam mapParam)throws Exception
    {
    	synchronized (lockTarget) {
    		MapImage mapImage;
    		
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.viewByScale.MapService.stop");
    			Logger.warning(resource
				.getMessage("MapService.viewByScale.exception", errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		if (mapParam == null) {
    			throw new IllegalArgumentException(resource
						 .getMessage("MapService.viewByScale.argument.MapParam.null"));
    		}
    		MapContainer container = selectMapContainer(mapParam.mapName);
    		
    		if (container == null) {
    			return null;
    		} else {
    			mapImage = container.viewByScale(center, viewScale, mapParam);
    		}
    		return mapImage;
    	}
    }
    
	/**
	 * The map is chosen by the separate mapName argument, with null or empty selecting the first
	 * map. The result is returned after the lock is released.
	 */
	public MeasureResult measureDistance(Point2D[] points, MeasureParam measureParam, String mapName) throws Exception {
		MeasureResult measureResult;
		synchronized (lockTarget) {
			if (ServiceStatus.STOPPED.equals(serviceStatus)) {
				String errormsg = resource.getMessage("MapService.measureDistance.MapService.stop");
				Logger.warning(resource
						.getMessage("MapService.measureDistance.exception", errormsg), LogType.FILE, logName);
				throw new Exception(errormsg);
			}
			MapContainer container = selectMapContainer(mapName);
			if (container == null) {
				return null;
			} else {
				measureResult = container.measureDistance(points, measureParam);
			}
		}
		return measureResult;
	}
    
	/**
	 * Same routing as measureDistance; points and measureParam are passed through without checks.
	 */
	public MeasureResult measureArea(Point2D[] points, MeasureParam measureParam, String mapName) throws Exception {
		MeasureResult measureResult;
		synchronized (lockTarget) {
			if (ServiceStatus.STOPPED.equals(serviceStatus)) {
				String errormsg = resource.getMessage("MapService.measureArea.MapService.stop");
				Logger.warning(resource
						.getMessage("MapService.measureArea.exception", errormsg), LogType.FILE, logName);
				throw new Exception(errormsg);
			}
			MapContainer container = selectMapContainer(mapName);
			if (container == null) {
				return null;
			} else {
				measureResult = container.measureArea(points, measureParam);
			}
		}
		return measureResult;
	}

	/**
	 * Served by the single OverviewContainer rather than a per-map container, so no map name is
	 * involved.
	 */
	public Overview getOverview(Overview overviewParam)throws Exception
    {
    	synchronized (lockTarget) {
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.getOverview.MapService.stop");
    			Logger.warning(resource
				.getMessage("MapService.getOverview.exception", errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		return overviewContainer.getOverview(overviewParam);
    	}
    }

	/**
	 * width and tolerance go unchanged to the container's nearest-feature search in the chosen
	 * map.
	 */
	public ResultSet findNearest(Geometry points, double width,
			int tolerance, QueryParam queryParam, String mapName)
			throws Exception {
    	synchronized (lockTarget) {
    		ResultSet resultSet;
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.findNearest.MapService.stop");
    			Logger.warning(resource
						.getMessage("MapService.findNearest.exception", errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		MapContainer container = selectMapContainer(mapName);
    		if (container == null) {
    			return null;
    		} else {
    			resultSet = container.findNearest(points, width, tolerance, queryParam);
    		}
    		return resultSet;
    	}
	}
    
	/**
	 * The query geometry and distance are passed through; an empty mapName selects the first map.
	 */
	public ResultSet queryByDistance(Geometry points, double distance,
			QueryParam queryParam, String mapName) throws Exception {
    	synchronized (lockTarget) {
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.queryByDistance.MapService.stop");
    			Logger.warning(resource
						.getMessage("MapService.queryByDistance.exception", errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		ResultSet resultSet;
    		MapContainer container = selectMapContainer(mapName);
    		if (container == null) {
    			return null;
    		} else {
    			resultSet = container.queryByDistance(points, distance, queryParam);
    		}
    		return resultSet;
    	}
    }
    
	/**
	 * spatialQueryMode selects the spatial relation, which is evaluated by the container.
	 */
	public ResultSet queryByGeometry(Geometry geometry,
			SpatialQueryMode spatialQueryMode, QueryParam queryParam,
			String mapName) throws Exception {
    	synchronized (lockTarget) {
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.queryByGeometry.MapService.stop");
    			Logger.warning(resource
						.getMessage("MapService.queryByGeometry.exception", errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		ResultSet resultSet;
    		MapContainer container = selectMapContainer(mapName);
    		if (container == null) {
    			return null;
    		} else {
    			resultSet = container.queryByGeometry(geometry, spatialQueryMode, queryParam);
    		}
    		return resultSet;
    	}
    }

	/**
	 * Unlike the other requests, a null or empty mapName returns null here instead of falling back
	 * to the first map.
	 */
	public ResultSet query(QueryParam queryParam, String mapName)throws Exception
    {
    	synchronized (lockTarget) {
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.query.MapService.stop");
    			Logger.warning(resource
						.getMessage("MapService.query.exception", errormsg), LogType.FILE,logName);
    			throw new Exception(errormsg);
    		}
    		
    		
    		ResultSet resultSet;
    		if (mapName != null && mapName.length() > 0)
    		{
    			MapContainer container = selectMapContainer(mapName);
    			if (container == null) {
    				return null;
    			} else {
    				resultSet = container.querySQL(queryParam);
    			}
    		}
    		else
    		{
    			resultSet=null;
    		}
    		
    		return resultSet;
    	}
    }

	/**
	 * Also returns null for an empty name rather than using the first map. The container's default
	 * is wrapped in a new MapParam, so fields assigned on the returned object, as clearCache does,
	 * are set on that new instance.
	 */
	public MapParam getDefaultMapParam(String mapName) throws Exception
    {
    	synchronized (lockTarget) {
    		MapParam mapParam;
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.getDefaultMapParam.MapService.stop");
    			Logger.warning(resource
						.getMessage("MapService.getDefaultMapParam.exception", errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		if (mapName != null && mapName.length() > 0) {
    			MapContainer container = selectMapContainer(mapName);
    			if (container == null) {
    				
    				return null;
    			} else {
    				mapParam = new MapParam(container.getDefaultMapParam());
    			}
    			return mapParam;
    		} else {
    			
    			return null;
    		}
    	}
    }

	/**
	 * A null mapParam returns null here, whereas the image methods throw for it.
	 */
	public String outputLegend(MapParam mapParam) throws Exception
    {
    	synchronized (lockTarget) {
    		String legend;
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.outputLegend.MapService.stop");
    			Logger.warning(resource
						.getMessage("MapService.outputLegend.exception", errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		if (mapParam != null) {
    			MapContainer container = selectMapContainer(mapParam.mapName);
    			if (container == null) {
    				
    				return null;
    			} else {
    				legend = container.outputLegend(mapParam);
    			}
    			return legend;
    		} else {
    			
    			return null;
    		}
    	}
    }

	/**
	 * Requires a map name, then renders the map once with returnImage false to learn its actual
	 * bounds and stores them as mapBounds before the cache reset. Both inner calls re-enter
	 * lockTarget, which Java monitors allow for the same thread.
	 */
	public boolean clearCache(ClearCacheParam cacheParam) throws Exception
    {
		boolean ret = false;
    	synchronized (lockTarget) {
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.clearCache.MapService.stop");
    			Logger.warning(resource
						.getMessage("MapService.clearCache.exception", errormsg),
						LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		if (cacheParam == null || cacheParam.mapName == null
					|| cacheParam.mapName.length() <= 0) {
				String errormsg = resource.getMessage("MapService.clearCache.argument.clearCacheParam.null");
				Logger.warning(resource
						.getMessage("MapService.clearCache.exception", errormsg), LogType.FILE,logName);
				throw new IllegalArgumentException(errormsg);
    		}
    		MapParam defaultMapParam = getDefaultMapParam(cacheParam.mapName);
    		if (defaultMapParam != null) {
    			boolean needReturnImage = defaultMapParam.returnImage;
    		
    			// Turning image output off makes the extra render return only its map parameters.
    			// The saved flag is restored so the parameters handed to the cache manager keep
    			// the caller's original returnImage value.
    			defaultMapParam.returnImage = false;
    		
    			MapImage mapImage;
    			mapImage = getMapImage(defaultMapParam);
    			defaultMapParam.mapBounds = new Rect2D(mapImage.returnMapParam.mapBounds);
    		
    			defaultMapParam.returnImage = needReturnImage;
    		}
    		// These warnings do not stop the reset. cacheManager.reset still runs, even with a
    		// null default parameter or with caching disabled for the map.
    		if (defaultMapParam == null) {
    			String errormsg = resource.getMessage("MapService.clearCache.argument.defaultMapParam.null", cacheParam.mapName);
    			Logger.warning(resource
							.getMessage("MapService.clearCache.exception",
									errormsg), LogType.FILE, logName);
    		} else if (defaultMapParam.isCacheEnabled == false) {
    			String errormsg = resource.getMessage("MapService.clearCache.argument.defaultMapParambyisCacheEnabled.false");
    			Logger.warning(resource
						.getMessage("MapService.clearCache.exception",
								errormsg), LogType.FILE, logName);
    		}
    		if (cacheParam != null) {
    			if (cacheManager != null) {
    				ret = cacheManager.reset(cacheParam, defaultMapParam);
    			} else {
    				Logger.warning(resource
                            .getMessage("MapService.clearCache.argument.cacheManager.null"), LogType.FILE, logName );
    			}
    		}
		}
		return ret;
    }

    /**
     * Conversion always uses the first map's container; the points are not tied to any map name.
     */
    public Point2D[] mapToLatLongCoords(Point2D[] points, PJCoordSysType type)throws Exception {
    	synchronized (lockTarget) {
    		Point2D[] resultPoints;
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.mapToLatLongCoords.MapService.stop");
    			Logger.warning(resource
						.getMessage("MapService.mapToLatLongCoords.exception",
								errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		MapContainer container = selectMapContainer(getMapNames()[0]);
    		if (container == null) {
    			return null;
    		} else {
    			resultPoints = container.mapToLatLongCoords(points, type);
    		}
    		return resultPoints;
    	}
    }

    /**
     * Inverse of mapToLatLongCoords, routed through the same first map.
     */
    public Point2D[] latLongToMapCoords(Point2D[] points, PJCoordSysType type)throws Exception
    {
    	synchronized (lockTarget) {
    		Point2D[] resultPoints;
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.latLongToMapCoords.MapService.stop");
    			Logger
						.warning(resource
								.getMessage("MapService.latLongToMapCoords.exception",
										errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		MapContainer container = selectMapContainer(getMapNames()[0]);
    		if (container == null) {
    			return null;
    		} else {
    			resultPoints = container.latLongToMapCoords(points, type);
    		}
    		return resultPoints;
    	}
    }

	/**
	 * Replaces the chosen map's default layers by delegating to the container and returns whatever
	 * collection the container reports.
	 */
	public LayerCollection setDefaultLayerCollection(LayerCollection collection, String mapName)throws Exception
    {
    	synchronized (lockTarget) {
    		LayerCollection layerCollection;
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.setDefaultLayerCollection.MapService.stop");
    			Logger.warning(resource
						.getMessage(
								"MapService.setDefaultLayerCollection.exception",
								errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		MapContainer container = selectMapContainer(mapName);
    		if (container == null) {
    			return null;
    		} else {
    			layerCollection = container.setDefaultLayerCollection(collection);
    		}
    		return layerCollection;
    	}
    }

	/**
	 * A null mapParam throws NullPointerException here, not the IllegalArgumentException the image
	 * methods use.
	 */
	public MapImage getTrackingLayerImage(MapParam mapParam) throws Exception
    {
    	synchronized (lockTarget) {
    		MapImage mapImage;
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.getTrackingLayerImage.MapService.stop");
    			Logger
						.warning(resource
								.getMessage(
										"MapService.getTrackingLayerImage.exception",
										errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		if (mapParam == null) {
    			throw new NullPointerException(resource.getMessage("MapService.getTrackingLayerImage.argument.MapParam.null"));
    		}
    		MapContainer container = selectMapContainer(mapParam.mapName);
    		if (container == null) {
    			return null;
    		} else {
    			mapImage = container.getTrackingLayerImage(mapParam);
    		}
    		return mapImage;
    	}
    }

    /**
     * The empty name routes the free-form string to the first map's container.
     */
    public String customInvoke(String param)throws Exception
    {
    	synchronized (lockTarget) {
    		String invoke;
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
    			String errormsg = resource.getMessage("MapService.customInvoke.MapService.stop");
    			Logger.warning(resource
						.getMessage("MapService.customInvoke.exception", errormsg),
						LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		MapContainer container = selectMapContainer("");
    		if (container == null) {
    			return null;
    		} else {
    			invoke = container.customInvoke(param);
    		}
    		return invoke;
    	}
    }

	/**
	 * Reads from the shared workspace rather than a map container; "MapService" is passed as the
	 * caller label along with logName.
	 */
	public DataSourceInfo[] getDataSourceInfos() throws Exception
    {
    	synchronized (lockTarget) {
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {

    			String errormsg = resource.getMessage("MapService.service.stopped");

    			Logger.warning(resource
    					.getMessage("MapService.dataSourceInfo.exceptionMsg",
    							errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}

    		return WorkspaceContainer.getDataSourceInfos(superWorkspace, "MapService", logName);
    	}
    }
	/**
	 * dataSourceName is forwarded unchecked to the workspace lookup.
	 */
	public DatasetInfo[] getDatasetInfos(String dataSourceName) throws Exception
    {
    	synchronized (lockTarget) {
    		if (ServiceStatus.STOPPED.equals(serviceStatus)) {

    			String errormsg = resource.getMessage("MapService.service.stopped");

    			Logger.warning(resource
    					.getMessage("MapService.datasetInfos.exceptionMsg",
    							errormsg), LogType.FILE, logName);
    			throw new Exception(errormsg);
    		}
    		return WorkspaceContainer.getDatasetInfos(superWorkspace, dataSourceName, "MapService", logName);
    	}
    }
       
    
    public ServiceType getType() {
		return ServiceType.MAPSERVICE;
	}
    
    public String getServiceID() {
    	return this.serviceName;
    }

	
    private class CheckLicTimerTask extends TimerTask {
    	private MapService mapService;
    	public CheckLicTimerTask(MapService mapService) {
    		this.mapService = mapService;
    	}
        public void run() {
        }
	}
}
