package com.torrerio.bslicense.util;

/**
 * This machine as the licence server sees it: IP address, MAC address and host name.
 */
public final class SystemInfo {

	/**
	 * One shared instance; each getter asks Tool again, so no result is cached.
	 */
	private static final SystemInfo systemInfo = new SystemInfo();

	private SystemInfo() {
	}

	public static SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public String getIp() {
		return Tool.getLocalHostIP();
	}

	public String getMac() {
		return Tool.getLocalMACAddr();
	}

	public String getName() {
		return Tool.getHostName();
	}
}
