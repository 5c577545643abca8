/*
 * Declares native entry points for the shadow volume setting: create and delete by handle, set
 * light type, viewer position and sun time, and read light type and a viewer position written into
 * a caller-supplied array.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 日照体设置native类
 * 
 *
 */
public class ShadowVolumeSettingNative {

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native long jni_SetShadowLightType(long handle, int value);

	public static native long jni_SetViewerPosition(long handle, double x,
			double y, double z);

	public static native long jni_SetSunTime(long handle, String dateTime,
			int offsetMinutes);

	public static native int jni_GetShadowLightType(long handle);

	public static native void jni_GetViewerPosition(long handle, double[] result);

}
