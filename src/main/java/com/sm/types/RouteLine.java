package com.sm.types;

/**
 * Holds a route's geometry as GeoJSON LineString text and its length.
 */
public class RouteLine {
	private String geometry;
	/**
	 * The length is stored as given; this class sets no unit and makes no check on it.
	 */
	private double length;

	public String getGeometry() {
		return geometry;
	}
	public void setGeometry(String geometry) {
		this.geometry = geometry;
	}
	public double getLength() {
		return length;
	}
	public void setLength(double length) {
		this.length = length;
	}

}
