/*
 * An immutable event that fixes seven values at construction: a coordinate pair, a current and a
 * total length, an angle, an area and a Geometry. Every getter returns its field unchanged. None
 * of the numbers are checked, so any range or unit rules belong to the code that builds the event.
 */
package com.torrerio.ui;

import com.torrerio.data.Geometry;

import java.util.EventObject;

class TrackingEvent extends EventObject {
    private double m_x;
    private double m_y;
    private double m_length;
    private double m_totalLength;
    private double m_angle;
    private double m_area;
    private Geometry m_geometry;

    /**
     * All six numbers are positional doubles, so swapping length with totalLength, or angle with
     * area, still compiles.
     */
    public TrackingEvent(Object parent, double x, double y,
                         double length, double totalLength,
                         double angle, double area, Geometry geometry) {
        super(parent);
        m_x = x;
        m_y = y;
        m_length = length;
        m_totalLength = totalLength;
        m_angle = angle;
        m_area = area;
        m_geometry = geometry;
    }

    public double getX()
    {
        return m_x;
    }

    public double getY()
    {
        return m_y;
    }

    public double getLength()
    {
        return m_length;
    }

    public double getTotalLength()
    {
        return m_totalLength;
    }

    public double getAngle()
    {
        return m_angle;
    }

    public double getArea()
    {
        return m_area;
    }

    public Geometry getGeometry()
    {
        return m_geometry;
    }
}
