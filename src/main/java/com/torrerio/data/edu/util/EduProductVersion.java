package com.torrerio.data.edu.util;

/**
 * Lists the product versions a license can be requested for. Its single constant's name is what
 * apply sends as the version.
 */
public enum EduProductVersion {
	V_9D("9D");
	
	private String name;
	private EduProductVersion(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
