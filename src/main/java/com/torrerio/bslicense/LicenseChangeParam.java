package com.torrerio.bslicense;

/**
 * The licence request sent to the server (as JSON): this machine, this process and the features
 * it asks for.
 */
public class LicenseChangeParam {
	/**
	 * There are only setters, so the object is filled field by field and then written out as JSON.
	 */
	private String ip;
	private String mac;
	private String hostName;
	private String productName;
	private String version;
	/**
	 * Together with the machine fields, the pid ties the request to this one process.
	 */
	private int pid;
	// feature IDs joined with "_"
	private String featureCodes;
	private double cpuQuota;
	private String caption;
	private String annotation;

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	/**
	 * For feature IDs 3 and 7, pass "3_7".
	 */
	public void setFeatureCodes(String featureCodes) {
		this.featureCodes = featureCodes;
	}

	public void setCpuQuota(double cpuQuota) {
		this.cpuQuota = cpuQuota;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setAnnotation(String annotation) {
		this.annotation = annotation;
	}
}
