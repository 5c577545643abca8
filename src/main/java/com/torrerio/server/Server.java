/*
 * Runs one configured application's GIS services as RMI remote objects in a process started from
 * the command line. main parses the server configuration and, given the start command, calls
 * start. start sets up logging, picks a local address and gets a registry stub for the configured
 * port. It builds the map, data, spatial, network and transfer services through ServiceFactory and
 * a custom service by reflection, rebinding each with bindingService. When the application joins a
 * cluster, reportToCluster schedules ReportTimerTask instances that report each service
 * periodically. The process then waits for console input, stops the factory-built services and
 * exits.
 */
package com.torrerio.server;

import com.torrerio.services.IClusterService;
import com.torrerio.services.IDataService;
import com.torrerio.services.IMapService;
import com.torrerio.services.INetworkAnalystService;
import com.torrerio.services.IService;
import com.torrerio.services.ISpatialAnalystService;
import com.torrerio.services.ITrafficTransferAnalystService;
import com.torrerio.services.ServiceFactory;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.commontypes.ServerConfigInfo.ApplicationInfo;
import com.torrerio.services.commontypes.ServerConfigInfo.CustomServiceInfo;
import com.torrerio.services.commontypes.ServerConfigInfo.DataServiceInfo;
import com.torrerio.services.commontypes.ServerConfigInfo.MapServiceInfo;
import com.torrerio.services.commontypes.ServerConfigInfo.NetworkAnalystServiceInfo;
import com.torrerio.services.commontypes.ServerConfigInfo.OutputSetting;
import com.torrerio.services.commontypes.ServerConfigInfo.ReportSetting;
import com.torrerio.services.commontypes.ServerConfigInfo.ServerInfo;
import com.torrerio.services.commontypes.ServerConfigInfo.SpatialAnalystServiceInfo;
import com.torrerio.services.commontypes.ServerConfigInfo.TrafficTransferAnalystServiceInfo;
import com.torrerio.services.commontypes.ServerConfigInfo.WorkspaceInfo;
import com.torrerio.services.commontypes.ServiceInfo;
import com.torrerio.services.commontypes.ServiceType;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * <p>
 * Server基础服务启动及停止类。<br>
 * 负责Java GIS Service的启动，停止。
 */
public class Server {
	/**
	 * Selects which ApplicationInfo of the configuration start launches, and is quoted in the
	 * warnings when a part of it is missing.
	 */
	private String applicationName;
	private ServerConfigInfo configInfo;
	/**
	 * Source of the localized log messages that the rest of this class looks up by key.
	 */
	private ResourceManager resource = new ResourceManager(
			"com.torrerio.server.server");
	private String seperator = "_";

	/**
	 * Private, so main is the only place a Server is built.
	 */
	private Server(ServerConfigInfo configInfo, String applicationName) {
		this.applicationName = applicationName;
		this.configInfo = configInfo;
	}

	/**
	 * Launches the configured services, then blocks until console input and shuts down, ending
	 * with System.exit(0) on its normal path. Each factory-built service has its own try block, so
	 * one that fails to build or report only logs a warning and the others still start. Service
	 * variables stay null when a service is not configured or its creation fails.
	 */
	private void start() {
		// Declared up front so the shutdown section after the blocking read can reach every
		// service.
		IMapService mapService = null;
		IDataService dataService = null;
		ISpatialAnalystService spatialAnalystService = null;
		INetworkAnalystService NetworkAnalystService = null;
		ITrafficTransferAnalystService TrafficTransferAnalystService = null;
		IService customService = null;
		// 服务器配置信息
		ServerInfo serverInfo = configInfo.getServerInfo();
		// The same port is used to find the RMI registry, in each binding name and in each cluster
		// report.
		int port = serverInfo.port;

		// 日志相关配置信息
		Level level = Level.ALL;
		if (serverInfo != null || (serverInfo.logLevel != null && serverInfo.logLevel.length() > 0)) {
			try {
				// Level.parse accepts a level name or an integer string; on any exception the
				// level stays Level.ALL.
				level = Level.parse(serverInfo.logLevel);
			} catch (Exception e) {}
		}
		// Applies the chosen level to the shared logger, under the GISServices name, before the
		// messages below are logged.
		Logger.setDefaultProperty("GISServices", level);
		// Server::getLocalIp()取出的第一个是本地IP。
		String localAddress = null;
		// Prefer the first non-loopback IPv4 address of the interfaces, then whatever the host
		// name resolves to, and last the loopback address, each fallback logging a warning.
		InetAddress localIp = getLocalIp();
		if (localIp != null) {
			localAddress = localIp.getHostAddress();
		} else {
			Logger.warning(resource.getMessage("Server.start.getLocalIp.null"));
			try {
				localAddress = InetAddress.getLocalHost().getHostAddress();
			} catch (Exception e) {
				Logger.warning(Tool.getExceptionMsg(resource.getMessage("Server.start.getHostAddress.exception"),
						e));
			}
		}
		if (localAddress == null) {
			// 本地回环地址
			String defaultAddress = "127.0.0.1";
			localAddress = defaultAddress;
			Logger.warning(resource.getMessage(
					"Server.start.replace.defaultAddress", defaultAddress));
		}
		// Outside Windows, java.rmi.server.hostname makes exported stubs carry the chosen address,
		// so remote callers connect to it rather than to an address the JVM picks itself.
		String systemName = System.getProperty("os.name").toLowerCase();
		if (systemName.indexOf("nt") == -1
				&& systemName.indexOf("windows") == -1) {
			System.setProperty("java.rmi.server.hostname", localAddress);
			Logger.info(resource.getMessage(
					"Server.start.System.setProperty", localAddress)); //$NON-NLS-1$
		}
		Registry registry = null;
		try {
			// LocateRegistry.getRegistry only builds a stub for a registry on this host and does
			// not contact it, so an absent registry shows up later as a binding failure.
			registry = LocateRegistry.getRegistry(port);
		} catch (Exception e) {
			Logger.warning(Tool.getExceptionMsg(resource.getMessage(
					"Server.start.getRegistry.fail", port + ""), e)); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// 启动服务
		ApplicationInfo application = configInfo
				.getApplicationInfo(applicationName);
		// Computed once and passed to every ServiceFactory call below; null only when no
		// application matched.
		WorkspaceInfo workspaceInfo = application != null ? application.workspaceInfo : null;
		if (application != null) {
			// 启动地图服务
			MapServiceInfo MapServiceInfo = application.mapServiceInfo;
			// Only the map service receives the output setting.
			OutputSetting mapSetting = application.outputSetting;
			if (MapServiceInfo != null) {
				String mapServiceName = MapServiceInfo.name;
				String serviceTypeName = ServiceType.MAPSERVICE.getName();
				try {
					mapService = ServiceFactory.getLocalMapService(
							MapServiceInfo, serverInfo, workspaceInfo,
							mapSetting, mapServiceName);
					bindingService(mapService, mapServiceName, serviceTypeName,
							port, registry);
					// 如果加入集群
					if (application.joinCluster) {
						// The report carries this host's chosen address and the shared port, so
						// cluster clients reach the service through the registry it was bound in.
						ServiceInfo serviceInfo = new ServiceInfo();
						serviceInfo.name = mapServiceName;
						serviceInfo.address = localAddress;
						serviceInfo.port = port;
						serviceInfo.serviceType = ServiceType.MAPSERVICE;
						// reportToCluster prefers this application's report setting and falls back
						// to the server default.
						ReportSetting appReportSetting = application.reportSetting;
						reportToCluster(serverInfo.defaultReportSetting,
								appReportSetting, serviceInfo);
					}
					Logger.info(resource.getMessage(
							"Server.start.mapServiceName.start", mapServiceName));
				} catch (Exception e) {
					// Catches exceptions from the factory or from scheduling reports;
					// bindingService logs its own errors and does not throw.
					Logger.warning(Tool.getExceptionMsg(resource.getMessage(
							"Server.start.failed.startService", mapServiceName),
							e));
				}
			} else {
				Logger.warning(resource.getMessage(
						"Server.start.ApplicationInfo.null", applicationName));
			}

			// 启动数据服务
			DataServiceInfo dataServiceInfo = application.dataServiceInfo;
			if (dataServiceInfo != null) {
				String dataServiceName = dataServiceInfo.name;
				String serviceTypeName = ServiceType.DATASERVICE.getName();
				try {
					dataService = ServiceFactory.getLocalDataService(
							dataServiceInfo, serverInfo, workspaceInfo,
							dataServiceName);
					bindingService(dataService, dataServiceName,
							serviceTypeName, port, registry);
					// 如果加入集群
					if (application.joinCluster) {
						ServiceInfo serviceInfo = new ServiceInfo();
						serviceInfo.name = dataServiceName;
						serviceInfo.address = localAddress;
						serviceInfo.port = port;
						serviceInfo.serviceType = ServiceType.DATASERVICE;
						ReportSetting appReportSetting = application.reportSetting;
						reportToCluster(serverInfo.defaultReportSetting,
								appReportSetting, serviceInfo);
					}
					Logger.info(resource.getMessage(
							"Server.start.dataService.success", dataServiceName));
				} catch (Exception e) {
					// Builds the stack trace by hand, each frame on its own line, as the third
					// message argument after the service name and the exception text.
					String strError = ""; //$NON-NLS-1$
					StackTraceElement[] stackTrace = e.getStackTrace();
					for (int i = 0; i < stackTrace.length; i++) {
						strError += "\n" + stackTrace[i].toString(); //$NON-NLS-1$
					}
					Logger.warning(resource.getMessage(
							"Server.start.failInStart", new String[] {
									dataServiceName, e + "", strError })); //$NON-NLS-1$
				}
			} else {
				Logger.warning(resource.getMessage(
						"Server.start.applicationName.null", applicationName));
			}
			// 启动空间分析服务
			SpatialAnalystServiceInfo spatialAnalystServiceInfo = application.spatialAnalystServiceInfo;
			if (spatialAnalystServiceInfo != null) {
				String spatialAnalystServiceName = spatialAnalystServiceInfo.name;
				String serviceTypeName = ServiceType.SPATIALANALYSTSERVICE
						.getName();
				try {
					spatialAnalystService = ServiceFactory
							.getLocalSpatialAnalystService(spatialAnalystServiceInfo,
									serverInfo, workspaceInfo,
									spatialAnalystServiceName);
					bindingService(spatialAnalystService,
							spatialAnalystServiceName, serviceTypeName, port,
							registry);
					// 如果加入集群
					if (application.joinCluster) {
						ServiceInfo serviceInfo = new ServiceInfo();
						serviceInfo.name = spatialAnalystServiceName;
						serviceInfo.address = localAddress;
						serviceInfo.port = port;
						serviceInfo.serviceType = ServiceType.SPATIALANALYSTSERVICE;
						ReportSetting appReportSetting = application.reportSetting;
						reportToCluster(serverInfo.defaultReportSetting,
								appReportSetting, serviceInfo);
					}
					Logger.info(resource.getMessage(
							"Server.start.spatialAnalustSerice.start.success",
							spatialAnalystServiceName));
				} catch (Exception e) {
					// Same stack-trace formatting as for the data service, so every failure
					// message has the same shape.
					String strError = ""; //$NON-NLS-1$
					StackTraceElement[] stackTrace = e.getStackTrace();
					for (int i = 0; i < stackTrace.length; i++) {
						strError += "\n" + stackTrace[i].toString(); //$NON-NLS-1$
					}
					Logger.warning(resource.getMessage(
							"Server.start.failInStart", new String[] {
									spatialAnalystServiceName, e + "", strError })); //$NON-NLS-1$
				}
			} else {
				Logger.warning(resource.getMessage(
						"Server.start.SpatialAnalystServiceInfo.null", applicationName));
			}
			// 启动网络分析服务
			NetworkAnalystServiceInfo networkAnalystServiceInfo = application.networkAnalystServiceInfo;
			if (networkAnalystServiceInfo != null) {
				String networkAnalystServiceName = networkAnalystServiceInfo.name;
				String serviceTypeName = ServiceType.NETWORKANALYSTSERVICE
						.getName();
				try {
					NetworkAnalystService = ServiceFactory
							.getLocalNetworkAnalystService(networkAnalystServiceInfo,
									serverInfo, workspaceInfo,
									networkAnalystServiceName);
					bindingService(NetworkAnalystService,
							networkAnalystServiceName, serviceTypeName, port,
							registry);
					// 如果加入集群
					if (application.joinCluster) {
						ServiceInfo serviceInfo = new ServiceInfo();
						serviceInfo.name = networkAnalystServiceName;
						serviceInfo.address = localAddress;
						serviceInfo.port = port;
						serviceInfo.serviceType = ServiceType.NETWORKANALYSTSERVICE;
						ReportSetting appReportSetting = application.reportSetting;
						reportToCluster(serverInfo.defaultReportSetting,
								appReportSetting, serviceInfo);
					}
					Logger.info(resource.getMessage(
							"Server.start.networkAnalystService.started",
							networkAnalystServiceName));
				} catch (Exception e) {
					String strError = ""; //$NON-NLS-1$
					StackTraceElement[] stackTrace = e.getStackTrace();
					for (int i = 0; i < stackTrace.length; i++) {
						strError += "\n" + stackTrace[i].toString(); //$NON-NLS-1$
					}
					Logger.warning(resource.getMessage(
							"Server.start.failInStart", new String[] {
									networkAnalystServiceName, e + "", strError })); //$NON-NLS-1$
				}
			} else {
				Logger.warning(resource.getMessage(
						"Server.start.NetworkAnalystService.null", applicationName));
			}

			// 启动交通换乘分析服务
			TrafficTransferAnalystServiceInfo trafficTransferAnalystServiceInfo = application.trafficTransferAnalystServiceInfo;
			if (trafficTransferAnalystServiceInfo != null) {
				String trafficTransferAnalystServiceName = trafficTransferAnalystServiceInfo.name;
				String serviceTypeName = ServiceType.TRAFFICTRANSFERANALYSTSERVICE
						.getName();
				try {
					TrafficTransferAnalystService = ServiceFactory
							.getLocalTrafficTransferAnalystService(
									trafficTransferAnalystServiceInfo,
									serverInfo, workspaceInfo,
									trafficTransferAnalystServiceName);
					bindingService(TrafficTransferAnalystService,
							trafficTransferAnalystServiceName, serviceTypeName,
							port, registry);
					// 如果加入集群
					if (application.joinCluster) {
						ServiceInfo serviceInfo = new ServiceInfo();
						serviceInfo.name = trafficTransferAnalystServiceName;
						serviceInfo.address = localAddress;
						serviceInfo.port = port;
						serviceInfo.serviceType = ServiceType.TRAFFICTRANSFERANALYSTSERVICE;
						ReportSetting appReportSetting = application.reportSetting;
						reportToCluster(serverInfo.defaultReportSetting,
								appReportSetting, serviceInfo);
					}
					Logger.info(resource.getMessage(
							"Server.start.trafficTransferAnalystService.success",
							trafficTransferAnalystServiceName));
				} catch (Exception e) {
					String strError = ""; //$NON-NLS-1$
					StackTraceElement[] stackTrace = e.getStackTrace();
					for (int i = 0; i < stackTrace.length; i++) {
						strError += "\n" + stackTrace[i].toString(); //$NON-NLS-1$
					}
					Logger.warning(resource.getMessage(
							"Server.start.failInStart", new String[] {
									trafficTransferAnalystServiceName, e + "", strError })); //$NON-NLS-1$
				}
			} else {
				Logger.warning(resource.getMessage(
						"Server.start.TrafficTransferAnalystService.null", applicationName));
			}
			// 启动用户自定义服务
			CustomServiceInfo customServiceInfo = application.customServiceInfo;
			if (customServiceInfo != null) {
				String customServiceName = customServiceInfo.name;
				String typeName = ServiceType.CUSTOMSERVICE.getName();
				// 获取用户自定义的服务
				String customClass = customServiceInfo.customClass;
				// 配置文件中如果配置了用户自定义的类名
				if (customClass != null && !"".equals(customClass)) { //$NON-NLS-1$
					// Class.forName then newInstance needs an accessible no-argument constructor,
					// and the cast needs a class implementing IService; any such failure leaves
					// customService null, so binding is skipped.
					try {
						// 使用实现了default argument constructor的类
						customService = (IService) Class.forName(customClass)
								.newInstance();
					} catch (Exception e2) {
						Logger.warning("配置文件中用户自定义服务的配置，但用户没有实现", LogType.FILE, customServiceInfo.name); //$NON-NLS-1$
					}
				}
				// 实例化临时服务，然后向网络绑定
				if (customService != null) {
					// This binding and report run outside a try block; bindingService logs its own
					// failures rather than throwing.
					bindingService(customService, customServiceName, typeName,
							port, registry);
					Logger.warning("用户自定义服务绑定成功", LogType.FILE, customServiceInfo.name); //$NON-NLS-1$
					if (application.joinCluster) {
						ServiceInfo serviceInfo = new ServiceInfo();
						serviceInfo.name = customServiceName;
						serviceInfo.address = localAddress;
						serviceInfo.port = port;
						serviceInfo.serviceType = ServiceType.CUSTOMSERVICE;
						ReportSetting appReportSetting = application.reportSetting;
						reportToCluster(serverInfo.defaultReportSetting,
								appReportSetting, serviceInfo);
					}
					Logger.info("用户自定义服务启动", LogType.FILE, customServiceInfo.name); //$NON-NLS-1$
				}
			} else {
				Logger.warning("用户自定义服务为空", LogType.FILE, applicationName); //$NON-NLS-1$
			}
			// read() returns as soon as one byte arrives or input ends, so an empty or closed
			// standard input stops the server right after startup.
			try {
				// 阻塞在这里，等待输入后关闭服务
				System.in.read();
			} catch (IOException e) {
				Logger.debug(e.getMessage()); //$NON-NLS-1$
			}

			// 服务关闭
			try {
				// A service left null here raises an exception that is caught and logged as a stop
				// failure, so shutdown still moves on to the next service.
				boolean stopResult = mapService.stop();
				if (!stopResult) {
					Logger.warning(resource
							.getMessage("Server.statt.stopService.fail")); //$NON-NLS-1$
				}
			} catch (Exception e) {
				Logger.warning(Tool.getExceptionMsg(
						resource.getMessage("Server.statt.stopService.fail"), e)); //$NON-NLS-1$
			}
			try {
				boolean stopResult = dataService.stop();
				if (!stopResult) {
					Logger.warning(resource
							.getMessage("Server.start.stopDataService.fail")); //$NON-NLS-1$
				}
			} catch (Exception e) {
				Logger.warning(Tool.getExceptionMsg(
						resource.getMessage("Server.start.stopDataService.fail"), //$NON-NLS-1$
						e));
			}
			try {
				boolean stopResult = spatialAnalystService.stop();
				if (!stopResult) {
					Logger.warning(resource
							.getMessage("Server.start.stopSpatialAnalystService.fail")); //$NON-NLS-1$
				}
			} catch (Exception e) {
				Logger.warning(Tool.getExceptionMsg(
						resource.getMessage("Server.start.stopSpatialAnalystService.fail"), //$NON-NLS-1$
						e));
			}
			try {
				boolean stopResult = NetworkAnalystService.stop();
				if (!stopResult) {
					Logger.warning(resource
							.getMessage("Server.start.stopNetworkAnalystService.fail")); //$NON-NLS-1$
				}
			} catch (Exception e) {
				Logger.warning(Tool.getExceptionMsg(
						resource.getMessage("Server.start.stopNetworkAnalystService.fail"), //$NON-NLS-1$
						e));
			}
			try {
				boolean stopResult = TrafficTransferAnalystService.stop();
				if (!stopResult) {
					Logger.warning(resource
							.getMessage("Server.start.stopTrafficTransferAnalystService.fail")); //$NON-NLS-1$
				}
			} catch (Exception e) {
				Logger.warning(Tool.getExceptionMsg(
						resource.getMessage("Server.start.stopTrafficTransferAnalystService.fail"), //$NON-NLS-1$
						e));
			}
		} else {
			// With no matching application nothing starts and the process exits right away.
			Logger.severe(resource.getMessage(
					"Server.start.applicationName.null", applicationName));
		}
		Logger.info(resource.getMessage("Server.start.Server.exited")); //$NON-NLS-1$
		// System.exit also ends the Timer threads started for cluster reporting, which are not
		// daemon threads and would otherwise keep the JVM running.
		System.exit(0);
	}

	/**
	 * Returns the first address, across interfaces in the order NetworkInterface lists them, that
	 * neither starts with "127" nor contains a colon, so loopback and IPv6 addresses are skipped.
	 * Returns null when none qualifies or enumeration throws, which start treats as a cue to fall
	 * back.
	 */
	private static InetAddress getLocalIp() {
		Enumeration<NetworkInterface> allNetInterfaces;
		try {
			allNetInterfaces = NetworkInterface.getNetworkInterfaces();
			InetAddress ip = null;
			NetworkInterface netInterface = null;

			while (allNetInterfaces.hasMoreElements()) {
				netInterface = allNetInterfaces.nextElement();

				for (Enumeration<InetAddress> enumIpAddr = netInterface
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					ip = enumIpAddr.nextElement();
					// 跳过回环地址和IPv6地址
					if ((ip.getHostAddress().toString().startsWith("127") || ip
							.getHostAddress().toString().indexOf(":") != -1)) {
						continue;
					}
					// On a host with several interfaces the first qualifying address wins,
					// whichever interface it belongs to.
					return ip;
				}
			}
		} catch (Exception e) {
			// Printed to standard error rather than through Logger, so it appears even where the
			// logger writes elsewhere.
			System.err.println(e);
			e.printStackTrace();
			return null;
		}
		return null;
	}

	/**
	 * Expects exactly two arguments, the command and the application name, such as -start followed
	 * by a name; any other count prints a hint and starts nothing. The configuration is parsed
	 * before the command is checked, so a first argument other than -start parses and builds a
	 * Server that is never started.
	 */
	public static void main(String[] args) {
		String startCommand = "-start"; //$NON-NLS-1$
		if (args.length == 2) {
			ServerConfigInfo serverConfigInfo = ServerConfigInfo
					.parse("SuperMapIServer.xml"); //$NON-NLS-1$
			// 用接收到的applicationName，构造Server
			Server server = new Server(serverConfigInfo, args[1]);
			// 启动服务
			if (args[0].equals(startCommand)) {
				server.start();
			}
		} else {
			System.out.println("Server should be started by Manager."); //$NON-NLS-1$
		}
	}

	/**
	 * Registers the service under //port/name with rebind, which replaces an earlier binding of
	 * the same name instead of failing on a duplicate. A null service, a null registry or a
	 * binding error is logged as severe and swallowed, so callers go on as if binding had
	 * succeeded.
	 */
	private void bindingService(IService service, String serviceName,
			String typeName, int port, Registry registry) {
		if (service == null) {
			Logger.severe(resource.getMessage(
					"Server.bindingService.instanceFail", new String[] {
							typeName, serviceName }));
			return;
		}
		// For example port 8600 and name "map" give "//8600/map".
		String pathName = "//" + port + "/" + serviceName;
		try {
			Logger.debug(resource.getMessage(
					"Server.bindingService.tryToBind", new String[] { typeName,
							pathName }));
			registry.rebind(pathName, service);
			Logger.debug(resource.getMessage(
					"Server.bindingService.rmiNameAndPort", new String[] {
							typeName, pathName, port + "" }));
		} catch (Exception e) {
			Logger.severe(resource.getMessage(
					"Server.bindingService.failInBinding",
					new String[] { typeName, port + "", e.getMessage() }));
		}
	}

	/**
	 * Picks the application's report setting, else the server default, splits its address field on
	 * commas, and starts one repeating report per non-empty address. With neither setting the
	 * address stays empty and nothing is scheduled.
	 */
	private void reportToCluster(ReportSetting defReportSetting,
			ReportSetting appReportSetting, ServiceInfo serverInfo) {
		String ipAddress = "";
		int port = -1;
		// The 40000 ms default applies only when neither setting exists; a present setting's
		// reportInterval is used as it stands.
		int reportInterval = 40000;
		if (appReportSetting != null) {
			ipAddress = appReportSetting.ipAddress;
			port = appReportSetting.port;
			reportInterval = appReportSetting.reportInterval;
		} else if (defReportSetting != null) {
			ipAddress = defReportSetting.ipAddress;
			port = defReportSetting.port;
			reportInterval = defReportSetting.reportInterval;
		}
		String[] ips = null;
		// Empty pieces are dropped, so "a,,b" splits into "a", "", "b" and keeps only "a" and "b".
		if (ipAddress.indexOf(",") != -1) {
			String[] ipArray = ipAddress.split(",");
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < ipArray.length; i++) {
				if (ipArray[i] != null && ipArray[i].length() > 0) {
					list.add(ipArray[i]);
				}
			}
			ips = new String[list.size()];
			for (int j = 0; j < ips.length; j++) {
				ips[j] = list.get(j).toString();
			}
		} else {
			ips = new String[1];
			ips[0] = ipAddress;
		}
		ReportTimerTask oneTask = null;
		Timer oneTimer = null;
		// Each address gets its own Timer thread and task, so an unreachable cluster node does not
		// hold up reports to the others.
		for (int i = 0; i < ips.length; i++) {
			if (ips[i] != null && ips[i].length() > 0) {
				oneTask = new ReportTimerTask(ips[i], port, serverInfo);
				oneTimer = new Timer();
				// The first report runs after one interval and then every interval; Timer.schedule
				// throws IllegalArgumentException when the interval is zero or negative.
				oneTimer.schedule(oneTask, reportInterval, reportInterval);
			}
		}
	}

	// 定时上报线程
	private class ReportTimerTask extends TimerTask {

		/**
		 * Host and port of the registry holding the cluster controller, taken from the report
		 * setting.
		 */
		String address;
		int port;
		ServiceInfo serviceInfo;
		/**
		 * Cached remote reference: null until the first successful lookup and reset to null after
		 * any failed call, so the next run looks it up again.
		 */
		IClusterService clusterInfoController;

		ReportTimerTask(String address, int port, ServiceInfo serviceInfo) {
			this.address = address;
			this.port = port;
			this.serviceInfo = serviceInfo;
			clusterInfoController = null;
		}

		@Override
		public void run() {
			try {
				// The lookup happens in the timer thread, so a controller that is unreachable at
				// startup only delays reporting and is retried on each later run.
				if (null == clusterInfoController) {
					try {
						Hashtable<String, String> properties = new Hashtable<String, String>();
						properties.put(Context.INITIAL_CONTEXT_FACTORY,
								"com.sun.jndi.rmi.registry.RegistryContextFactory");
						String providURl = "rmi://" + this.address + ":"
								+ this.port;
						properties.put(Context.PROVIDER_URL, providURl);
						Logger.debug("providerUrl = " + providURl);//$NON-NLS-1$
						Context context = new InitialContext(properties);

						String lookupName = "\"//" + this.port
								+ "/ClusterInfoController\"";
						Logger.debug(resource.getMessage(
								"Server.run.lookupName", lookupName)); //$NON-NLS-1$
						clusterInfoController = (IClusterService) context.lookup(lookupName);
					} catch (Exception e) {
						// A failed lookup only logs; clusterInfoController stays null and this run
						// sends no report.
						Logger.warning(Tool.getExceptionMsg(resource.getMessage("Server.run.lookup.failed"), e)); //$NON-NLS-1$
					}
				}
				if (null != clusterInfoController) {
					// Each run reports this service's info with the fixed value 1.0; a remote
					// failure falls to the outer catch below.
					clusterInfoController.report(serviceInfo, 1.0);
				}
			} catch (Exception e) {
				Logger.warning(Tool.getExceptionMsg(resource.getMessage("Server.run.ReportTimerTask.exception"), e)); //$NON-NLS-1$
				// 远程调用出错时置空，下次重新查找
				clusterInfoController = null;
			}
		}
	}
}
