/*
 * Declares static native calls for a PNG import setting that lives outside the Java heap and is
 * reached through a long handle. jni_New or jni_Clone yields a handle, every other call takes it
 * as its first argument, and jni_Delete ends its use.
 */
package com.torrerio.data.conversion;

class ImportSettingPNGNative{
	/**
	 * Private, so the class is only a holder of static declarations and is never instantiated.
	 */
	private ImportSettingPNGNative() {

		// no instance constructor
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsImportingAsGrid(long handle);

	public static native void jni_SetImportingAsGrid(long handle, boolean value);

	public static native boolean jni_IsPyramidBuilt(long handle);

	public static native void jni_SetPyramidBuilt(long handle, boolean value);

	public static native String jni_GetWorldFilePath(long handle);

	public static native void jni_SetWorldFilePath(long handle, String value);

	public static native String jni_GetTargetName(long handle);

	public static native int jni_GetMultiBandImportMode(long handle);

	public static native void jni_SetMultiBandImportMode(long handle, int value);

	public static native void jni_SetIgnorMode(long handle, int value);

	public static native int jni_GetIgnorMode(long handle);

	public static native int jni_GetIgnoreValueCount(long handle);

	public static native void jni_SetIgnoreValues(long handle, double[] value);

	/**
	 * Returns void, so the values can come back only by being written into the array the caller
	 * passes.
	 */
	public static native void jni_GetIgnoreValues(long handle, double[] value);

}
