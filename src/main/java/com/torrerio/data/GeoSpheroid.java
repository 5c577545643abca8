package com.torrerio.data;

/**
 * The reference spheroid of a datum.
 */
public class GeoSpheroid extends InternalHandleDisposable {

	/**
	 * Wraps an existing native spheroid.
	 */
	GeoSpheroid(long handle, boolean isDisposable) {
		// isDisposable decides whether dispose may free the native spheroid or must throw.
		setHandle(handle, isDisposable);
	}

	/**
	 * Returns the semi-major axis, in metres.
	 */
	public double getAxis() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAxis()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoSpheroidNative.jni_GetAxis(getHandle());
	}

	@Override
	public void dispose() {
		// A wrapper that does not own its spheroid throws here rather than free memory that
		// belongs to another object.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle means it is already disposed, so a second dispose does nothing.
		if (getHandle() != 0) {
			GeoSpheroidNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
