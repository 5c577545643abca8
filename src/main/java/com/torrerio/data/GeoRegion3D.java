package com.torrerio.data;

/**
 * 3D region geometry. Only the wrapping of a native 3D region is written here: the analysts hand
 * it to the engine and get it back from it.
 */
public class GeoRegion3D extends Geometry3D {

	public GeoRegion3D() {
		// Passing true makes this instance the owner of the new native region.
		setHandle(GeoRegion3DNative.jni_New(), true);
	}

	/**
	 * Wraps a native 3D region it does not own.
	 */
	GeoRegion3D(long handle) {
		// Passing false means this wrapper does not own the native region it wraps.
		setHandle(handle, false);
	}

	public int getPartCount() {
		requireHandle("getPartCount()");
		return GeoRegion3DNative.jni_GetPartCount(getHandle());
	}

	/**
	 * A copy of the points of part index.
	 */
	public Point3Ds getPart(int index) {
		requireHandle("getPart(int index)");
		// The upper bound is read from the native part count at call time. An index equal to that
		// count is out of range; with 2 parts, only indexes 0 and 1 are valid.
		if (index < 0 || index >= getPartCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// The three arrays are sized from the native point count before jni_GetPart fills them. A
		// part of 4 points gives three arrays of length 4.
		int count = GeoRegion3DNative.jni_GetPartPointCount(getHandle(), index);
		double[] x = new double[count];
		double[] y = new double[count];
		double[] z = new double[count];
		GeoRegion3DNative.jni_GetPart(getHandle(), index, x, y, z);
		Point3Ds points = new Point3Ds();
		for (int i = 0; i < count; i++) {
			points.add(new Point3D(x[i], y[i], z[i]));
		}
		return points;
	}

	/**
	 * Appends a part of at least three points; returns its index, or -1 if the native side
	 * refused it.
	 */
	public int addPart(Point3Ds points) {
		requireHandle("addPart(Point3Ds points)");
		// Both a null list and one with fewer than three points throw IllegalArgumentException, so
		// a two-point list is rejected here.
		if (points == null || points.getCount() < 3) {
			String message = InternalResource.loadString("points", "GeoRegion_InvalidPointsLength", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int count = points.getCount();
		double[] x = new double[count];
		double[] y = new double[count];
		double[] z = new double[count];
		// The points are split into three parallel arrays, and index i of each holds point i.
		for (int i = 0; i < count; i++) {
			Point3D point = points.getItem(i);
			x[i] = point.getX();
			y[i] = point.getY();
			z[i] = point.getZ();
		}
		return GeoRegion3DNative.jni_AddPart(getHandle(), x, y, z);
	}

	/**
	 * A 3D model made from the region; the caller owns it.
	 */
	public GeoModel3D convertToGeoModel3D(boolean isClosed) {
		requireHandle("convertToGeoModel3D(boolean isClosed)");
		// The native result is wrapped through createInstance and cast to GeoModel3D.
		return (GeoModel3D) createInstance(GeoRegion3DNative.jni_ConvertToGeoModel3D(getHandle(), isClosed));
	}
}
