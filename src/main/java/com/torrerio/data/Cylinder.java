/*
 * Wraps a native cylinder entity held through a long handle. Callers can create one empty, from
 * dimensions or as a copy, then read and change its top radius, bottom radius and height through
 * CylinderNative calls. Every accessor throws IllegalStateException once the handle is zero.
 * dispose deletes the native object and zeroes the handle, and clone builds a new wrapper around a
 * native copy.
 */
package com.torrerio.data;

/**
 * A cylinder entity for CSG modeling, defined by its top radius, bottom radius and height.
 */
public class Cylinder extends CSGEntity {

	public Cylinder() {
		setHandle(CylinderNative.jni_New(), true);
	}

	/**
	 * Package-private; it wraps an existing handle and passes false to setHandle, unlike the
	 * public constructors, which pass true. dispose checks getIsDisposable before it deletes
	 * anything.
	 */
	Cylinder(long handle) {
		setHandle(handle, false);
	}

	/**
	 * Copy constructor.
	 * 
	 * @param cylinderEntity the cylinder to copy
	 */
	public Cylinder(Cylinder cylinderEntity) {

		// Unlike the grid info copy constructor, a null argument here raises
		// IllegalArgumentException, and so does a source whose handle is zero.
		if (cylinderEntity == null) {
			String message = null;
			message = InternalResource.loadString("bendingCylindricalEntity", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle;
		handle = InternalHandle.getHandle(cylinderEntity);
		if (handle == 0) {
			String message = null;
			message = InternalResource.loadString("bendingCylindricalEntity", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(CylinderNative.jni_Clone(handle), true);
		InternalHandleDisposable.makeSureNativeObjectLive(cylinderEntity);
	}


	/**
	 * Each dimension must be strictly positive, checked top radius first. For example, (1.0, 0.0,
	 * 2.0) passes the first test and fails on the bottom radius, before any native object is
	 * created.
	 */
	public Cylinder(double dTopRadius, double dBottomRadius, double dHeight){

		if (dTopRadius <= 0) {
			String message = null;
			message = InternalResource.loadString("dTopRadius", "GeoBox_LengthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (dBottomRadius <= 0) {
			String message = null;
			message = InternalResource.loadString("dBottomRadius", "GeoBox_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (dHeight <= 0) {
			String message = null;
			message = InternalResource.loadString("dHeight", "GeoBox_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(CylinderNative.jni_New1(dTopRadius, dBottomRadius, dHeight),true);
	}

	public double getTopRadius() {
		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("getTopRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return CylinderNative.jni_GetTopRadius(getHandle());
	}

	/**
	 * Unlike the dimension constructor, the setters forward the value to native code without a
	 * range check.
	 */
	public void setTopRadius(double value) {
		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("setTopRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		CylinderNative.jni_SetTopRadius(getHandle(), value);
	}

	public double getBottomRadius() {
		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("getBottomRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return CylinderNative.jni_GetBottomRadius(getHandle());
	}

	public void setBottomRadius(double value) {
		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("setBottomRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		CylinderNative.jni_SetBottomRadius(getHandle(), value);
	}

	public double getHeight() {
		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return CylinderNative.jni_GetHeight(getHandle());
	}

	public void setHeight(double value) {
		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("setHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		CylinderNative.jni_SetHeight(getHandle(), value);
	}

	@Override
	public Cylinder clone(){
		// After the disposed check this is just the copy constructor, so the copy gets its own
		// native clone and passes true to setHandle.
		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		return new Cylinder(this);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = null;
			message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A zero handle makes a repeated dispose a no-op, while the disposable check still runs
		// first and throws on every call for a non-disposable wrapper.
		if (getHandle() != 0) {
			CylinderNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}
}
