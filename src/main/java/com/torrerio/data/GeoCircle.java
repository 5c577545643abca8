/*
 * Circle geometry wrapping a native object through GeoCircleNative. The public constructor
 * validates the center and radius before creating the object. The copy constructor clones a live
 * circle, and the package constructor wraps a handle without owning it. convertToRegion builds a
 * new polygon region that the caller owns.
 */
package com.torrerio.data;

/**
 * Circle geometry, given by its center and radius.
 */
public class GeoCircle extends Geometry {

	public GeoCircle(Point2D center, double radius) {
		if (center == null) {
			String message = InternalResource.loadString("center", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Only a strictly positive radius passes: 0.0 or -1 throws, while 0.5 is accepted.
		if (radius <= 0) {
			String message = InternalResource.loadString("radius", "Global_ArgumentShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the center's x and y are copied, so later changes to center do not affect this
		// circle.
		setHandle(GeoCircleNative.jni_New(center.getX(), center.getY(), radius), true);
	}

	public GeoCircle(GeoCircle circle) {
		if (circle == null || circle.getHandle() == 0) {
			String message = InternalResource.loadString("circle", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(GeoCircleNative.jni_Clone(circle.getHandle()), true);
		InternalHandleDisposable.makeSureNativeObjectLive(circle);
	}

	/**
	 * Wraps a native circle it does not own.
	 */
	GeoCircle(long handle) {
		setHandle(handle, false);
	}

	/**
	 * A new region approximating the circle by a polygon of segmentCount sides (at least 2);
	 * null if the native side makes none.
	 */
	public GeoRegion convertToRegion(int segmentCount) {
		requireHandle("convertToRegion(int segmentCount)");
		// A segmentCount of 1 or less throws, so 2 is the smallest count accepted.
		if (segmentCount < 2) {
			String message = InternalResource.loadString("segmentCount", "Global_ArgumentOutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = GeoCircleNative.jni_ConvertToRegion(getHandle(), segmentCount);
		// A zero handle means no region was made, so null is returned rather than a wrapper around
		// 0.
		if (handle == 0) {
			return null;
		}
		GeoRegion region = new GeoRegion(handle);
		// Marked disposable so the caller can dispose the native region that jni_ConvertToRegion
		// created.
		region.setIsDisposable(true);
		return region;
	}

	@Override
	public GeoCircle clone() {
		requireHandle("clone()");
		return new GeoCircle(this);
	}

	@Override
	public void dispose() {
		// Circles wrapped by GeoCircle(long) are not disposable, so this throws instead of
		// deleting their native object.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			GeoCircleNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
