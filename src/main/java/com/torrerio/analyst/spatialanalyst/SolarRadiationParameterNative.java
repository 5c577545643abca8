/*
 * Declares the native functions behind SolarRadiationParameter: jni_New creates a native parameter
 * object and returns its handle, jni_Dispose releases it, and each get and set pair reads or
 * writes one value of the object named by the handle. The time mode crosses as an int, which the
 * Java class converts from and to SolarTimeMode. SolarRadiationParameter checks the handle and the
 * value ranges before calling any of these.
 */
package com.torrerio.analyst.spatialanalyst;

class SolarRadiationParameterNative {

    private SolarRadiationParameterNative() {
    }

	/**
	 * Its result becomes the object's handle; areaSolarRadiation rejects a parameter whose handle
	 * is 0.
	 */
	public static native long jni_New();

	public static native void jni_Dispose(long handle);

	public static native void jni_SetLatitude(long handle, double flatitude);

	public static native double jni_GetLatitude(long handle);

	public static native void jni_SetTimeMode(long handle, int iTimeMode);

	public static native int jni_GetTimeMode(long handle);

	public static native void jni_SetDayStart(long handle, int lDayStart);

	public static native int jni_GetDayStart(long handle);

	public static native void jni_SetDayEnd(long handle, int lDayEnd);

	public static native int jni_GetDayEnd(long handle);

	public static native void jni_SetHourStart(long handle, double dHourStart);

	public static native double jni_GetHourStart(long handle);

	public static native void jni_SetHourEnd(long handle, double dHourEnd);

	public static native double jni_GetHourEnd(long handle);

	public static native void jni_SetDayInterval(long handle, int lDayInterval);

	public static native int jni_GetDayInterval(long handle);

	public static native void jni_SetHourInterval(long handle, double dHourInterval);

	public static native double jni_GetHourInterval(long handle);

	public static native void jni_SetTransmittance(long handle, double dTransmittance);

	public static native double jni_GetTransmittance(long handle);

	public static native void jni_SetZFactor(long handle, double dZFactor);

	public static native double jni_GetZFactor(long handle);

}
