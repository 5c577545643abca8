package com.torrerio.data;

/**
 * The parameters of a datum transformation between two geographic coordinate systems
 * (translations, rotations, scale difference). A new object holds all zero values.
 */
public class CoordSysTransParameter extends InternalHandleDisposable {

	public CoordSysTransParameter() {
		setHandle(CoordSysTransParameterNative.jni_New(), true);
	}

	/**
	 * Wraps an existing native parameter object.
	 */
	public CoordSysTransParameter(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			CoordSysTransParameterNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
