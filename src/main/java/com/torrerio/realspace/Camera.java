package com.torrerio.realspace;

import com.torrerio.data.AltitudeMode;

/**
 * The camera of a 3D scene: where it stands (longitude and latitude in degrees, altitude), how
 * its altitude is read, where it looks (heading in degrees) and how far it leans (tilt in degrees,
 * 0 looking straight down).
 */
public class Camera {
	/**
	 * All fields are final, so a Camera never changes after construction. The altitude mode is
	 * stored as given, null included.
	 */
	private final double m_longitude;
	private final double m_latitude;
	private final double m_altitude;
	private final AltitudeMode m_altitudeMode;
	private final double m_heading;
	private final double m_tilt;

	public Camera(double longitude, double latitude, double altitude, AltitudeMode altitudeMode, double heading,
			double tilt) {
		m_longitude = longitude;
		m_latitude = latitude;
		m_altitude = altitude;
		m_altitudeMode = altitudeMode;
		m_heading = heading;
		m_tilt = tilt;
	}

	public double getLongitude() {
		return m_longitude;
	}

	public double getLatitude() {
		return m_latitude;
	}

	public double getAltitude() {
		return m_altitude;
	}

	public AltitudeMode getAltitudeMode() {
		return m_altitudeMode;
	}

	public double getHeading() {
		return m_heading;
	}

	public double getTilt() {
		return m_tilt;
	}

	/**
	 * The distance along the line of sight from a camera at altitude, tilted by tilt degrees, down
	 * to the ground: altitude / cos(tilt). The inverse of computeAltitude. A camera looking level
	 * (cos(tilt) 0) has no such distance; the altitude is kept then.
	 */
	static double computeDistance(double altitude, double tilt) {
		double cos = Math.cos(Math.toRadians(tilt));
		// Below 1e-12 the cosine counts as zero. At tilt 90 it is about 6e-17, and dividing by it
		// would give an enormous distance.
		if (Math.abs(cos) < 1e-12) {
			return altitude;
		}
		// For example, altitude 1000 at tilt 60 has cos 0.5 and gives distance 2000.
		return altitude / cos;
	}

	/**
	 * The altitude of a camera tilted by tilt degrees that is distance away from the ground along
	 * its line of sight: distance * cos(tilt). The inverse of computeDistance.
	 */
	static double computeAltitude(double distance, double tilt) {
		double cos = Math.cos(Math.toRadians(tilt));
		if (Math.abs(cos) < 1e-12) {
			return distance;
		}
		// For example, distance 2000 at tilt 60 gives altitude 1000, which undoes computeDistance.
		return distance * cos;
	}
}
