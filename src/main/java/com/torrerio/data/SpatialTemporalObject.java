package com.torrerio.data;

/**
 * An object tracked through space and time, with a name, a description and extended
 * information; held by SpatialTemporalObjects.
 */
public class SpatialTemporalObject extends InternalHandleDisposable {

	public SpatialTemporalObject(String name, String description, String extendedInfo) {
		// Null strings reach native code as empty strings, so null and "" are stored alike.
		setHandle(SpatialTemporalObjectNative.jni_New(name == null ? "" : name, description == null ? "" : description,
				extendedInfo == null ? "" : extendedInfo), true);
	}

	/**
	 * Wraps a native object read by SpatialTemporalObjects; the wrapper owns it.
	 */
	SpatialTemporalObject(long handle) {
		setHandle(handle, true);
	}

	public String getName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SpatialTemporalObjectNative.jni_GetName(getHandle());
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose does nothing, because the handle is already zero.
		if (getHandle() != 0) {
			SpatialTemporalObjectNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
