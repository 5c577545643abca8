package com.torrerio.data;

/**
 * Kind of geodesic line (GeodesicLineParameter).
 */
public final class GeodesicLineType extends Enum {
	/**
	 * Private, so the constants declared here are the only instances.
	 */
	private GeodesicLineType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Great circle line: the shortest path between two points on the ellipsoid.
	 */
	public static final GeodesicLineType GREAT_CIRCLE = new GeodesicLineType(0, 0);
}
