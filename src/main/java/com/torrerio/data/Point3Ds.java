package com.torrerio.data;

import java.util.ArrayList;

/**
 * An ordered collection of 3D points. Points are copied in and out, so changing a point given to or
 * taken from the collection does not change the collection.
 */
public class Point3Ds {
	private final ArrayList<Point3D> m_points = new ArrayList<Point3D>();

	public Point3Ds() {
	}

	public Point3Ds(Point3D[] points) {
		addRange(points);
	}

	public Point3Ds(Point3Ds points) {
		// points must not be null. toArray already copies each point, and addRange copies each one
		// again.
		addRange(points.toArray());
	}

	public int getCount() {
		return m_points.size();
	}

	public Point3D getItem(int index) {
		// max is inclusive (size - 1), so on an empty collection every index throws.
		checkIndex(index, m_points.size() - 1, "getItem(int index)");
		return m_points.get(index).clone();
	}

	public void setItem(int index, Point3D value) {
		checkIndex(index, m_points.size() - 1, "setItem(int index, Point3D value)");
		m_points.set(index, value.clone());
	}

	/**
	 * Appends a copy of the point and returns its index.
	 */
	public int add(Point3D point) {
		m_points.add(point.clone());
		return m_points.size() - 1;
	}

	/**
	 * Appends copies of the points and returns how many were added.
	 */
	public int addRange(Point3D[] points) {
		for (Point3D point : points) {
			m_points.add(point.clone());
		}
		// A null array or null element throws NullPointerException. Points copied before the null
		// element stay in the collection.
		return points.length;
	}

	public boolean insert(int index, Point3D point) {
		// max here is size, so index == getCount() is allowed and appends at the end.
		checkIndex(index, m_points.size(), "insert(int index, Point3D point)");
		m_points.add(index, point.clone());
		return true;
	}

	public boolean remove(int index) {
		checkIndex(index, m_points.size() - 1, "remove(int index)");
		m_points.remove(index);
		return true;
	}

	public void clear() {
		m_points.clear();
	}

	public Point3D[] toArray() {
		Point3D[] result = new Point3D[m_points.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = m_points.get(i).clone();
		}
		return result;
	}

	@Override
	public Point3Ds clone() {
		return new Point3Ds(this);
	}

	private static void checkIndex(int index, int max, String method) {
		if (index < 0 || index > max) {
			String message = InternalResource.loadString(method, "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}
}
