package com.torrerio.data;

/**
 * A geographic coordinate system (datum, spheroid, prime meridian), as held by a PrjCoordSys.
 */
public class GeoCoordSys extends InternalHandleDisposable {

	/**
	 * Wraps an existing native geographic coordinate system.
	 */
	GeoCoordSys(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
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
