/*
 * A mutable pair of double width and height, with a copy constructor, clone, value equality and
 * matching hashing.
 */
package com.torrerio.data;

/**
 * A width and a height.
 */
public class Size2D {
	private double m_width;
	private double m_height;

	public Size2D() {
	}

	public Size2D(double width, double height) {
		m_width = width;
		m_height = height;
	}

	public Size2D(Size2D size) {
		this(size.m_width, size.m_height);
	}

	public double getWidth() {
		return m_width;
	}

	public void setWidth(double value) {
		m_width = value;
	}

	public double getHeight() {
		return m_height;
	}

	public void setHeight(double value) {
		m_height = value;
	}

	/**
	 * clone goes through the copy constructor rather than super.clone(), so it needs no Cloneable.
	 */
	@Override
	public Size2D clone() {
		return new Size2D(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Size2D)) {
			return false;
		}
		Size2D size = (Size2D) obj;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so equals
		// stays in step with hashCode. Changing either field with a setter also changes the hash.
		return Double.compare(m_width, size.m_width) == 0 && Double.compare(m_height, size.m_height) == 0;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new double[]{m_width, m_height});
	}

	@Override
	public String toString() {
		return "{Width=" + m_width + ",Height=" + m_height + "}";
	}
}
