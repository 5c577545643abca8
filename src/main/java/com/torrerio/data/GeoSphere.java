/*
 * Wraps a native sphere through a handle: the constructors create or clone the native object and
 * store its handle, the getters and setters call GeoSphereNative after a zero-handle check, and
 * dispose deletes the native object. The no-argument constructor sets radius 1 and the origin as
 * position, which the position-and-radius constructor then overwrites through the setters.
 */
package com.torrerio.data;

public class GeoSphere extends Geometry3D {

	public GeoSphere() {
		super();
		long handle = GeoSphereNative.jni_New();
		this.setHandle(handle, true);
		// Must follow setHandle, because setRadius checks for a non-zero handle first.
		this.setRadius(1);
		this.setPosition(new Point3D(0, 0, 0));
	}

	public GeoSphere(GeoSphere geoSphere) {
		if (geoSphere == null) {
			String message = InternalResource.loadString("GeoSphere",
					"Global_ArgumentNull",
					"data_resources");
			// A null source throws NullPointerException, unlike GeoRoundRectangle's copy
			// constructor, which uses IllegalArgumentException.
			throw new NullPointerException(message);
		}

		long geoSphereHandle = InternalHandle.getHandle(geoSphere);
		if (geoSphereHandle == 0) {
			String message = InternalResource.loadString("GeoSphere",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = GeoSphereNative.jni_Clone(geoSphereHandle);
		super.setHandle(handle, true);
		InternalHandleDisposable.makeSureNativeObjectLive(geoSphere);

	}

	public GeoSphere(Point3D position, double radius) {
		// The defaults from this() are set first and then overwritten, so radius goes through
		// setRadius and must be greater than zero.
		this();
		this.setPosition(position);
		this.setRadius(radius);
	}

	GeoSphere(long handle) {
		this.setHandle(handle, false);
	}

	public Point3D getCenter() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCenter()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		double[] value = new double[3];
		GeoSphereNative.jni_GetCenter(getHandle(), value);
		return new Point3D(value[0], value[1], value[2]);
	}

	public double getRadius() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getRadius()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoSphereNative.jni_GetRadius(getHandle());
	}

	public void setRadius(double radius) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setRadius(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Zero and negative radii are refused, so any positive radius is accepted.
		if (radius <= 0) {
			String message = InternalResource.loadString("setRadius()",
					"Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalStateException(message);
		}

		GeoSphereNative.jni_SetRadius(getHandle(), radius);
	}

	@Override
	public GeoSphere clone() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return new GeoSphere(this);
	}

	/**
	 * 彻底释放<i>GeoSphere</i>及其占用的所有资源。
	 * 
	 */
	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A repeated dispose does nothing once the handle is zero.
		if (getHandle() != 0) {
			GeoSphereNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}

}
