/*
 * A mutable settings bean with working defaults, so a fresh instance can be used as it is. Setters
 * store any value, including null, with no checks.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * Settings of a buffer analysis. A distance is a number or a field expression (String).
 */
public class BufferAnalystParameter {

	/**
	 * The defaults are flat ends, 100 segments per semicircle, meters, and 10.0 on each side.
	 */
	private BufferEndType m_endType = BufferEndType.FLAT;
	private int m_semicircleLineSegment = 100;
	private BufferRadiusUnit m_radiusUnit = BufferRadiusUnit.Meter;
	/**
	 * Typed Object so that it can hold either a number or a String expression. The default is an
	 * autoboxed Double, so readers must check the runtime type.
	 */
	private Object m_leftDistance = 10.0;
	private Object m_rightDistance = 10.0;

	public BufferAnalystParameter() {
	}

	public BufferEndType getEndType() {
		return m_endType;
	}

	public void setEndType(BufferEndType value) {
		m_endType = value;
	}

	public int getSemicircleLineSegment() {
		return m_semicircleLineSegment;
	}

	/**
	 * No range check is made, so zero or a negative count is stored unchanged.
	 */
	public void setSemicircleLineSegment(int value) {
		m_semicircleLineSegment = value;
	}

	public BufferRadiusUnit getRadiusUnit() {
		return m_radiusUnit;
	}

	public void setRadiusUnit(BufferRadiusUnit value) {
		m_radiusUnit = value;
	}

	public Object getLeftDistance() {
		return m_leftDistance;
	}

	public void setLeftDistance(Object value) {
		m_leftDistance = value;
	}

	public Object getRightDistance() {
		return m_rightDistance;
	}

	public void setRightDistance(Object value) {
		m_rightDistance = value;
	}
}
