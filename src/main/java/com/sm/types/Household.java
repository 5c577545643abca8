/*
 * Plain holder for one household row. Each field starts at its Java default (0, 0.0 or null) until
 * its setter runs, and each setter stores its argument as given without checking it.
 */
package com.sm.types;

import java.sql.Timestamp;

/**
 * Holds one household read from the Postgres household table: its id, coordinates (EPSG:4326),
 * area and timestamps.
 */
public class Household {
	/**
	 * A primitive long, so an id that was never set reads as 0 rather than null.
	 */
	private long id;
	private double longitude;
	private double latitude;
	private String area_id;
	/**
	 * Both timestamps stay null until set, since java.sql.Timestamp is an object type.
	 */
	private Timestamp create_time;
	private Timestamp update_time;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	public void setCreate_time(Timestamp create_time) {
		this.create_time = create_time;
	}
	public void setUpdate_time(Timestamp update_time) {
		this.update_time = update_time;
	}

}
