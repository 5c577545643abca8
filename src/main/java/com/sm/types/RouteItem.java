/*
 * Plain data holder for one computed route from a household to one target: household and
 * wilkerstat ids, category id and name, route length, a geometry string, region id and name, an
 * infrastructure name and the insideDesaRegion flag.
 */
package com.sm.types;

/**
 * No logic or validation; unset numbers default to 0, strings to null and the flag to false, so a
 * zero id cannot be told apart from an unset one.
 */
public class RouteItem {
	private long household_id;
	private String geometry;
	private long wilkerstat_id;
	private long category_id;
	private double length;
	private boolean insideDesaRegion;
	private String category_name;
	private long region_id;
	private String region_name;
	private String infrastructure_name;
	
	public long getHousehold_id() {
		return household_id;
	}
	public void setHousehold_id(long household_id) {
		this.household_id = household_id;
	}
	public String getGeometry() {
		return geometry;
	}
	public void setGeometry(String geometry) {
		this.geometry = geometry;
	}
	public long getWilkerstat_id() {
		return wilkerstat_id;
	}
	public void setWilkerstat_id(long wilkerstat_id) {
		this.wilkerstat_id = wilkerstat_id;
	}
	public long getCategory_id() {
		return category_id;
	}
	public void setCategory_id(long category_id) {
		this.category_id = category_id;
	}
	public double getLength() {
		return length;
	}
	public void setLength(double length) {
		this.length = length;
	}
	public boolean isInsideDesaRegion() {
		return insideDesaRegion;
	}
	public void setInsideDesaRegion(boolean insideDesaRegion) {
		this.insideDesaRegion = insideDesaRegion;
	}
	public String getCategory_name() {
		return category_name;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public long getRegion_id() {
		return region_id;
	}
	public void setRegion_id(long region_id) {
		this.region_id = region_id;
	}
	public String getRegion_name() {
		return region_name;
	}
	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}
	public String getInfrastructure_name() {
		return infrastructure_name;
	}
	public void setInfrastructure_name(String infrastructure_name) {
		this.infrastructure_name = infrastructure_name;
	}
	
}
