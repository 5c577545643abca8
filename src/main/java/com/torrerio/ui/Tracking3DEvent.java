package com.torrerio.ui;

import com.torrerio.data.Geometry3D;
import java.util.EventObject;

/**
 * Fired while tracking in a scene control. After x, y and z the values follow the order of the 2D
 * TrackingEvent: length, angle, azimuth, area, total length. A listener may change z; the control
 * reads it back after the listeners have run.
 */
public class Tracking3DEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final double m_x;
	private final double m_y;
	/**
	 * Not final, because listeners may replace it through setZ.
	 */
	private double m_z;
	private final double m_length;
	private final double m_angle;
	private final double m_azimuth;
	private final double m_area;
	private final double m_totalLength;
	private final Geometry3D m_geometry;

	/**
	 * Nine doubles in a row, so a swap still compiles; keep x, y, z, then length, angle, azimuth,
	 * area, total length.
	 */
	public Tracking3DEvent(Object source, double x, double y, double z, double length, double angle, double azimuth, double area, double totalLength, Geometry3D geometry) {
		super(source);
		m_x = x;
		m_y = y;
		m_z = z;
		m_length = length;
		m_angle = angle;
		m_azimuth = azimuth;
		m_area = area;
		m_totalLength = totalLength;
		m_geometry = geometry;
	}

	public double getX() {
		return m_x;
	}

	public double getY() {
		return m_y;
	}

	public double getZ() {
		return m_z;
	}

	/**
	 * The only writable value; when several listeners set it, the last write is what the control
	 * reads back.
	 */
	public void setZ(double value) {
		m_z = value;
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

	public double getArea() {
		return m_area;
	}

	public double getTotalLength() {
		return m_totalLength;
	}

	public Geometry3D getGeometry() {
		return m_geometry;
	}
}
