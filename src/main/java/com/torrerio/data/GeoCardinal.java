/*
 * Cardinal curve geometry backed by a native object reached through GeoCardinalNative. Control
 * points cross the boundary as parallel x and y double arrays. getControlPoints sizes the arrays
 * from the native count, fills them, and returns a Point2Ds bound to this curve. setControlPoints
 * flattens a Point2Ds the same way and returns the native success flag.
 */
package com.torrerio.data;

/**
 * Cardinal spline: a smooth curve through all its control points (at least 2).
 */
public class GeoCardinal extends Geometry {

	public GeoCardinal() {
		setHandle(GeoCardinalNative.jni_New(), true);
	}

	public GeoCardinal(GeoCardinal curve) {
		// A null curve and a disposed curve (handle 0) are both rejected with the same
		// argument-null message.
		if (curve == null || curve.getHandle() == 0) {
			String message = InternalResource.loadString("curve", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The clone gets its own owned handle. makeSureNativeObjectLive keeps curve referenced
		// until after the native clone.
		setHandle(GeoCardinalNative.jni_Clone(curve.getHandle()), true);
		InternalHandleDisposable.makeSureNativeObjectLive(curve);
	}

	/**
	 * Wraps a native curve it does not own.
	 */
	GeoCardinal(long handle) {
		setHandle(handle, false);
	}

	/**
	 * The control points; edits to the returned set are written back to this curve.
	 */
	public Point2Ds getControlPoints() {
		requireHandle("getControlPoints()");
		int count = GeoCardinalNative.jni_GetControlPointCount(getHandle());
		double[] x = new double[count];
		double[] y = new double[count];
		// The arrays must already have length count, because the native call fills them in place.
		GeoCardinalNative.jni_GetControlPoints(getHandle(), x, y);
		Point2Ds points = new Point2Ds();
		for (int i = 0; i < count; i++) {
			points.add(new Point2D(x[i], y[i]));
		}
		return new Point2Ds(points, this);
	}

	public boolean setControlPoints(Point2Ds points) {
		requireHandle("setControlPoints(Point2Ds points)");
		// A null points throws NullPointerException here. An empty set sends two zero-length
		// arrays to the native side.
		int count = points.getCount();
		double[] x = new double[count];
		double[] y = new double[count];
		for (int i = 0; i < count; i++) {
			Point2D point = points.getItem(i);
			x[i] = point.getX();
			y[i] = point.getY();
		}
		return GeoCardinalNative.jni_SetControlPoints(getHandle(), x, y);
	}

	@Override
	public GeoCardinal clone() {
		requireHandle("clone()");
		return new GeoCardinal(this);
	}

	@Override
	public void dispose() {
		// Wrappers made by GeoCircle(long)-style package constructors, here GeoCardinal(long), are
		// not disposable and throw.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			GeoCardinalNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
