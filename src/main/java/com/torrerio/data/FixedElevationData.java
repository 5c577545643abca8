/*
 * An ElevationData whose native object is created with the fixed-elevation type and holds one
 * elevation value, read and written through ElevationDataNative. Both constructors set m_eType,
 * mark the handle disposable, and cache the raw pointer handle the native side reports for it.
 */
package com.torrerio.data;

/**
 * An elevation source that gives the same elevation everywhere.
 */
public class FixedElevationData extends ElevationData {

	public FixedElevationData() {
		m_eType = ElevationDataType.FIXEDELEVATION;
		long handle = ElevationDataNative.jni_New(m_eType.getUgcValue());
		setHandle(handle, true);
		m_ugcRawPointerHandle = ElevationDataNative.jni_GetRawPointerHandle(handle);
	}

	/**
	 * Unlike the package constructors of the geometry wrappers, this one marks the wrapped handle
	 * disposable (true).
	 */
	FixedElevationData(long handle) {
		m_eType = ElevationDataType.FIXEDELEVATION;
		setHandle(handle, true);
		m_ugcRawPointerHandle = ElevationDataNative.jni_GetRawPointerHandle(handle);
	}

	/**
	 * Returns the elevation given everywhere.
	 */
	public double getFixValue() {
		// A zero handle throws IllegalStateException here rather than going through a shared
		// handle check. setFixValue repeats the same guard.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ElevationData", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return ElevationDataNative.jni_GetFixValue(getHandle());
	}

	public void setFixValue(double fixValue) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ElevationData", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		ElevationDataNative.jni_SetFixValue(getHandle(), fixValue);
	}
}
