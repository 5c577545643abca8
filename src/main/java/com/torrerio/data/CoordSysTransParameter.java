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
		// With isDisposable false the owner frees the native object, and dispose throws
		// UnsupportedOperationException.
		setHandle(handle, isDisposable);
	}

	/**
	 * Returns a copy with its own native parameter object.
	 */
	@Override
	public CoordSysTransParameter clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The copy always owns its clone, even when this instance does not own its handle.
		return new CoordSysTransParameter(CoordSysTransParameterNative.jni_Clone(getHandle()), true);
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
