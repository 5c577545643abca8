package com.torrerio.data;

/**
 * A geographic coordinate system (datum, spheroid, prime meridian), as held by a PrjCoordSys.
 */
public class GeoCoordSys extends InternalHandleDisposable {

	/**
	 * Wraps an existing native geographic coordinate system.
	 */
	GeoCoordSys(long handle, boolean isDisposable) {
		// isDisposable decides whether dispose() deletes the native object or throws.
		setHandle(handle, isDisposable);
	}

	/**
	 * Returns the datum; its native object belongs to this one.
	 */
	public GeoDatum getGeoDatum() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGeoDatum()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		long handle = GeoCoordSysNative.jni_GetGeoDatum(getHandle());
		// A zero handle yields null instead of a wrapper; a datum wrapper never owns its handle.
		return handle == 0 ? null : new GeoDatum(handle, false);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			GeoCoordSysNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
