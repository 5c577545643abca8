package com.sm.types;

/**
 * Holds one village (desa) region: its code and name.
 */
public class Desa {
	/**
	 * Both fields stay null until their setters run, and neither setter checks its value.
	 */
	private String region_code;
	private String region_name;

	public String getRegion_code() {
		return region_code;
	}
	public void setRegion_code(String region_code) {
		this.region_code = region_code;
	}
	public String getRegion_name() {
		return region_name;
	}
	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

}
