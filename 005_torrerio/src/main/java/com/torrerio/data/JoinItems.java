package com.torrerio.data;

/**
 * The tables joined to a dataset when its fields are computed, kept by native code.
 */
public class JoinItems extends InternalHandleDisposable {

	public JoinItems() {
		setHandle(JoinItemsNative.jni_New(), true);
	}

	JoinItems(long handle) {
		setHandle(handle, true);
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			JoinItemsNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
