package com.torrerio.data.edu.util;

/**
 * The request body of an education licence file request: the product and the machine.
 */
public class EduLicenseInfo {
	/**
	 * All four fields start as null, and the setters store whatever they are given without checks.
	 */
	private String productId;
	private String version;
	private String mac;
	private String hostName;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
}
