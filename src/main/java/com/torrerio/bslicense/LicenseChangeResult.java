package com.torrerio.bslicense;

/**
 * The server's answer to a licence request (read from JSON).
 */
public class LicenseChangeResult {
	// feature IDs separated by ","
	private String featureIds;
	// the licence XML followed by its 16-character key; empty when no licence is granted
	private String licenseXml;
	private double cpuQuotaNumber;

	/**
	 * Comma-separated text, unlike the "_"-joined codes in the request; for example "3,7".
	 */
	public String getFeatureIds() {
		return featureIds;
	}

	public String getLicenseXml() {
		return licenseXml;
	}

	public double getCpuQuotaNumber() {
		return cpuQuotaNumber;
	}
}
