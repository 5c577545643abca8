/*
 * Wraps a native projection that is created from a ProjectionType's UGC value and owned by this
 * object until dispose frees it.
 */
package com.torrerio.data;

/**
 * A map projection, given by its type.
 */
public class Projection extends InternalHandleDisposable {

	public Projection(ProjectionType type) {
		// This check comes first because type.getUGCValue() is read before any handle exists.
		if (type == null) {
			String message = InternalResource.loadString("type", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		setHandle(ProjectionNative.jni_New(type.getUGCValue()), true);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			ProjectionNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
