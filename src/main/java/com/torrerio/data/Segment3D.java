package com.torrerio.data;

/**
 * A line segment in 3D space, from a start point to an end point.
 */
public class Segment3D {
	private Point3D m_startPoint;
	private Point3D m_endPoint;

	public Segment3D(Point3D startPoint, Point3D endPoint) {
		// Both points are copied on the way in and on the way out, so callers cannot change the
		// segment through them.
		m_startPoint = new Point3D(startPoint);
		m_endPoint = new Point3D(endPoint);
	}

	public Point3D getStartPoint() {
		return new Point3D(m_startPoint);
	}

	public Point3D getEndPoint() {
		return new Point3D(m_endPoint);
	}
}
