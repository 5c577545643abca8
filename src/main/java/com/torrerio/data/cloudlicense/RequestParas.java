/*
 * Gathers this machine's host name, IP address and formatted MAC address once, in a static
 * initializer, and serializes them with OS and product details into a JSON body for a license
 * request. The nested classes are plain field holders that Gson maps to and from JSON:
 * LicensePostParams is the request side, and the Response classes are the reply side. Errors in
 * the initializer and in the arch lookup are recorded through CloudLicenseError rather than
 * thrown, which leaves the global fields null or the arch as "Unknown".
 */
package com.torrerio.data.cloudlicense;

import com.google.gson.Gson;
import com.torrerio.data.CloudLicense;
import com.torrerio.data.CloudLicenseError;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class RequestParas {
	/**
	 * These three values are filled only by the static initializer and stay null if it throws
	 * before reaching them.
	 */
	private static String g_MacAddress;
	private static String g_IPAddress;
	private static String g_HostName;
	
	static class MachineInfo {
		public String name = "";
		public String ipAddr = "";
		public String macAddr = "";
		public String osName = "";
		public String osArch = "";
		public String des = "";
	}

	static class SoftwareInfo {
		public String name = "";
		public String productType = "";
		public String version = "";
		public String arch = "";
		public String versionDetail = "";
		public String des = "";
	}
	
	static {
		try {
			InetAddress address = InetAddress.getLocalHost();
			g_IPAddress = address.getHostAddress(); // IP地址
			g_HostName = address.getHostName().toString();
			
			byte[] mac = getUsedMAC();
			String conSym = "";

			// The byte separator is "-" when os.name contains "windows" in any case, and ":"
			// otherwise.
			if (System.getProperty("os.name").toLowerCase().contains("windows")) {
				conSym = "-";
			} else {
				conSym = ":";
			}

			// A single Formatter accumulates every call, so toString returns all output so far and
			// the last pass holds the full string; on Linux, bytes 0x0A and 0xFF give "0A:" and
			// then "0A:FF".
			Formatter formatter = new Formatter();
			for (int i = 0; i < mac.length; i++) {
				g_MacAddress = formatter.format(Locale.getDefault(),
				// 如果各个字节的值不足两位,则在前面用0补齐
						"%02X%s", mac[i], (i < mac.length - 1) ? conSym : "")
						.toString();
			}
		} catch (Exception e) {
			CloudLicenseError.setLastError("get local MAC address error...");
			CloudLicenseError.setLastError(e);
		}
	}

	/**
	 * Stops at the first interface that is up and has a 6-byte hardware address. If none matches,
	 * mac keeps whatever the last interface returned.
	 */
	private static byte[] getUsedMAC() throws SocketException, UnknownHostException 
	{
		byte[] mac = null;
		Enumeration<NetworkInterface> ni = NetworkInterface.getNetworkInterfaces();
		NetworkInterface netI;
		while (ni.hasMoreElements()) {
			netI = ni.nextElement();
			mac = netI.getHardwareAddress();
			if (netI.isUp() &&netI != null && mac != null && mac.length == 6) {
				break;
			} else {
				continue;
			}
		}

		// A non-null value here may come from an interface that failed the loop test, because each
		// iteration overwrites mac.
		if (null != mac)
		{
			return mac;
		}
		//若为空通过指定方法获取
		InetAddress address = InetAddress.getLocalHost();
		NetworkInterface iface = NetworkInterface.getByInetAddress(address);
		mac = iface.getHardwareAddress();
		if (mac == null)
		{
			// With no hardware address, the raw bytes of the interface's first IP address are used
			// instead, so the formatted string then has 4 or 16 groups.
			mac = iface.getInetAddresses().nextElement().getAddress();
		}
		return mac;
	}
	
	/**
	 * Gson writes this as {"machine":{...},"software":{...}}, using the field names as keys.
	 */
	static class LicensePostParams {
		public MachineInfo machine = new MachineInfo();
		public SoftwareInfo software = new SoftwareInfo();
	}
	
	public static class TrialLicPostResponseData {
		public String userName = "";
		public String company = "";
		public String license = "";
		public String returnId = "";
	}
	public static class ReturnResponseData {
		/**
		 * Gson keeps these constructor defaults for absent fields, so a reply without "code" reads
		 * as -1.
		 */
		public int code = -1;
		public String des = "";
		public int data = 0;
	}
	public static class TrialLicPostResponse {
		public int code = -1;
		public String des = "";
		public TrialLicPostResponseData data = new TrialLicPostResponseData();
	}
	public static class FormalLicPostResponseData{
		public String returnId = "";
		public String license = "";
	}
	public static class FormalLicPostResponse{
		public int code = -1;
		public String des = "";
		/**
		 * Unlike TrialLicPostResponse, data stays null when the reply has no "data" object, so
		 * callers must check it.
		 */
		public FormalLicPostResponseData data = null;
	}
	
	public static class FormalLicenseResponseLicInfo{
		public int allocationUserId = 0;
		public String allocationUserMail = "";
		public int days = 0;
		public String id = "";
		public int maxLogins = 0;
		public String moduleCode = "";
		public Boolean permanent = false;
		public String productId = "";
		public String productType = "";
		public int remainDays = 0;
		public String snid = "";
		public int status =-1;
		public long time = 0;
		public int unlockNumber =0;
		public String version = "";
	}
	public static class FormalLicenseResponseData {
		public Boolean formal = false;
		public int licenseCount = 0;
		public List<FormalLicenseResponseLicInfo> licenses = null;
	}
	public static class FormalLicenseResponseResult {
		public int code = -1;
		public FormalLicenseResponseData data = null;
	}
	
	public static class TrialLicenseResponseResultData {		
		public boolean trial = false;
		public boolean staff = false;
	}
	public static class TrialLicenseResponseResult {
		public int code = 0;
		public TrialLicenseResponseResultData data = null;
	}
	/**
	 * 返回许可申请Post数据
	 * @return 本机与软件信息的json字符串
	 */
	public static String buildGetLicensePost() {
		LicensePostParams params = new LicensePostParams();
		Properties props = System.getProperties();
		params.machine.ipAddr=g_IPAddress;
		params.machine.macAddr= g_MacAddress;
		params.machine.name = g_HostName;
		params.machine.osArch = getSystemArch();
		String osName = props.getProperty("os.name");
		// Any os.name containing "8.1" is reported under one combined label.
		if(osName.toLowerCase().contains("8.1")){
			osName="Windows 10 or 8.1";
		}
		params.machine.osName = osName;
		
		params.software.name = "SuperMap iObjects Java";
		params.software.productType = CloudLicense.UGO_TYPE_DEFINE;
		params.software.arch = props.getProperty("sun.arch.data.model");
		params.software.version = CloudLicense.VERSION_DEFINE;
		params.software.versionDetail = InternalResource.loadString(
				"",
				"Global_ProductionVersion", "conversion_resources");

		String result = "";
		Gson gson = new Gson();
		// By default Gson omits null fields, so a MAC or IP that failed to load leaves its key out
		// of the JSON.
		result = gson.toJson(params);
		return result;
	}
	/**
	 * Uses the Windows environment variables: "AMD64" gives "64", and "x86" with
	 * PROCESSOR_ARCHITEW6432 set to "AMD64" (a 32-bit process on 64-bit Windows) also gives "64".
	 * If PROCESSOR_ARCHITECTURE is unset, endsWith throws on null and the result stays "Unknown".
	 */
	static String getSystemArch() {
		String result = "Unknown";
		try {
			String arch = System.getenv("PROCESSOR_ARCHITECTURE");
			String wow64Arch = System.getenv("PROCESSOR_ARCHITEW6432");
			if (arch.endsWith("64")
					|| (wow64Arch != null && wow64Arch.endsWith("64"))) {
				result = "64";
			} else {
				result = "32";
			}
		} catch (Exception e) {
			CloudLicenseError.setLastError("getSystemArch warning...");
			CloudLicenseError.setLastError(e);
		}
		return result;
	}

}
