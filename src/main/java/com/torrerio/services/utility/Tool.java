/*
 * Static helpers with no shared state. They compare strings and search arrays while tolerating
 * null, and parse strings into boolean, int and double with fallback defaults. The valueOf methods
 * turn numbers back into strings, mapping negatives to "". Other helpers find a non-loopback IPv4
 * address of the host, map ImageFormat values to file extensions, split "a<sep>b" text into two
 * ints, and delete directory trees. getLocalHostIP builds on getLocalNetAddress and
 * getExceptionMsg, and getSplittedIntValue builds on parseInt.
 */
package com.torrerio.services.utility;

import com.torrerio.services.commontypes.ImageFormat;

import java.io.File;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 工具类。
 * 
 *
 */
public class Tool implements Serializable{
	
	
	/**
	 * 比较两个字符串是否相等。c1与c2有顺序区别。
	 * @param c1
	 * @param c2
	 * @return 相等返回true;不相等返回false;
	 */
	public static boolean compareString(String c1, String c2) {
		// Two nulls count as equal, and a null c1 against a non-null c2 is unequal. A non-null c1
		// uses String.equals, which also gives false for a null c2.
		boolean isCompareOK = true;
		if(c1 != null){
			if(!c1.equals(c2)){
				isCompareOK = false;
			}
		}else{
			if(c2 != null){
					isCompareOK = false;
			}
		}
		return isCompareOK;
	}
	
	/**
	 * 获得{@link Exception}的stack描述
	 * @param errMsg
	 * @param e
	 * @return
	 */
	public static String getExceptionMsg(String errMsg, Exception e){
		String exceptionMsg = "";
		// Each stack frame becomes its own line after "errMsg：message". A null exception message
		// appears as the text "null".
		StackTraceElement[] trace = e.getStackTrace();
		for(int i = 0; i < trace.length; i++){
			exceptionMsg += "\n" + trace[i].toString();
		}
		return errMsg + "：" + e.getMessage() + exceptionMsg;
	}
	
	/**
	 * 判断字符串str是否被包含在数组中。
	 * @param ss
	 * @param str
	 * @return 存在则返回true；不存在则返回false;
	 */
	public static boolean isStrContainedInArray(String  str,String[]  ss)
	{
		// A null string or array gives false instead of throwing. Null elements in ss are harmless
		// because equals is called on str.
		if(null==ss ||null==str)
			return false;
		for(int i=0;i<ss.length;i++)
		{
			if(str.equals(ss[i]))
				return true;
		}
		return false;
	}
	
	/**
	 * 将字符串转换为boolean,默认为false;
	 * @param s
	 * @return 
	 */
	public static boolean parseBoolean(String s)
	{
		boolean result=false;
		// Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1" give false.
		if(s!=null && s.length()>0)
		{
			try{
				result=Boolean.valueOf(s);
			}catch(Exception e){
				
			}
		}
		return result;
	}
	
	/**
	 * 将字符串转换为double,默认为-1;
	 * @param s
	 * @return 
	 */
	public static double parseDouble(String s)
	{
		// -1 is also the failure result, so an input of "-1" cannot be told apart from unparsable
		// text such as "abc".
		double result=-1;
		if(s!=null && s.length()>0)
		{
			try{
				result=Double.parseDouble(s);
			}catch(Exception e){}
		}
		return result;
	}
	
	/**
	 * 将字符串转换为int,默认为-1;
	 * @param s
	 * @return 
	 */
	public static int parseInt(String s)
	{
		int result=-1;
		if(s!=null && s.length()>0)
		{
			try{
				result=Integer.parseInt(s);
			}catch(Exception e){}
		}
		return result;
	}
	
	/**
	 * 将double值转换为字符串,负数对应""
	 * @param v
	 * @return 
	 */
	public static String valueOf(double v)
	{
		String s="";
		// Negative values, including the -1 from a failed parse, become "", so a missing number
		// round-trips as an empty string.
		if( v>=0)
			s=String.valueOf(v);
		
		return s;
	}
	
	/**
	 * 将int值转换为字符串,负数对应"";
	 * @param v
	 * @return 
	 */
	public static String valueOf(int v)
	{
		String result="";
		if(v >= 0)
			result=String.valueOf(v);
		return result;
	}
	
	
	/**
	 * 获取本机的IP地址，防止返回回环地址(127.0.0.1)

	 * @return ip -如果存在，那么返回inetaddress对象。否则，返回null
	 * 
	 */
	public static InetAddress getLocalNetAddress() {
		try {
			Enumeration<NetworkInterface> nifs = NetworkInterface
					.getNetworkInterfaces();
			while (nifs.hasMoreElements()) {
				NetworkInterface nif = nifs.nextElement();
				Enumeration<InetAddress> addresses = nif.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress ip = addresses.nextElement();
					String hostAddress = ip.getHostAddress().toString();
					if(hostAddress.startsWith("127")){
						continue;
					}
					// Loopback addresses (127.x) are skipped above, and addresses containing ':'
					// are IPv6 and skipped here. The result is the first non-loopback IPv4 address
					// in enumeration order.
					if (hostAddress.indexOf(":") == -1) {
						return ip;
					}

				}
			}
		} catch (Exception e) {
			System.err.println(e);
			e.printStackTrace();
			return null;
		}
		return null;
	}
	
	/**
	 * 获取本机IP地址
	 * @return
	 */
	public static String getLocalHostIP(){
		String ip = null;
		InetAddress addr = getLocalNetAddress();
		if (addr != null) {
			ip = addr.getHostAddress();
		} else {
			try{
				addr = InetAddress.getLocalHost();
				ip = addr.getHostAddress();
			}catch(Exception e){
				String errMsg = Tool.getExceptionMsg("Server.start.getLocalHost.exception", e);
				System.out.println(errMsg);
			}
		}
		if (ip == null) {
			ip="127.0.0.1";
			System.out.println("Server.start.getLocalHost.failed:" + ip);
		}
		return ip;
	}
	
	/**
	 * 获得{@link ImageFormat}对应的图片文件后缀
	 * @param imgFormat
	 * @return
	 */
	public static String getImageFilePostfix(ImageFormat imgFormat){
    	// A null or unlisted format keeps the initial "png".
    	String postfix = "png";
    	if(ImageFormat.DEFAULT.equals(imgFormat)){
    		postfix = "png";//默认就是png
    	}else if(ImageFormat.PNG.equals(imgFormat)){
    		postfix = "png";
    	}else if(ImageFormat.JPG.equals(imgFormat)){
    		postfix = "jpg";
    	}else if(ImageFormat.BMP.equals(imgFormat)){
    		postfix = "bmp";
    	}else if(ImageFormat.TIFF.equals(imgFormat)){
    		postfix = "tiff";
    	}else if(ImageFormat.GIF.equals(imgFormat)){
    		postfix = "gif";
    	}
		return postfix;
	}
	
	/**
	 * 使用separator作为整型值的分隔符，将字符串拆成2个整数，如果拆分后不是2个数，则返回null
	 * @param value
	 * @param separator
	 * @return
	 */
	public static int[] getSplittedIntValue(String value, char separator) {
		if (value == null || value.length() == 0) {
			return null;
		}
		int[] result = new int[2];
		String[] splitArray = value.split("" + separator);
		// The separator is used as a regular expression. Extra parts are ignored, so "3x4x5" with
		// 'x' gives {3,4}, and a non-numeric part becomes -1, so "3xa" gives {3,-1}.
		if (splitArray == null || splitArray.length < 2) {
			return null;
		}
		result[0] = Tool.parseInt(splitArray[0]);
		result[1] = Tool.parseInt(splitArray[1]);
		return result;
	}
	
	/**
	 * 使用separator作为十六进制整型值的分隔符，将字符串拆成2个十六进制整数，如果拆分后不是2个数，则返回null
	 * @param value
	 * @param separator
	 * @return
	 */
	public static int[] getSplittedHexIntValue(String value, char separator){
		if (value == null || value.length() == 0) {
			return null;
		}
		int[] result = new int[2];
		String[] splitArray = value.split("" + separator);
		if (splitArray == null || splitArray.length < 2) {
			return null;
		}
		// Parts are parsed as base 16, so "ff:10" with ':' gives {255,16}. A non-hex part throws
		// NumberFormatException instead of yielding -1.
		result[0] = Integer.parseInt(splitArray[0], 16);
		result[1] = Integer.parseInt(splitArray[1], 16);
		return result;
	}
	
	/**
	 * 删除某一目录
	 * @param pathname 待删除的目录名称
	 * @return
	 */
	public static boolean deleteDir(File pathname) {
		boolean mark = true;
		if (pathname.exists()) {
			File[] sourceFiles = pathname.listFiles();
			// Children are removed first because File.delete fails on a non-empty directory. mark
			// is ANDed with each child's result, so one failure makes the result false while the
			// walk continues.
			if (sourceFiles != null) {
				for (int i = 0; i < sourceFiles.length; i++) {
					if (sourceFiles[i].isDirectory()) {
						mark &= deleteDir(sourceFiles[i]);
					} else if (sourceFiles[i].isFile()) {
						mark &= sourceFiles[i].delete();
					} else {
						mark = false;
					}
				}

			}
			pathname.delete();
		}
		return mark;
	}
	
}
