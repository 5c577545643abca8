/*
 * Declares static native methods that act on a native object named by a long: jni_New returns a
 * long, and most other methods take a long as their first argument to read or write string field
 * names, integer level values, bounds, a compression flag, a dataset value and file names. The
 * private constructor keeps the class from being instantiated, so it serves only as a holder for
 * these calls. jni_NewSelfEventHandle turns a ModelCacheBuilder into a separate long, which is
 * what jni_DeleteSelfEventHandle takes.
 */
package com.torrerio.data.processing;

class CacheBuilderSCMNative {

	private CacheBuilderSCMNative() {
		// 私有默认构造函数,防止被实例化
	}

	public static native long jni_New();

	/**
	 * Results come back through the caller's array rather than a return value, so the caller must
	 * allocate it before the call.
	 */
	public static native void jni_GetBounds(long handle, double[] bounds);

	public static native void jni_setBounds(long handle, double left,
			double bottom, double right, double top);

	public static native String jni_GetCacheName(long handle);

	public static native String jni_GetLatitudeField(long handle);

	public static native String jni_GetLongitudeField(long handle);

	public static native String jni_GetModelPathField(long handle);

	public static native String jni_GetOutputFolder(long handle);

	public static native String jni_GetRotateXField(long handle);

	public static native String jni_GetRotateYField(long handle);

	public static native String jni_GetRotateZField(long handle);

	public static native String jni_GetScaleXField(long handle);

	public static native String jni_GetScaleYField(long handle);

	public static native String jni_GetScaleZField(long handle);

	public static native int jni_GetLevelWidth(long handle);

	public static native int jni_GetLevel(long handle);

	public static native void jni_SetLevelWidth(long handle, int value);

	public static native void jni_SetLevel(long handle, int value);

	public static native void jni_SetLatitudeField(long handle, String value);

	public static native void jni_SetCacheName(long handle, String value);

	public static native void jni_SetLongitudeField(long handle, String value);

	public static native void jni_SetModelPathField(long handle, String value);

	public static native void jni_SetOutputFolder(long handle, String value);

	public static native void jni_SetRotateXField(long handle, String value);

	public static native void jni_SetRotateYField(long handle, String value);

	public static native void jni_SetRotateZField(long handle, String value);

	public static native void jni_SetScaleXField(long handle, String value);

	public static native void jni_SetScaleYField(long handle, String value);

	public static native void jni_SetScaleZField(long handle, String value);

	public static native boolean jni_IsCompressModel(long handle);

	public static native void jni_SetCompressModel(long handle, boolean value);

	/**
	 * The dataset arrives as a long rather than as a Java object.
	 */
	public static native void jni_SetDataset(long handle, long value);

	public static native void jni_Delete(long handle);

	public static native boolean jni_Build(long jniModelCacheBuilder,
			long jniProgress);

	/**
	 * The long returned here is not the one from jni_New; it is paired with
	 * jni_DeleteSelfEventHandle.
	 */
	public static native long jni_NewSelfEventHandle(
			ModelCacheBuilder modelCacheBuilder);

	public static native void jni_DeleteSelfEventHandle(long selfEventHandle);

	public static native String jni_GetAltitudeField(long handle);

	public static native void jni_SetAltitudeField(long handle, String value);

	/**
	 * Both this method and jni_FromFile take a file name and report their outcome as a boolean.
	 */
	public static native boolean jni_ToFile(long handle, String fileName);

	public static native boolean jni_FromFile(long handle, String fileName);
}
