package com.torrerio.bslicense;

import java.util.EventObject;

/**
 * A licence answer of the server: the features, the licence XML (empty when the licence is taken
 * back) and the CPU quota.
 */
public class LicenseChangeEvent extends EventObject {

	/**
	 * The array is kept by reference, so a listener that changes it changes what getFeatureIds
	 * returns to every other listener.
	 */
	private final int[] featureIds;
	private final String licenseXml;
	private final double cpuQuotaNumber;
	/**
	 * Read this first: it tells a grant, a take-back and a lost connection apart.
	 */
	private final LicenseChangeType licenseChangeType;

	public LicenseChangeEvent(Object source, int[] featureIds, String licenseXml, double cpuQuotaNumber,
			LicenseChangeType licenseChangeType) {
		super(source);
		this.featureIds = featureIds;
		this.licenseXml = licenseXml;
		this.cpuQuotaNumber = cpuQuotaNumber;
		this.licenseChangeType = licenseChangeType;
	}

	public int[] getFeatureIds() {
		return featureIds;
	}

	public String getLicenseXml() {
		return licenseXml;
	}

	public double getCpuQuotaNumber() {
		return cpuQuotaNumber;
	}

	public LicenseChangeType getLicenseChangeType() {
		return licenseChangeType;
	}
}
