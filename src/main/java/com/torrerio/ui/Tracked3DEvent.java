package com.torrerio.ui;

import com.torrerio.data.Geometry3D;
import java.util.EventObject;

/**
 * Fired when tracking in a scene control ends. The three values follow the order of the 2D
 * TrackedEvent: length, angle, azimuth.
 */
public class Tracked3DEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * All values are final, so listeners only read them, unlike the z of Tracking3DEvent.
	 */
	private final Geometry3D m_geometry;
	private final double m_length;
	private final double m_angle;
	private final double m_azimuth;

	/**
	 * All three values are doubles, so swapped arguments still compile; keep the length, angle,
	 * azimuth order.
	 */
	public Tracked3DEvent(Object source, Geometry3D geometry, double length, double angle, double azimuth) {
		super(source);
		m_geometry = geometry;
		m_length = length;
		m_angle = angle;
		m_azimuth = azimuth;
	}

	public Geometry3D getGeometry() {
		return m_geometry;
	}

	public double getLength() {
		return m_length;
	}

	public double getAngle() {
		return m_angle;
	}

	public double getAzimuth() {
		return m_azimuth;
	}
}
