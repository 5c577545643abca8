/*
 * Keeps one process-wide license session with a license server over WebSocket. Each login overload
 * works out a host, port and feature ids. connectServer stores them in static fields, schedules a
 * renewal task, then does a first fetch at once. Every fetch, first or periodic, goes through
 * loginWithCurrentServer, which builds one BsLicense client the first time, asks it for the
 * license synchronously, and passes any changed license XML to License. All state is static and
 * shared between caller threads and the scheduler's single thread. logout closes the client and
 * shuts the scheduler down.
 */
package com.torrerio.data.bslicense;

import com.torrerio.License;
import com.torrerio.bslicense.BsLicense;
import com.torrerio.bslicense.LicenseChangeEvent;
import com.torrerio.bslicense.SupermapProductType;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BSLicense {

	private static final String SERVER_ENV_VAR = "BSLICENSE_SERVER";

	private static String serverAddress = "";

	private static int serverPort = 9183;

	/**
	 * Copy of the ids from the last connectServer call; it reaches the client only when the client
	 * is first built.
	 */
	private static int[] featureIds = null;

	private static BsLicense bsLicenseClient = null;

	private static String lastLicenseXml = null;

	/**
	 * Milliseconds used both as the first delay and as the period of renewal runs; 3600000 = 60 ×
	 * 60 × 1000.
	 */
	private static long autoUpdateInterval = 3600000;
	
	private static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	
	private static Runnable autoUpdateTask = null;
	
	private static Logger logger;

	static {
		logger = LoggerFactory.getLogger(BSLicense.class);
	}

	/**
	 * *登录（有参数），使用默认端口 9183
	 * 
	 * @param serverIP
	 * @param loginFeatures
	 * @return 是否登录成功
	 */
	public static boolean login(String serverIP, int[] loginFeatures) {
		return connectServer(serverIP, 9183, loginFeatures);
	}

	/**
	 * *登录（无服务器参数），服务器地址从环境变量或系统属性 BSLICENSE_SERVER 读取，格式为 地址:端口
	 * 
	 * @param loginFeatures
	 * @return 是否登录成功
	 */
	public static boolean login(int[] loginFeatures) {
		// The environment variable wins; the system property of the same name is read only when
		// the variable is missing or empty.
		String server = System.getenv(SERVER_ENV_VAR);
		if(server == null || server.isEmpty()) {
			server = System.getProperty(SERVER_ENV_VAR);
		}
		boolean connected = false;
		String address = "";
		int port = 0;
		if(server == null || server.isEmpty()) {
			return connected;
		}
		// The value must look like host:port, e.g. "host:9183" gives "host" and 9183. Without a
		// colon, arr[1] throws; a non-numeric port throws too; the catch turns both, and any
		// connect failure, into false.
		String[] arr = server.split(":");
		try {
			address = arr[0];
			port = Integer.parseInt(arr[1]);
			connected = connectServer(address, port, loginFeatures);
		} catch(Throwable e) {
			// do nothing
		}
		return connected;
	}

	/**
	 * *登录（有参数，端口号）
	 * 
	 * @param serverIP
	 * @param port
	 * @param loginFeatures
	 * @return 是否登录成功
	 */
	public static boolean login(String serverIP, int port, int[] loginFeatures) {
		return connectServer(serverIP, port, loginFeatures);
	}

	/**
	 * *设置自动续借功能，默认间隔一个小时
	 * 
	 * @param milliseconds
	 *            毫秒为单位
	 */
	public static void setAutoUpdateInterval(long milliseconds) {
		autoUpdateInterval = milliseconds;
		if(autoUpdateTask != null) {
			scheduler.scheduleAtFixedRate(autoUpdateTask, autoUpdateInterval, autoUpdateInterval, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * *注意：登出
	 */
	public static void logout() {
		if(bsLicenseClient != null) {
			bsLicenseClient.close();
		}
		applyLicenseXml("");
		//取消自动更新许可的任务
		scheduler.shutdown();
		logger.info("logout sucessed!");
	}

	private static boolean connectServer(final String serverAddress, final int serverPort, final int[] features) {
		boolean success = false;
		BSLicense.serverAddress = serverAddress;
		BSLicense.serverPort = serverPort;
		// Null features throw NullPointerException here. The clone keeps later edits to the
		// caller's array out of the stored ids.
		BSLicense.featureIds = features.clone();
		BSLicense.autoUpdateTask = new Runnable() {
			// 周期性执行函数，用于自动续借
			@Override
			public void run() {
				if(!loginWithCurrentServer()) {
					StringBuilder builder = new StringBuilder();
					builder.append("autoupdate login error");
					builder.append("server:" + BSLicense.serverAddress);
					logger.error(builder.toString());
				}
			}
		};
		// The first run comes one interval from now, so the login below runs on the caller's
		// thread; later runs read the static fields set above.
		scheduler.scheduleAtFixedRate(autoUpdateTask, autoUpdateInterval, autoUpdateInterval, TimeUnit.MILLISECONDS);
		success = loginWithCurrentServer();
		return success;
	}

	private static boolean loginWithCurrentServer() {
		boolean success = false;
		// The client is built only while this field is null, so later logins reuse it with the URL
		// and feature ids it was created with.
		if(bsLicenseClient == null) {
			String serverUrl = String.format("ws://%s:%d", serverAddress, serverPort);
			logger.info("websocket server url is {}", serverUrl);
			bsLicenseClient = new BsLicense();
			bsLicenseClient.setServerUrl(serverUrl);
			bsLicenseClient.setProductType(SupermapProductType.IOBJECTS);
			bsLicenseClient.open();
			bsLicenseClient.setFeatureIds(featureIds);
		}
		LicenseChangeEvent event = bsLicenseClient.getLicenseSyn();
		if(event != null) {
			// 获取到当前的Xml，保存下来
			String newLicenseXml = event.getLicenseXml();
			//尝试更新许可文件：如果发现新生成的lice跟之前的不一样就更新一次
			if(lastLicenseXml == null || !lastLicenseXml.equalsIgnoreCase(newLicenseXml)) {
				applyLicenseXml(newLicenseXml);
				lastLicenseXml = newLicenseXml;
			}
			success = true;
			logger.info("login sucessed! license data :" + newLicenseXml);
		} else {
			logger.error("connect bslicense server error ");
		}
		return success;
	}

	private static void applyLicenseXml(String licenseXml) {
		License.setSpecifyLicenseXML(licenseXml);
	}
}
