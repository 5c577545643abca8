package com.torrerio.data;

/**
 * Route line: a line whose points carry a measure (PointM), such as the distance along a route.
 */
public class GeoLineM extends Geometry {

	public GeoLineM() {
		setHandle(GeoLineMNative.jni_New(), true);
	}

	/**
	 * Copies the native line into a new object owned by this wrapper. A null or disposed source is
	 * rejected before jni_Clone sees its handle.
	 */
	public GeoLineM(GeoLineM line) {
		if (line == null || line.getHandle() == 0) {
			String message = InternalResource.loadString("line", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(GeoLineMNative.jni_Clone(line.getHandle()), true);
		// Keeps the source reachable until jni_Clone has returned, so its native line cannot be
		// freed during the call.
		InternalHandleDisposable.makeSureNativeObjectLive(line);
	}

	/**
	 * Wraps a native route line it does not own.
	 */
	GeoLineM(long handle) {
		setHandle(handle, false);
	}

	public int getPartCount() {
		requireHandle("getPartCount()");
		return GeoLineMNative.jni_GetPartCount(getHandle());
	}

	/**
	 * A copy of the points of part index.
	 */
	public PointMs getPart(int index) {
		requireHandle("getPart(int index)");
		// The index is checked on the Java side, so a bad index never reaches the native part
		// calls. With 3 parts, valid indexes are 0 to 2.
		if (index < 0 || index >= getPartCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// The three arrays are sized from this count so jni_GetPart can fill x, y and m side by
		// side.
		int count = GeoLineMNative.jni_GetPartPointCount(getHandle(), index);
		double[] x = new double[count];
		double[] y = new double[count];
		double[] m = new double[count];
		GeoLineMNative.jni_GetPart(getHandle(), index, x, y, m);
		PointMs points = new PointMs();
		for (int i = 0; i < count; i++) {
			points.add(new PointM(x[i], y[i], m[i]));
		}
		return points;
	}

	/**
	 * Appends a part; returns its index, or -1 if the native side refused it.
	 */
	public int addPart(PointMs points) {
		requireHandle("addPart(PointMs points)");
		// A part needs at least two points; a single point or none is rejected.
		if (points == null || points.getCount() < 2) {
			String message = InternalResource.loadString("points", "GeoLine_InvalidPointsLength", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int count = points.getCount();
		double[] x = new double[count];
		double[] y = new double[count];
		double[] m = new double[count];
		for (int i = 0; i < count; i++) {
			PointM point = points.getItem(i);
			x[i] = point.getX();
			y[i] = point.getY();
			m[i] = point.getM();
		}
		return GeoLineMNative.jni_AddPart(getHandle(), x, y, m);
	}

	/**
	 * A new line of the same points, without measures; null if the native side makes none.
	 */
	public GeoLine convertToLine() {
		requireHandle("convertToLine()");
		long handle = GeoLineMNative.jni_ConvertToLine(getHandle());
		if (handle == 0) {
			return null;
		}
		GeoLine line = new GeoLine(handle);
		// The converted line is a new native object held only by the caller, so it is made
		// disposable.
		line.setIsDisposable(true);
		return line;
	}

	protected static void clearHandle(GeoLineM line) {
		line.clearHandle();
	}

	@Override
	public GeoLineM clone() {
		requireHandle("clone()");
		return new GeoLineM(this);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose finds handle 0 and does nothing.
		if (getHandle() != 0) {
			GeoLineMNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
