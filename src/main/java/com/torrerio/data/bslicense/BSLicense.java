/*
 * Keeps one process-wide session with a license server. runLogin stores the host, port and feature
 * ids in static fields, schedules a fixed-rate refresh and logs in at once through loginInternal.
 * loginInternal opens a BsLicense websocket on first use and hands changed license XML to License.
 * setAutoUpdateInterval reschedules the refresh after a login. logout closes the connection,
 * clears the license and shuts the executor down for good.
 */
package com.torrerio.data.bslicense;

import com.torrerio.License;
import com.torrerio.bslicense.BsLicense;
import com.torrerio.bslicense.LicenseChangeEvent;
import com.torrerio.bslicense.SupermapProductType;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BSLicense {
	// 授权服务器的环境变量与系统属性 如环境变量：BSLICENSE_SERVER 系统属性：BSLICENSE_SERVER
	private static final String LICENSE_SERVER = "BSLICENSE_SERVER";
	// 授权服务器 ip 地址，登录时记录。
	private static String _serverHost = "";
	// 授权服务器端口
	private static int _serverPort = 9183;
	// 登录 Feature id 记录上次登录时请求的 feature id 列表，作为后续自动更新license时使用。
	private static int[] _loginFeatures = null;
	// bslicense连接类
	private static BsLicense _bslicense = null;
	// 获取到的最新的license数据
	private static String _licenseData = null;

	// 自动登录时间间隔，单位毫秒(默认1小时)
	private static long _autoUpdateInterval = 3600000;
	private static ScheduledExecutorService _scheduExec = Executors.newScheduledThreadPool(1);
	/**
	 * Null until the first runLogin, so setAutoUpdateInterval only reschedules after a login has
	 * happened.
	 */
	private static Runnable _loginRunnable = null;
	// 当前的自动登录定时任务
	private static ScheduledFuture<?> _loginFuture = null;
	private static Logger _logger = LoggerFactory.getLogger(BSLicense.class);

	/*
	 * 授权服务器授权接口，调用 License 提供的相应接口，将核心的授权代码更新。该接口用于登录指定IP地址的服务器。
	 * 
	 * @param serverIP 要登录的授权服务器。
	 * 
	 * @param loginFeatures 需要登录的featureids集合。
	 */
	public static boolean login(String serverIP, int[] loginFeatures) {
		// Passes port 9183 explicitly instead of the current _serverPort.
		return runLogin(serverIP, 9183, loginFeatures);
	}

	/*
	 * 授权服务器授权接口，调用 License 提供的相应接口，将核心的授权代码更新。
	 * 服务器地址（ip:port）从环境变量或系统属性 BSLICENSE_SERVER 读取。
	 * 
	 * @param loginFeatures 需要登录的featureids集合。
	 * 
	 */
	public static boolean login(int[] loginFeatures) {
		// The environment variable wins, and the system property is read only when the variable is
		// absent or empty.
		String licServer = System.getenv(LICENSE_SERVER);
		if (licServer == null || licServer.isEmpty()) {
			licServer = System.getProperty(LICENSE_SERVER);
		}
		boolean result = false;
		String serverIP = "";
		int port = 0;
		if (licServer != null && !licServer.isEmpty()) {
			// Expects host:port, so "licsrv:9183" gives host "licsrv" and port 9183. A value
			// without a colon or with a non-numeric port throws inside the try, as does any
			// failure in runLogin, and the empty catch leaves result false.
			String[] splits = licServer.split(":");
			try {
				serverIP = splits[0];
				port = Integer.parseInt(splits[1]);
				result = runLogin(serverIP, port, loginFeatures);
			} catch (Throwable e) {
			}
		}
		return result;
	}

	/*
	 * 授权服务器授权接口，调用 License 提供的相应接口，将核心的授权代码更新。该接口用于登录指定IP地址及端口号服务器。
	 * 
	 * @param serverIP 要登录的授权服务器。
	 * 
	 * @param port 登录服务端口
	 * 
	 * @param loginFeatures 需要登录的featureids集合。
	 */
	public static boolean login(String serverIP, int port, int[] loginFeatures) {
		return runLogin(serverIP, port, loginFeatures);
	}

	/*
	 * 设置自动更新授权文件的间隔时间，默认3600000毫秒，即1小时
	 * 
	 * @param milliseconds 毫秒数
	 */
	public static void setAutoUpdateInterval(long milliseconds) {
		_autoUpdateInterval = milliseconds;
		if (_loginRunnable != null) {
			if (_loginFuture != null) {
				// cancel(false) lets a refresh that is already running finish. The new schedule's
				// first run comes one full interval from now, and scheduleAtFixedRate rejects a
				// period of zero or less.
				_loginFuture.cancel(false);
			}
			_loginFuture = _scheduExec.scheduleAtFixedRate(_loginRunnable, _autoUpdateInterval, _autoUpdateInterval,
					TimeUnit.MILLISECONDS);
		}
	}

	/*
	 * 退出授权服务器授权接口，退出接口需要关闭连接，并且退出自动登录。
	 */
	public static void logout() {
		if (_bslicense != null) {
			_bslicense.close();
		}
		setLicense("");
		// With default ScheduledThreadPoolExecutor settings this also stops the periodic refresh,
		// and the executor rejects any later scheduling by login or setAutoUpdateInterval.
		_scheduExec.shutdown();
		_logger.info("logout sucessed!");
	}

	/*
	 * 启动登录服务线程，并完成登录；此处维护了登录的定时任务线程及线程池，供自动更新授权文件时调用。
	 * 
	 * @param serverIP 要登录的授权服务器。
	 * 
	 * @param port 登录服务端口
	 * 
	 * @param loginFeatures 需要登录的featureids集合。
	 * 
	 * @return 是否登录成功。如果登录成功true，否则false
	 * 
	 */
	private static boolean runLogin(String serverIP, int port, int[] loginFeatures) {

		_serverHost = serverIP;
		_serverPort = port;
		// clone keeps later changes to the caller's array out of the refresh. A null array throws
		// here before anything is scheduled.
		_loginFeatures = (int[]) loginFeatures.clone();
		// 定时重新登录以更新License数据
		_loginRunnable = new Runnable() {
			public void run() {
				boolean isSuccess = loginInternal();
				if (!isSuccess) {
					StringBuilder sb = new StringBuilder();
					sb.append("autoupdate login error");
					sb.append("server:" + _serverHost);
					_logger.error(sb.toString());
				}
			}
		};
		if (_loginFuture != null) {
			_loginFuture.cancel(false);
		}
		// With the default 3600000 ms the first refresh runs one hour after this call and hourly
		// after that, while the first login itself runs synchronously on the return line.
		_loginFuture = _scheduExec.scheduleAtFixedRate(_loginRunnable, _autoUpdateInterval, _autoUpdateInterval, TimeUnit.MILLISECONDS);
		return loginInternal();
	}

	/*
	 * 连接并获取License
	 */
	private static boolean loginInternal() {
		boolean result = false;
		// The connection is built once, from the host, port and features current at that moment,
		// and then reused by every later call, scheduled refreshes included.
		if (_bslicense == null) {
			String url = String.format("ws://%s:%d", _serverHost, _serverPort);
			_logger.info("websocket server url is {}", url);
			_bslicense = new BsLicense();
			_bslicense.setServerUrl(url);
			_bslicense.setProductType(SupermapProductType.IOBJECTS);
			_bslicense.open();
			_bslicense.setFeatureIds(_loginFeatures);
		}
		// A null event counts as a failed connection and leaves result false.
		LicenseChangeEvent evnt = _bslicense.getLicenseSyn();
		if (evnt != null) {
			String licenseData = evnt.getLicenseXml();
			// The XML is pushed to License only when it changes, compared ignoring case. The first
			// response always gets through because _licenseData starts null.
			if (_licenseData == null || !_licenseData.equalsIgnoreCase(licenseData)) {
				setLicense(licenseData);
				_licenseData = licenseData;
			}
			// An answer without licence XML is the server's refusal.
			result = licenseData != null && !licenseData.isEmpty();
			if (result) {
				_logger.info("login sucessed!");
			} else {
				_logger.error("bslicense server refused the license");
			}
		} else {
			_logger.error("connect bslicense server error ");
		}
		return result;
	}

	/*
	 * 设置License数据
	 */
	private static void setLicense(String licenseXML) {
		License.setSpecifyLicenseXML(licenseXML);
	}
}
