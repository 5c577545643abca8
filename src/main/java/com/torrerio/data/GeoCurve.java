/*
 * Wraps a native curve through a long handle. Constructors create, copy or adopt the native
 * object. Control points cross the JNI boundary as parallel x and y arrays. Dispose deletes the
 * native object only when this wrapper owns it.
 */
package com.torrerio.data;

/**
 * Curve geometry: a smooth curve fitted to its control points (at least 6).
 */
public class GeoCurve extends Geometry {

	public GeoCurve() {
		setHandle(GeoCurveNative.jni_New(), true);
	}

	public GeoCurve(GeoCurve curve) {
		if (curve == null || curve.getHandle() == 0) {
			String message = InternalResource.loadString("curve", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(GeoCurveNative.jni_Clone(curve.getHandle()), true);
		InternalHandleDisposable.makeSureNativeObjectLive(curve);
	}

	/**
	 * Wraps a native curve it does not own.
	 */
	GeoCurve(long handle) {
		setHandle(handle, false);
	}

	/**
	 * The control points; edits to the returned set are written back to this curve.
	 */
	public Point2Ds getControlPoints() {
		requireHandle("getControlPoints()");
		// The count is read first so both arrays match what the native call fills; a count of 0
		// yields an empty set.
		int count = GeoCurveNative.jni_GetControlPointCount(getHandle());
		double[] x = new double[count];
		double[] y = new double[count];
		GeoCurveNative.jni_GetControlPoints(getHandle(), x, y);
		Point2Ds points = new Point2Ds();
		for (int i = 0; i < count; i++) {
			points.add(new Point2D(x[i], y[i]));
		}
		return new Point2Ds(points, this);
	}

	public boolean setControlPoints(Point2Ds points) {
		requireHandle("setControlPoints(Point2Ds points)");
		// A null points throws NullPointerException here, before any native call.
		int count = points.getCount();
		double[] x = new double[count];
		double[] y = new double[count];
		for (int i = 0; i < count; i++) {
			Point2D point = points.getItem(i);
			x[i] = point.getX();
			y[i] = point.getY();
		}
		return GeoCurveNative.jni_SetControlPoints(getHandle(), x, y);
	}

	@Override
	public GeoCurve clone() {
		// Checked here so that a disposed curve fails before reaching the copy constructor's
		// argument check.
		requireHandle("clone()");
		return new GeoCurve(this);
	}

	@Override
	public void dispose() {
		// Wrappers built with the handle constructor are not disposable, so trying to delete a
		// borrowed curve throws instead.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// Repeated calls see handle 0 and do nothing.
		if (getHandle() != 0) {
			GeoCurveNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
