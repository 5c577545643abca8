package com.torrerio.data;

/**
 * Type of a projected coordinate system.
 */
public final class PrjCoordSysType extends Enum {

	private PrjCoordSysType(int value, int ugcValue) {
		// The second number is the UGC value that setType sends to the native side and getType
		// reads back.
		super(value, ugcValue);
	}

	/** Plane coordinates not tied to the earth. */
	public static final PrjCoordSysType PCS_NON_EARTH = new PrjCoordSysType(0, 0);

	/** Geographic coordinates: longitude and latitude. */
	public static final PrjCoordSysType PCS_EARTH_LONGITUDE_LATITUDE = new PrjCoordSysType(1, 1);

	/** World Robinson projection. */
	public static final PrjCoordSysType PCS_WORLD_ROBINSON = new PrjCoordSysType(2, 2);
}
