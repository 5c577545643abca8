/*
 * Builds the JSON body of a license request describing this machine and the software. A static
 * block looks up the local IP address, host name and a MAC address once, when the class is first
 * used; buildGetLicensePost copies them into a LicensePostParams with OS and software details and
 * serializes it with Gson.
 */
package com.torrerio.data;

import com.google.gson.Gson;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.Locale;
import java.util.Properties;

class RequestParas {

	/**
	 * A field not reached before a failure in the static block stays null, and Gson then leaves it
	 * out of the JSON.
	 */
	private static String g_MacAddress;
	private static String g_IPAddress;
	private static String g_HostName;

	static  {
		try {
			InetAddress ip = InetAddress.getLocalHost();
			g_IPAddress = ip.getHostAddress();
			g_HostName = ip.getHostName().toString();

			byte[] mac = getUsedMAC();

			String shortLine = "";
			if(System.getProperty("os.name").toLowerCase().indexOf("windows")!=-1){
				shortLine = "-";
			}else{
				shortLine = ":";
			}
			Formatter formatter = new Formatter();
			for (int i=0;i<mac.length;i++){
					// Each call appends to the same Formatter and toString returns everything so
					// far, so after the last byte the field holds the whole address: bytes 0A 1B
					// 2C 3D 4E 5F give 0A-1B-2C-3D-4E-5F on Windows and 0A:1B:2C:3D:4E:5F
					// elsewhere.
					g_MacAddress = formatter.format(Locale.getDefault(), "%02X%s", mac[i], (i < mac.length - 1) ? shortLine : "").toString();
			}
		} catch (Exception e) {
			CloudLicenseError.setLastError("get local MAC address error...");
			CloudLicenseError.setLastError(e);
		}
	}

	/**
	 * 获取可用的网卡
	 */
    private static byte[] getUsedMAC() throws SocketException, UnknownHostException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        byte[] mac = null;
        while(interfaces.hasMoreElements()){
            NetworkInterface nwInterface = interfaces.nextElement();
            mac = nwInterface.getHardwareAddress();

            // The first interface that is up with a 6-byte hardware address ends the search; if
            // none matches, mac keeps the value read from the last interface.
            if(nwInterface.isUp() && nwInterface != null && mac != null&& mac.length==6){

                break;
            }
        }
                
    	//如果没有获取到MAC地址，使用getByInetAddress方法来获取
        if(mac!=null){
        	return mac;
        }else{
        	// The fallback takes the interface bound to the local host address and, when it has no
        	// hardware address, the bytes of its first IP address, 4 for IPv4 or 16 for IPv6.
        	NetworkInterface netWorkInterface=NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
        	mac = netWorkInterface.getHardwareAddress();
        	if(mac==null){
        		mac=netWorkInterface.getInetAddresses().nextElement().getAddress();
        	}
        	return mac;
        }
    }

	/**
	 * 获取获取许可的http请求post消息
	 */
	public static String buildGetLicensePost()
	{
		LicensePostParams post = new LicensePostParams();
		Properties prop = System.getProperties();

		post.machine.ipAddr = g_IPAddress;
		post.machine.macAddr = g_MacAddress;
		post.machine.name = g_HostName;
		post.machine.osArch = getSystemArch();
		String osName = prop.getProperty( "os.name" );
		if (osName.toLowerCase().contains("8.1"))
			osName = "Windows 10 or 8.1";
		post.machine.osName = osName;

		post.software.name = "SuperMap iObjects Java";
		post.software.productType = CloudLicense.UGO_TYPE_DEFINE;
		post.software.arch = prop.getProperty("sun.arch.data.model");
		post.software.version = CloudLicense.VERSION_DEFINE;

        String verDetail = InternalResource.loadString("", "Global_ProductionVersion", "data_resources");
		post.software.versionDetail = verDetail;

		Gson gson = new Gson();
		return gson.toJson(post);
	}

	static String getSystemArch() {
		String systemArch = "Unknown";
		try {
			
			String execArch = System.getenv("PROCESSOR_ARCHITECTURE");
			String wow64Arch = System.getenv("PROCESSOR_ARCHITEW6432");
			// On 64-bit Windows PROCESSOR_ARCHITECTURE is AMD64, giving 64; a 32-bit process there
			// sees x86 but PROCESSOR_ARCHITEW6432 AMD64, also giving 64. Where the first variable
			// is unset, the call throws and Unknown is returned.
			systemArch = execArch.endsWith("64") || (wow64Arch != null && wow64Arch.endsWith("64"))? "64" : "32";
			
		} catch (Exception e) {
			CloudLicenseError.setLastError("getSystemArch warning...");
			CloudLicenseError.setLastError(e);
		}
        return systemArch;
    }
}
