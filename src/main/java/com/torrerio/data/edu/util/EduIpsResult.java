/*
 * Holds the parsed reply of the server-list request. Gson fills the fields directly from JSON, and
 * the ips accessors copy the list both ways, so a caller's list and the stored list are separate
 * objects.
 */
package com.torrerio.data.edu.util;

import java.util.ArrayList;

public class EduIpsResult{
	private String message;
	private ArrayList<String> ips;
	private String des;
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public ArrayList<String> getIps() {
		// ips stays null when the response carries no such field
		if (ips == null) {
			return null;
		}
		// Returns a fresh copy, so changes made by the caller do not reach the stored list.
		ArrayList<String> list = new ArrayList<>();
		for(int i = 0; i < ips.size(); i++) {
			list.add(ips.get(i));
		}
		return list;
	}
	public void setIps(ArrayList<String> ips) {
		// Stores a copy of the argument. The argument must not be null, because ips.size() is
		// called on it.
		ArrayList<String> ipList = new ArrayList<>();
		for(int i = 0; i < ips.size(); i++) {
			ipList.add(ips.get(i));
		}
		this.ips = ipList;
	}
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
}
