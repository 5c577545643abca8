/*
 * Declares the static native methods that ImportSettingEGC forwards to. jni_New takes no argument,
 * and every other method takes a native handle as its first argument. jni_GetIgnoreValues returns
 * nothing and fills the array it is given. The private constructor stops this holder from being
 * instantiated.
 */
package com.torrerio.data.conversion;

class ImportSettingEGCNative {

	private ImportSettingEGCNative()

	{
	}

	public final static native long jni_New();

	public final static native long jni_Clone(long handle);

	public final static native void jni_Delete(long handle);

	public final static native boolean jni_IsPyramidBuilt(long handle);

	public final static native void jni_SetPyramidBuilt(long handle, boolean value);

	public final static native String jni_GetTargetName(long handle);

	public final static native void jni_SetIgnorMode(long handle, int ignoreMode);

	public final static native int jni_GetIgnoreValueCount(long handle);

	public static native int jni_GetIgnorMode(long handle);

	public final static native void jni_SetIgnoreValues(long handle, double[] values);

	public final static native void jni_GetIgnoreValues(long handle, double[] result);

	public static native int jni_GetScale(long handle);

	public static native void jni_SetScale(long handle, int scale);

}
