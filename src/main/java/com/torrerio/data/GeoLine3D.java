package com.torrerio.data;

/**
 * 3D line geometry: one or more parts, each an ordered list of 3D points (at least 2).
 */
public class GeoLine3D extends Geometry3D {

	public GeoLine3D() {
		setHandle(GeoLine3DNative.jni_New(), true);
	}

	/**
	 * A line of one part made of points.
	 */
	public GeoLine3D(Point3Ds points) {
		this();
		addPart(points);
	}

	public GeoLine3D(GeoLine3D line) {
		// A null line and a disposed one are both reported as a null argument.
		if (line == null || line.getHandle() == 0) {
			String message = InternalResource.loadString("line", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(GeoLine3DNative.jni_Clone(line.getHandle()), true);
		// Keeps the source reachable until the native clone has read its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(line);
	}

	/**
	 * Wraps a native 3D line it does not own.
	 */
	GeoLine3D(long handle) {
		// Not owned: dispose() throws instead of freeing it.
		setHandle(handle, false);
	}

	public int getPartCount() {
		requireHandle("getPartCount()");
		return GeoLine3DNative.jni_GetPartCount(getHandle());
	}

	/**
	 * A copy of the points of part index.
	 */
	public Point3Ds getPart(int index) {
		requireHandle("getPart(int index)");
		if (index < 0 || index >= getPartCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// The arrays are sized from the native point count because jni_GetPart fills them in
		// place.
		int count = GeoLine3DNative.jni_GetPartPointCount(getHandle(), index);
		double[] x = new double[count];
		double[] y = new double[count];
		double[] z = new double[count];
		GeoLine3DNative.jni_GetPart(getHandle(), index, x, y, z);
		// A fresh Point3Ds, so edits to it do not change this line.
		Point3Ds points = new Point3Ds();
		for (int i = 0; i < count; i++) {
			points.add(new Point3D(x[i], y[i], z[i]));
		}
		return points;
	}

	/**
	 * Appends a part; returns its index, or -1 if the native side refused it.
	 */
	public int addPart(Point3Ds points) {
		requireHandle("addPart(Point3Ds points)");
		if (points == null || points.getCount() < 2) {
			String message = InternalResource.loadString("points", "GeoLine_InvalidPointsLength", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int count = points.getCount();
		double[] x = new double[count];
		double[] y = new double[count];
		double[] z = new double[count];
		for (int i = 0; i < count; i++) {
			Point3D point = points.getItem(i);
			x[i] = point.getX();
			y[i] = point.getY();
			z[i] = point.getZ();
		}
		// No part wrappers are kept here, so the native index or -1 is returned as is.
		return GeoLine3DNative.jni_AddPart(getHandle(), x, y, z);
	}

	@Override
	public GeoLine3D clone() {
		requireHandle("clone()");
		return new GeoLine3D(this);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			GeoLine3DNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
