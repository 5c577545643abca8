package com.torrerio.bslicense.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.net.util.IPAddressUtil;

// SDK 的一些工具方法
/**
 * This is a tool class,Store some tool methods.
 */
public final class Tool {

    /**
     * 默认IPV4地址
     */
    public static final String DEFAULT_IPV4_ADDRESS = "127.0.0.1";
    /**
     * LoggerAdapter.
     */
    private static final Logger locLogger = LoggerFactory.getLogger(AesUtil.class);

    /**
     * InetAddress —— InetAddress类表示Internet协议 (IP) 地址，包括 IPV6 地址
     */
    private static InetAddress inetAddress;


    /**
     * 节点分隔符，":" 。
     */
    private static final String NETNODE_DIVISION_SYMBOL = ":";

    /**
     * 默认IPV6地址
     */
    public static final String DEFAULT_IPV6_ADDRESS = "0:0:0:0:0:0:0:1";

    /**
     * 私有的工具类构造函数
     */
    private Tool() {

    }

    /**
     * 获取服务器主机名。
     *
     * @return 服务器主机名。
     */

    public static String getHostName() {
        return hostName;
    }

    /**
     * 服务器的主机名。
     */
    private static String hostName = doGetHostName();

    /**
     * 获得服务器的主机名。
     *
     * @return 服务器的主机名。
     */
    public static String doGetHostName() {
        // Asks the JVM first and falls back to getHostNameFromEnv on UnknownHostException or any
        // RuntimeException, so loading the class does not fail when name resolution does.
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return getHostNameFromEnv();
        } catch (RuntimeException e) {
            return getHostNameFromEnv();
        }
    }

    /**
     * 获取本机的主机名。
     *
     * @return 本机的主机名
     */
    public static String getHostNameFromEnv() {
        // Tries COMPUTERNAME first; if that is unset or empty, it runs the hostname command and
        // keeps the last line printed. If both give nothing, the result is "UnknownHost" plus the
        // identity hash of System.class, which is the same for every call within one JVM run.
        String result = System.getenv("COMPUTERNAME");
        if (StringUtils.isEmpty(result)) {
            try {
                Process processHN = Runtime.getRuntime().exec("hostname");// 执行hostname命令来获得本机名称
                BufferedReader bufReaderHN = new BufferedReader(new InputStreamReader(processHN.getInputStream()));
                String line = null;
                while ((line = bufReaderHN.readLine()) != null) {
                    result = line;
                }
                processHN.destroy();
                bufReaderHN.close();
            } catch (IOException e) {
                locLogger.error(e.getMessage(), e);
            }
        }
        return StringUtils.isEmpty(result)
                ? "UnknownHost" + System.identityHashCode(System.class) : result;
    }

    /**
     * 获取SDK所在的服务器IP地址。
     *
     * @return SDK所在的服务器IP地址。
     */

    public static String getLocalHostIP() {

        // The first call always sets localIP, so the lookup below runs once and later network
        // changes are not seen.
        if (localIP!=null) {
            return localIP;
        }

        String serverAddress;
        String defaultAddress = DEFAULT_IPV4_ADDRESS;
        // 尝试查找真实的网络配置
        InetAddress tempInetAddress = getLocalNetAddress();
        if (tempInetAddress != null) {
            serverAddress = tempInetAddress.getHostAddress();
        } else {
            try {
                serverAddress = InetAddress.getLocalHost().getHostAddress();
            } catch (UnknownHostException e) {
                serverAddress = DEFAULT_IPV4_ADDRESS;
            }
        }

        if (StringUtils.isBlank(serverAddress)) {
            serverAddress = defaultAddress;
        }

        // IPv6 results are compacted; for example, 0:0:0:0:0:0:0:1 is stored as ::1. IPv4 strings
        // are kept unchanged.
        if (isIPV6(serverAddress)){
            localIP  = updateIPV6Address(serverAddress);
        }
        else {
            localIP  = serverAddress;
        }

        return localIP;
    }


  private static String  localIP=null;


    /**
     * 返回一个规范的 IPV6 地址
     * 1. 每个域 16 位，表示为四个十六进制数。单个域中的前导零可能被省略。
     * 2. 一个连续的零序列可以用一对冒号取代。
     *
     * @param ip 一个 IPV6 地址
     * @return 一个规范的IPV6地址；不是 IPV6 地址时返回原地址
     */
    public static String updateIPV6Address(String ip) {
        // Only nodes spelled exactly "0" count as zero, and only one run is compressed. Trace for
        // fe80:0:0:0:6493:53ff:9094:e1d1: fe80: is appended, the run at index 1 ends before index
        // 4, one colon is added and i becomes 3. The loop resumes at 6493 and gives
        // fe80::6493:53ff:9094:e1d1.
        if (IPAddressUtil.isIPv6LiteralAddress(ip)) {
            StringBuilder resultIP = new StringBuilder();
            String tempIp = ip;
            // 如果地址里面包含作用域ID，则先截取作用域之前的IP地址。例如：fe80:0:0:0:6493:53ff:9094:e1d1%5，则先截取 %5 之前的 fe80:0:0:0:6493:53ff:9094:e1d1
            if (tempIp.contains("%")) {
                tempIp = tempIp.substring(0, tempIp.indexOf("%"));
            }
            String[] nodes = tempIp.split(NETNODE_DIVISION_SYMBOL);
            boolean isClearContinueZeroNode = true;
            for (int i = 0; i < nodes.length; i++) {
                if (i == nodes.length - 1) {
                    resultIP.append(nodes[i]);
                    continue;
                }
                // 连续多个零的情况下取一对冒号。
                if (nodes[i].equals("0") && isClearContinueZeroNode) {
                    // 如果后面一个节点不是 0 则冒号只添加一次。
                    {
                        int tep = i;
                        // A lone zero followed by a non-zero node is copied as is, so 1:0:2 stays
                        // 1:0:2. The flag stays set, so a later run can still be compressed.
                        if (!nodes[++tep].equals("0")) {
                            resultIP.append(nodes[i]).append(NETNODE_DIVISION_SYMBOL);
                            continue;
                        }
                        int j = i + 1;
                        for (; j < nodes.length; j++) {
                            if (!nodes[j].equals("0")) {
                                break;
                            }
                        }
                        if (i == 0) {
                           // 第一个节点连续省略 ，则添加两个冒号
                            resultIP.append(NETNODE_DIVISION_SYMBOL).append(NETNODE_DIVISION_SYMBOL);
                        } else {
                           // 中间连续省略 ，则添加一个冒号
                            resultIP.append(NETNODE_DIVISION_SYMBOL);
                        }
                        // j is the first non-zero index, so i = j - 1 lets the loop increment land
                        // on it. Clearing the flag writes any later zero run in full.
                        i = j - 1;
                        isClearContinueZeroNode = false;
                    }

                } else {
                    resultIP.append(nodes[i]).append(NETNODE_DIVISION_SYMBOL);
                }
            }
            return resultIP.toString();
        } else {
            return ip;
        }
    }
    /**
     * 网卡的初始的标识符。
     */
    private static final String NETWORK_CARK_INITIAL_SYMBOL = "%";

    /**
     * 判断一个地址是否是 IPV6 地址
     *
     * @param ip 给定的IP地址
     * @return true if the given address is an IPV6 address
     */
    public static boolean isIPV6(String ip) {
        if (StringUtils.isBlank(ip)) {
            return false;
        }
        int index;
        // Check if address is bracketed IPV6
        if (ip.length() > 0 && ip.charAt(0) == '[' && (index = ip.indexOf(']')) > 2) {
            // Extract the address part
            if (IPAddressUtil.isIPv6LiteralAddress(ip.substring(1, index))) {
                return true;
            }
        } else if (IPAddressUtil.isIPv6LiteralAddress(ip)) {
            return true;
        }
        return false;
    }


    /**
     * 寻找服务器真正的网络设备（网卡）。
     *
     * @return 服务器真正的网络设备（网卡）。
     */
    public static InetAddress getLocalNetAddress() {
        // Only an address found by the scan is cached. The getLocalHost fallback is not stored, so
        // later calls scan again until an interface qualifies.
        if (inetAddress != null) {
            return inetAddress;
        }
        InetAddress local = null;
        try {
            local = InetAddress.getLocalHost();
        } catch (UnknownHostException e1) {
            locLogger.warn("Tool.getLocalHost.UnknownHostException", e1);
        }
        try {
            // 遍历所有的网络接口
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                // 在所有的接口下再遍历IP
                NetworkInterface interfaceN = interfaces.nextElement();
                String netName = interfaceN.getName();
                String displayName = interfaceN.getDisplayName();
                // 范围过滤。过滤的网络设备有docker、br-、cni、tun、kube-、隧道适配器、ISATAP适配器
                if (netName.contains("docker") || netName.startsWith("br-") || netName.startsWith("cni")
                        || netName.startsWith("tun") || netName.startsWith("kube-")
                        || displayName.contains("Tunneling Adapter") || displayName.contains("ISATAP Adapter")) {
                    continue;
                }
                displayName = displayName.toLowerCase();
                // An interface must also be up, must not be loopback, virtual or point-to-point,
                // and must have no "vpn" or "wifi" in its lower-cased display name.
                if (!interfaceN.isLoopback() && !interfaceN.isVirtual() && interfaceN.isUp() && !interfaceN.isPointToPoint()
                        && displayName.indexOf("vpn") == -1 && displayName.indexOf("wifi") == -1) {
                    Enumeration<InetAddress> ienum = interfaceN.getInetAddresses();
                    while (ienum.hasMoreElements()) {
                        InetAddress ia = ienum.nextElement();
                        String hostAddress = ia.getHostAddress();
                        // 过滤掉IPV6地址与回环地址
                        if (hostAddress.equals(DEFAULT_IPV6_ADDRESS) || isIPV6(hostAddress)) {
                            continue;
                        }
                        // IPv4 addresses starting with 127 are skipped. The first address that
                        // passes both checks is cached and returned, so interface enumeration
                        // order decides the result.
                        if (IPAddressUtil.isIPv4LiteralAddress(hostAddress) && hostAddress.startsWith("127") && hostAddress.indexOf(':') == -1) {
                            continue;
                        }
                        inetAddress = ia;
                        return inetAddress;
                    }
                }
            }
        } catch (Exception e) {
            // A failure during the scan returns the cached address if one is set, otherwise the
            // getLocalHost result, which is null when that lookup also failed.
            return inetAddress != null ? inetAddress : local;
        }

        return inetAddress != null ? inetAddress : local;
    }

    /**
     * 获取本机的mac地址
     *
     * @return 本机的mac地址
     */
    public static String getLocalMACAddr() {
        String addr = "";
        byte[] macAddr = null;
        char[] macChars = null;
        try {
            // Any failure finding the interface or its hardware address is logged, and macChars
            // stays null, so an empty string is returned.
            NetworkInterface netInterface = NetworkInterface.getByInetAddress(getLocalNetAddress());
            macAddr = netInterface.getHardwareAddress();
            // 将字节数组转换为16进制形式
            if (macAddr != null) {
                macChars = Hex.encodeHex(macAddr);
            }
        } catch (Exception e) {
            locLogger.warn(e.getMessage(), e);
        }
        // Hex digits are joined in pairs with "-" on Windows and ":" elsewhere, with no separator
        // after the last pair. A six-byte address gives 12 lowercase digits, for example
        // 00:1a:2b:3c:4d:5e.
        for (int i = 1; macChars != null && i <= macChars.length; i++) {
            addr += macChars[i - 1];
            if (i % 2 == 0 && i < macChars.length) {//每隔两个字符串拼接一个“-”或者“：”
                if (SystemUtils.IS_OS_WINDOWS) {//如果为windows系统
                    addr += "-";
                } else {
                    addr += ":";
                }
            }
        }

        return addr;
    }


}
