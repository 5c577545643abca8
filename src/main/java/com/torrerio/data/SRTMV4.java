/*
 * An SRTMV4 elevation source that holds a native elevation object and its raw pointer, and reads
 * the data file it uses. Each constructor sets m_eType before it touches the handle.
 */
package com.torrerio.data;

/**
 * The SRTM version 4 (90 m) elevation source.
 */
public class SRTMV4 extends ElevationData {

	/**
	 * jni_New builds the native object from the type's engine code, so m_eType must be assigned
	 * first.
	 */
	public SRTMV4() {
		m_eType = ElevationDataType.SRTMV4;
		long handle = ElevationDataNative.jni_New(m_eType.getUgcValue());
		setHandle(handle, true);
		m_ugcRawPointerHandle = ElevationDataNative.jni_GetRawPointerHandle(handle);
	}

	SRTMV4(long handle) {
		m_eType = ElevationDataType.SRTMV4;
		setHandle(handle, true);
		m_ugcRawPointerHandle = ElevationDataNative.jni_GetRawPointerHandle(handle);
	}

	/**
	 * Returns the SRTM 90 m data file used.
	 */
	public String getSRTM90mFile() {
		// A handle of 0 gives IllegalStateException here instead of reaching the native call.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ElevationData", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return ElevationDataNative.jni_GetSRTM90mFile(getHandle());
	}
}
