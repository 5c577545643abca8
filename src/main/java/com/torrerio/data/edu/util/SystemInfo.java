/*
 * Collects this machine's MAC address and host name once, in an eagerly created singleton, for the
 * license request. The constructor runs the platform's network listing command and takes the first
 * parsed hardware address that differs from an excluded value. It then looks up the local host
 * name. Each of the two falls back to an empty string when it fails. getSystemInfo returns that
 * one instance, so the setters change what every caller sees.
 */
package com.torrerio.data.edu.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemInfo {

	private String mac = "";
	private String name = "";
	/**
	 * Created while the class initializes, so the first use of SystemInfo runs the external
	 * command and the host lookup.
	 */
	private static SystemInfo systemInfo = new SystemInfo();
	// 操作系统为WINDOWS时使用的命令
    private String[] windowsCommand = { "ipconfig", "/all" };
    // 操作系统为LINUX时使用的命令
    private String[] linuxCommand = { "/sbin/ifconfig", "-a" };
    /**
     * Matches a whole line holding six two-digit hex pairs joined by dashes or colons. Because the
     * leading .* is greedy, group 1 is the last such run on the line. Case is ignored, so both
     * upper- and lower-case hex output match.
     */
    private Pattern macPattern = Pattern.compile(".*((:?[0-9a-f]{2}[-:]){5}[0-9a-f]{2}).*", Pattern.CASE_INSENSITIVE);
	private Logger logger = LoggerFactory.getLogger(SystemInfo.class);
	/**
	 * Instance field initializers run before this body, so the commands, the pattern and the
	 * logger are ready when getMacAddress is called.
	 */
	private SystemInfo() {
		mac = this.getMacAddress();
		try {
			name = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			logger.error(e.getMessage(), e);
		}
	}
	
	public ArrayList<String> getMacAddressList() throws IOException {
        final ArrayList<String> macAddressList = new ArrayList<String>();
        String[] command = null;
        final String os = System.getProperty("os.name");
        // Only OS names starting with Windows or Linux are handled. Any other system gets an empty
        // list after a warning.
        if (os.startsWith("Windows")) {
            command = windowsCommand;
        } else if (os.startsWith("Linux")) {
            command = linuxCommand;
        } else {
        	logger.warn("Unknow operating system:" + os);
        }
        if(command == null){
        	return macAddressList;
        }
        
        // Only standard output is read, and the loop ends when the command closes it.
        final Process process = Runtime.getRuntime().exec(command);
        BufferedReader bufReader = null;
        bufReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

        Matcher matcher;
        for (String line = null; (line = bufReader.readLine()) != null;) {
            matcher = macPattern.matcher(line);
            if (matcher.matches()) {
                String mac = matcher.group(1);
                // A 17-character run of six pairs and five separators becomes 12 hex digits,
                // keeping the original letter case.
                String formatStr = mac.replaceAll("[-:]", ""); // 去除"-"和":"号  
                macAddressList.add(formatStr);
            }
        }
        process.destroy();
        bufReader.close();
        return macAddressList;
    }
	
	public String getMacAddress() {
		String macAddress = "";
		StringBuffer bf = new StringBuffer();
		try {
			ArrayList<String> macAddressList = this.getMacAddressList();
            Iterator<String> it = macAddressList.iterator();
            while (it.hasNext()) {
                String string = (String) it.next();
                // Entries are checked in command output order, and the first one that differs from
                // this fixed value is returned. The comparison is case-sensitive.
                if (!string.equals("0000000000E0")) {
                    bf.append(string).toString();
                    return bf.toString();
                }
            }
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
		// Stays empty when no entry qualifies, when the OS is unsupported, or when the command
		// fails with an IOException.
		return macAddress;
	}
	
	/**
	 * Values are inserted as they are, so an empty MAC gives an empty mac element.
	 */
	public String toXml() {
		String xml = "<system>";
		xml += "<mac>"+mac+"</mac>";
		xml += "<name>"+name+"</name>";
		xml += "</system>";
		return xml;
	}
	
	public static SystemInfo getSystemInfo() {
		return systemInfo;
	}
    public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
