/*
 * Command-line check that prints the MAC address found by the same interface search as
 * RequestParas, always with hyphens between bytes.
 */
package com.torrerio.data;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.Locale;

public class TestMac {
	public TestMac() {
	}

	/**
	 * Lookup failures propagate out of main instead of being recorded.
	 */
	public static void main(String[] args) throws UnknownHostException,SocketException {
		   //获取本机 InetAddress 对象，如果操作系统安装了多个网络接口，那么需要通过其他方法来获得 InetAddress 对象
        InetAddress address = InetAddress.getLocalHost();
        //获取本机IP
        String ip = address.getHostAddress();
        //获取本机名称
        String hostname = address.getHostName().toString();
        //获取物理网卡地址

		   byte[] mac = getUsedMAC();
		   //物理网卡地址byte[] 数组按照一定的规则 （每个byte换算为16进制，如果是一位，前面补0;每个byte之间用"-"隔开 ）换算为字符串
		   String tempMacStr = "";
		   Formatter formatter = new Formatter();
		   for (int i=0;i<mac.length;i++){
		        // Formatter output accumulates, so the last toString is the full address, for
		        // example 0A-1B-2C-3D-4E-5F for six bytes.
		        tempMacStr = formatter.format(Locale.getDefault(), "%02X%s", mac[i], (i < mac.length - 1) ? "-" : "").toString();
		   }
		   formatter.close();

		 System.out.println(tempMacStr);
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
                    
            // The first interface that is up with a 6-byte address wins; otherwise the address
            // read from the last interface is kept.
            if(nwInterface.isUp() && nwInterface != null && mac != null&& mac.length==6){

                break;
            }
        }
                
    	//如果没有获取到MAC地址，使用getByInetAddress方法来获取
        if(mac!=null){
        	return mac;
        }else{
        	// The fallback uses the local host address's interface, then its first IP address
        	// bytes when it has no hardware address.
        	NetworkInterface netWorkInterface=NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
        	mac = netWorkInterface.getHardwareAddress();
        	if(mac==null){
        		mac=netWorkInterface.getInetAddresses().nextElement().getAddress();
        	}
        	return mac;
        }
    }
}
