/*
 * Declares static native calls that create, clone and delete a native object addressed by a long
 * handle, and read or write its layer type and name array.
 */
package com.torrerio.data.conversion;

/**
 * GJBExportLayerSetting的Native方法
 */
class GJBExportLayerSettingNative {

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native int jni_GetLayerType(long handle);

	public static native void jni_SetLayerType(long handle, int layerType);

	public static native String[] jni_GetDtNamesBeLayer(long handle);

	public static native void jni_SetDtNamesBeLayer(long handle,
			String[] dtNames);

}
