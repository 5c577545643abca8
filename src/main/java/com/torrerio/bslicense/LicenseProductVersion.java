package com.torrerio.bslicense;

/**
 * Product version sent to the licence server.
 */
public enum LicenseProductVersion {
	/**
	 * getName returns the text "11i", which is what the server receives.
	 */
	V_11i("11i");

	private String name;

	LicenseProductVersion(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
