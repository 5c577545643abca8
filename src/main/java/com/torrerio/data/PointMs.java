package com.torrerio.data;

import java.util.ArrayList;

/**
 * An ordered collection of route points (PointM: x, y and measure). Points are copied in and out.
 */
public class PointMs {
	private final ArrayList<PointM> m_points = new ArrayList<PointM>();

	public PointMs() {
	}

	public int getCount() {
		return m_points.size();
	}

	public PointM getItem(int index) {
		// Valid indexes are 0 to size - 1, so on an empty collection every index throws.
		if (index < 0 || index >= m_points.size()) {
			String message = InternalResource.loadString("getItem(int index)", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return m_points.get(index).clone();
	}

	/**
	 * Appends a copy of the point and returns its index.
	 */
	public int add(PointM point) {
		// point must not be null; its copy, not point itself, is stored.
		m_points.add(point.clone());
		return m_points.size() - 1;
	}
}
