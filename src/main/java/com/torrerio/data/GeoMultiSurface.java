/*
 * Wraps a native multi-surface object behind a long handle and forwards each query and edit to the
 * static methods of GeoMultiSurfaceNative. Every public method except dispose first checks that
 * the handle is nonzero and throws IllegalStateException otherwise, so calls on a disposed wrapper
 * fail in Java before reaching native code. Counting, adding, removing and fetching parts all go
 * through the native handle, and the Java object keeps no list of parts of its own. Copies come
 * from jni_Clone, and conversion to a region produces a separate GeoRegion wrapper around a new
 * handle.
 */
package com.torrerio.data;

public class GeoMultiSurface extends Geometry {

	public GeoMultiSurface() {

		// Creates an empty native object; the true flag given to setHandle here and in the copy
		// constructor differs from the false used when wrapping a handle obtained elsewhere.
		setHandle(GeoMultiSurfaceNative.jni_New(), true);
	}

	/**
	 * Deep copy through the native clone; a null source throws NullPointerException, and a
	 * disposed source, whose handle reads as 0, throws IllegalArgumentException.
	 */
	public GeoMultiSurface(GeoMultiSurface geoMCurve) {
		if (geoMCurve == null) {
			String message = InternalResource.loadString("GeoMultiSurface", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		long handle = InternalHandleDisposable.getHandle(geoMCurve);
		if (handle == 0) {
			String message = InternalResource.loadString("GeoMultiSurface", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(GeoMultiSurfaceNative.jni_Clone(handle), true);
		// Comes after jni_Clone has used the source handle; keep this order.
		InternalHandleDisposable.makeSureNativeObjectLive(geoMCurve);
	}
	
	/**
	 * Wraps an existing handle, passing false to setHandle unlike the public constructors.
	 */
	GeoMultiSurface(long handle) {
		setHandle(handle, false);
	}

	public double getLength() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMultiSurfaceNative.jni_GetLength(getHandle());
	}

	public int getNumGeometries() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetPartCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMultiSurfaceNative.jni_GetNumGeometries(getHandle());
	}

	public boolean addGeometry(Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("addGeometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (null == geometry) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The part's handle is passed to native code and the native boolean is returned unchanged.
		boolean isCompletePart = GeoMultiSurfaceNative.jni_AddGeometry(getHandle(), geometry.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return isCompletePart;
	}

	public boolean removeGeometry(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("RemovePart(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMultiSurfaceNative.jni_RemoveGeometry(getHandle(), index);
	}

	public Geometry getGeometry(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGeometry(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Bounds use the current native part count, so with 3 parts only indices 0 to 2 pass; 3 or
		// -1 throws IndexOutOfBoundsException.
		if (index < 0 || index >= getNumGeometries()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		long handle = GeoMultiSurfaceNative.jni_GetGeometry(getHandle(), index);

		Geometry pGeometry = null;
		// A zero handle from native code yields null instead of a wrapper.
		if (handle != 0) {
			pGeometry = createInstance(handle);
		}

		return pGeometry;
	}

	public GeoRegion convertToGeoRegion(int pointCountPerSegment) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("convertToLine(int segmentCount)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		GeoRegion line = null;

		// pointCountPerSegment is forwarded unchanged; a zero result handle makes the method
		// return null.
		long handle = GeoMultiSurfaceNative.jni_ConvertToRegion(getHandle(), pointCountPerSegment);
		if (handle != 0) {

			line = new GeoRegion(handle);
			// Marks the returned region disposable; it wraps a fresh native handle rather than
			// part of this object.
			line.setIsDisposable(true);
		}

		return line;
	}

	@Override
	public void setEmpty() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The native parts are cleared before clearHandle runs.
		GeoMultiSurfaceNative.jni_Clear(getHandle());
		clearHandle();
	}

	@Override
	public Geometry clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return new GeoMultiSurface(this);
	}
	
	@Override
	public void dispose() {
		// Wrappers not marked disposable are refused with UnsupportedOperationException before any
		// native call.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		
		// A repeated call finds the handle already 0 and does nothing, so disposing twice is
		// harmless.
		if (getHandle() != 0) {
			GeoMultiSurfaceNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		super.clearHandle();
	}
}
