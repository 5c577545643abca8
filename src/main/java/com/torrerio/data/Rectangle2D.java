package com.torrerio.data;

/**
 * A rectangle with sides parallel to the axes, given by its left, bottom, right and top
 * coordinates (y grows upwards).
 */
public class Rectangle2D {
	/**
	 * Nothing keeps left <= right or bottom <= top; a flipped rectangle gives a negative width or
	 * height.
	 */
	private double m_left;
	private double m_bottom;
	private double m_right;
	private double m_top;

	public Rectangle2D() {
	}

	public Rectangle2D(double left, double bottom, double right, double top) {
		m_left = left;
		m_bottom = bottom;
		m_right = right;
		m_top = top;
	}

	public Rectangle2D(Rectangle2D rect) {
		this(rect.m_left, rect.m_bottom, rect.m_right, rect.m_top);
	}

	/**
	 * The empty rectangle: every coordinate at the lowest double, as the native side marks it.
	 * A new instance on each call.
	 */
	public static Rectangle2D getEMPTY() {
		// -Double.MAX_VALUE is the lowest finite double; Double.MIN_VALUE would be the smallest
		// positive one.
		return new Rectangle2D(-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
	}

	/**
	 * Empty when it has neither width nor height (this includes getEMPTY() and new Rectangle2D()).
	 */
	public boolean isEmpty() {
		// The negated comparisons also count a NaN width or height as none. A rectangle from 0 to
		// 5 across and 2 to 2 up has width 5, so it is not empty.
		return !(getWidth() > 0) && !(getHeight() > 0);
	}

	public double getLeft() {
		return m_left;
	}

	public void setLeft(double value) {
		m_left = value;
	}

	public double getBottom() {
		return m_bottom;
	}

	public void setBottom(double value) {
		m_bottom = value;
	}

	public double getRight() {
		return m_right;
	}

	public void setRight(double value) {
		m_right = value;
	}

	public double getTop() {
		return m_top;
	}

	public void setTop(double value) {
		m_top = value;
	}

	public double getWidth() {
		return m_right - m_left;
	}

	public double getHeight() {
		return m_top - m_bottom;
	}

	public Point2D getCenter() {
		return new Point2D((m_left + m_right) / 2, (m_bottom + m_top) / 2);
	}

	/**
	 * Whether the two rectangles overlap or touch.
	 */
	public boolean hasIntersection(Rectangle2D rect) {
		return rect.m_left <= m_right && rect.m_right >= m_left && rect.m_bottom <= m_top && rect.m_top >= m_bottom;
	}

	@Override
	public Rectangle2D clone() {
		return new Rectangle2D(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Rectangle2D)) {
			return false;
		}
		Rectangle2D rect = (Rectangle2D) obj;
		// Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, matching the
		// Arrays.hashCode used in hashCode.
		return Double.compare(m_left, rect.m_left) == 0 && Double.compare(m_bottom, rect.m_bottom) == 0
				&& Double.compare(m_right, rect.m_right) == 0 && Double.compare(m_top, rect.m_top) == 0;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new double[]{m_left, m_bottom, m_right, m_top});
	}

	@Override
	public String toString() {
		return "{Left=" + m_left + ",Bottom=" + m_bottom + ",Right=" + m_right + ",Top=" + m_top + "}";
	}
}
