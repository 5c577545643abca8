package com.torrerio.data;

/**
 * The datum of a geographic coordinate system, as held by a GeoCoordSys: its reference spheroid.
 */
public class GeoDatum extends InternalHandleDisposable {
	/**
	 * Wraps an existing native datum.
	 */
	GeoDatum(long handle, boolean isDisposable) {
		// When isDisposable is false, dispose() throws instead of deleting the native datum.
		setHandle(handle, isDisposable);
	}

	/**
	 * Returns the reference spheroid; its native object belongs to this datum.
	 */
	public GeoSpheroid getGeoSpheroid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGeoSpheroid()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		long handle = GeoDatumNative.jni_GetGeoSpheroid(getHandle());
		// The spheroid wrapper does not own its handle (false), so calling dispose() on it throws.
		return handle == 0 ? null : new GeoSpheroid(handle, false);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			GeoDatumNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
