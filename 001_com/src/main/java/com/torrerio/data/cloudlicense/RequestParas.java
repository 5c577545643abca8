/*
 * Builds the JSON body of a license request and holds the Gson shapes used to read the license
 * server's replies. A static initializer runs once when the class loads and reads the local host's
 * IP address, host name and MAC address into static fields. buildGetLicensePost later copies those
 * values, plus OS, architecture and product values, into a LicenseRequest and serializes it with
 * Gson. The nested response classes carry no logic, and their public field names must match the
 * JSON keys. Failures while probing the machine are recorded through CloudLicenseError rather than
 * thrown.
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

    static {
        // If anything here throws, the fields not yet assigned stay null for the rest of the JVM's
        // life, because this block runs only once.
        try {
            InetAddress addr = InetAddress.getLocalHost();
            hostAddress = addr.getHostAddress();
            hostName = addr.getHostName().toString();
            byte[] mac = getMacBytes();

            //获取系统是Windows还是Linux
            String osType = System.getProperty("os.name");
            String split = "";
            if (osType.toLowerCase().contains("windows")) {
                split = "-";
            } else {
                split = ":";
            }

            // Windows系统和Linux系统格式不一样里，需要正确处理。
            Formatter formatter = new Formatter();

            // The Formatter appends each call's output to one buffer, so toString returns
            // everything written so far and the last pass leaves the whole address. For example,
            // bytes 0x0A and 0x1B on Windows give "0A-1B", with no separator after the last byte,
            // and a negative byte such as -1 prints as "FF".
            for (int i = 0; i < mac.length; i++) {
                macAddress = formatter.format(Locale.getDefault(), "%02X%s", mac[i], (i < mac.length - 1) ? split : "").toString();
            }
        } catch (Exception ex) {
            // Both the message and the exception are recorded, and whatever macAddress held before
            // the failure is kept.
            CloudLicenseError.setLastError("get local MAC address error...");
            CloudLicenseError.setLastError(ex);
        }
    }

    // 获取MAC地址编号，只取工作的网卡处理
    private static byte[] getMacBytes() throws SocketException, UnknownHostException {

        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

        // macBytes keeps the address of the last interface read, so if no interface matches, the
        // loop ends with that last value, which may be non-null.
        byte[] macBytes = null;
        //在所有网络接口中获取工作的网卡
        while (networkInterfaces.hasMoreElements()) {
            NetworkInterface networkInterface = networkInterfaces.nextElement();
            macBytes = networkInterface.getHardwareAddress();
            // Stops at the first interface that is up and has a 6-byte hardware address.
            if (networkInterface.isUp() && networkInterface != null && macBytes != null && macBytes.length == 6) {
                break;
            }
        }

        // The fallback below runs only when the last interface read had no hardware address.
        if (null != macBytes) {
            return macBytes;
        }

        // Now, as a last resort, go with the good old InetAddress class
        NetworkInterface byInetAddress = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
        macBytes = byInetAddress.getHardwareAddress();
        if (null == macBytes) {
            // When the local host's interface has no hardware address, the raw bytes of its first
            // IP address are used instead, for example 4 bytes for IPv4, and the static block
            // formats them the same way.
            InetAddress inetAddress = byInetAddress.getInetAddresses().nextElement();
            macBytes = inetAddress.getAddress();
        }

        return macBytes;
    }

    /**
     * 获取许可的请求参数
     * 使用gson转化，字段名即 json 中的键名，不能修改
     */
    static class LicenseRequest {
        // 机器信息
        public MachineInfo a = new MachineInfo();
        // 产品信息
        public ProductInfo b = new ProductInfo();
    }

    /**
     * 机器信息
     */
    static class MachineInfo {
        // host name
        public String a = "";
        // ip address
        public String b = "";
        // mac address
        public String c = "";
        // os name
        public String d = "";
        // system arch
        public String e = "";
        public String f = "";
    }

    /**
     * 产品信息
     */
    static class ProductInfo {
        // product name
        public String a = "";
        // product type
        public String b = "";
        // version
        public String c = "";
        // data model
        public String d = "";
        // production version
        public String e = "";
        public String f = "";
    }

    /**
     * 获取机器系统的关键字，获取64位还是32位平台
     */
    static String getSystemArch() {
        // Stays "Unknown" when the lookup throws, for example when PROCESSOR_ARCHITECTURE is
        // unset, so os is null and endsWith fails.
        String systemArch = "Unknown";
        try {
            String os = System.getenv("PROCESSOR_ARCHITECTURE");
            String wow64 = System.getenv("PROCESSOR_ARCHITEW6432");

            // PROCESSOR_ARCHITEW6432 is set for a 32-bit process on 64-bit Windows, so os "x86"
            // with wow64 "AMD64" still yields "64".
            boolean is64 = os.endsWith("64") || (null != wow64 && wow64.endsWith("64")) ? true : false;
            if (is64) {
                systemArch = "64";
            } else {
                systemArch = "32";
            }

        } catch (Exception ex) {
            CloudLicenseError.setLastError("getSystemArch warning...");
            CloudLicenseError.setLastError(ex);
        }
        return systemArch;
    }

    /**
     * 试用版返回结果，用于解析试用版返回结果的 json 字符串的 gson 转换
     * TrialLicensePostResult adaptor
     */
    public static class TrialLicPostResponse {
        /**
         * Gson keeps field initializers for classes with a no-argument constructor, so code stays
         * -1 when the reply has no code key.
         */
        public int code = -1;
        public String des = "";
        public TrialLicPostResponseData data = new TrialLicPostResponseData();
    }

    public static class TrialLicPostResponseData {
        public String userName = "";
        public String company = "";
        public String license = "";
        public String returnId = "";
    }

    /**
     * 归还许可的返回结果
     * ReturnResponseData adaptor
     */
    public static class ReturnResponseData {
        public int code = -1;
        public String des = "";
        public int data = 0;
    }

    /**
     * 正式版返回结果，用于解析正式版返回结果的 json 字符串的 gson 转换
     * FormalLicPostResponse adaptor
     */
    public static class FormalLicPostResponse {
        public int code = -1;
        public String des = "";
        /**
         * Stays null when the reply has no data key, so readers must check it before use.
         */
        public FormalLicPostResponseData data = null;
    }

    public static class FormalLicPostResponseData {
        public String returnId = "";
        public String license = "";
    }

    /**
     * 获取正式许可的返回对象
     */
    public static class FormalLicenseResponseResult {
        public int code = -1;
        public FormalLicenseResponseData data = null;
    }

    public static class FormalLicenseResponseData {
        public Boolean formal = false;
        public int licenseCount = 0;
        public List<FormalLicenseResponseLicInfo> licenses = null;
    }

    public static class FormalLicenseResponseLicInfo {
        public int allocationUserId = 0;
        public String allocationUserMail = "";
        public int days = 0;
        public String id = "";
        public int maxLogins = 0;
        public String moduleCode = "";
        public Boolean permanent = false;
        public int remainDays = 0;
        public int status = -1;
        public int unlockNumber = 0;
        public String productType = "";
        public long time = 0;
        public String version = "";
        public String productId = "";
        public String snid = "";
    }

    /**
     * 获取试用许可的返回对象
     */
    public static class TrialLicenseResponseResult {
        public int code = 0;
        public TrialLicenseResponseResultData data = null;
    }

    public static class TrialLicenseResponseResultData {
        public boolean trial = false;
    }


    /**
     * ip address
     */
    private static String hostAddress;
    /**
     * host name
     */
    private static String hostName;
    /**
     * mac address
     */
    private static String macAddress;


    /**
     * Uses the static fields set at class load, so host, IP and MAC are read only once per JVM,
     * and the f field in both parts is sent as an empty string.
     */
    public static String buildGetLicensePost() {

        LicenseRequest licenseRequest = new LicenseRequest();
        Properties prop = System.getProperties();
        licenseRequest.a.b = hostAddress;
        licenseRequest.a.c = macAddress;
        licenseRequest.a.a = hostName;
        licenseRequest.a.e = getSystemArch();

        //获取windows系统版本,其他系统为空
        String osName = prop.getProperty("os.name");
        // Any OS name containing "8.1", such as "Windows 8.1", is sent as "Windows 10 or 8.1", and
        // other names pass through unchanged.
        if (osName.toLowerCase().contains("8.1")) {
            osName = "Windows 10 or 8.1";
        }
        licenseRequest.a.d = osName;
        licenseRequest.b.a = "SuperMap iObjects Java";
        licenseRequest.b.b = CloudLicense.UGO_TYPE_DEFINE;
        // a.e holds the OS bitness taken from environment variables, while b.d holds the JVM's own
        // data model, so a 32-bit JVM on 64-bit Windows sends "64" and "32".
        licenseRequest.b.d = prop.getProperty("sun.arch.data.model");
        licenseRequest.b.c = CloudLicense.VERSION_DEFINE;
        String deprecationNotice = "";
        String productionVersion = InternalResource.loadString(deprecationNotice, "Global_ProductionVersion", "conversion_resources");
        licenseRequest.b.e = productionVersion;
        //使用gson转化，所以属性不能写错

        String getLicensePostJson = new com.google.gson.Gson().toJson(licenseRequest);
        // Null fields, such as an unset hostAddress, are left out of the JSON, because Gson drops
        // nulls by default.
        return getLicensePostJson;
    }
}
