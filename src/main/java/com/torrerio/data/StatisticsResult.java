package com.torrerio.data;

/**
 * Statistics of the cells of one band of a raster (image, grid or volume), kept by native code.
 */
public class StatisticsResult extends InternalHandleDisposable {

	StatisticsResult(long handle) {
		setHandle(handle, true);
	}

	public void dispose() {
		// An object marked undisposable refuses to free the native result and throws instead.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A handle of 0 means the result was already released, so a second dispose does nothing.
		if (getHandle() != 0) {
			StatisticsResultNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
