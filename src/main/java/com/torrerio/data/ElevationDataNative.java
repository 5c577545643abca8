/*
 * Static JNI entry points for elevation sources, each taking the native object handle as a long.
 * The private constructor keeps the class from being instantiated.
 */
package com.torrerio.data;

final class ElevationDataNative {
	/**
	 * @exclude
	 */
	private ElevationDataNative() {
		// empty
	}

	public native static long jni_New(int eDataType);

	public native static void jni_Delete(long nHandle);

	public native static long jni_GetRawPointerHandle(long nHandle);

	/**
	 * Returns the int code that ElevationData maps through ElevationDataType.valueOf(int).
	 */
	public native static int jni_GetType(long nHandle);

	public native static String jni_GetGeoidFile(long nHandle);

	public native static void jni_SetGeoidFile(long nHandle, String geoidFile);

	public native static boolean jni_IsUseGeoid(long nHandle);

	public native static void jni_SetUseGeoid(long nHandle, boolean value);

	public native static String jni_ToXML(long nHandle);

	/**
	 * Returns a new native handle, or 0 when parsing fails, which fromXML turns into an exception.
	 */
	public native static long jni_FromXML(String xml);

	public native static double jni_GetFixValue(long nHandle);

	public native static void jni_SetFixValue(long nHandle, double fixValue);

	public native static String jni_GetSRTM90mFile(long nHandle);

	public native static String[] jni_GetUserDemFiles(long nHandle);

	public native static void jni_SetUserDemFiles(long nHandle, String[] files);

}
