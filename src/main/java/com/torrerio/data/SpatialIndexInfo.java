/*
 * Wraps a native spatial index description and reads its type. Enum.parseUGCValue maps the native
 * engine code to a SpatialIndexType constant.
 */
package com.torrerio.data;

/**
 * Describes a spatial index to build on a vector dataset: its type and settings.
 */
public class SpatialIndexInfo extends InternalHandleDisposable {

	protected SpatialIndexInfo(long handle) {
		setHandle(handle, true);
	}

	protected static SpatialIndexInfo createInstance(long handle) {
		return new SpatialIndexInfo(handle);
	}

	public SpatialIndexType getType() {
		checkHandle("getType()");
		return (SpatialIndexType) Enum.parseUGCValue(SpatialIndexType.class, SpatialIndexInfoNative.jni_GetType(getHandle()));
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// After the first dispose the handle is 0, so a second call skips jni_Delete instead of
		// freeing twice.
		if (getHandle() != 0) {
			SpatialIndexInfoNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
