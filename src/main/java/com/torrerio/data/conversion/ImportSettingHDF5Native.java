/*
 * Static JNI bindings for HDF5 import settings. jni_New returns a new handle, and every other
 * method takes a handle as its first argument.
 */
package com.torrerio.data.conversion;

class ImportSettingHDF5Native {

	private ImportSettingHDF5Native() {
		// 私有构造函数，阻止被外部构造
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsImportingAsGrid(long handle);

	public static native void jni_SetImportingAsGrid(long handle ,boolean bImportingAsGrid);

	public static native int jni_GetMultiBandImportMode(long handle);

	public static native void jni_SetMultiBandImportMode(long handle, int nMode);

	public static native String jni_GetTargetName(long handle);

	public static native void jni_SetIgnorMode(long handle, int ignoreMode);

	public static native int jni_GetIgnorMode(long handle);

	/**
	 * Used together with jni_GetIgnoreValues: the caller allocates an array with this many
	 * elements, and jni_GetIgnoreValues writes the values into it.
	 */
	public static native int jni_GetIgnoreValueCount(long handle);

	/**
	 * The Java side passes an array here, never null, because it substitutes an empty one.
	 */
	public static native void jni_SetIgnoreValues(long handle, double[] ignoreValues);

	public static native void jni_GetIgnoreValues(long handle, double[] ignoreValues);

	public static native void jni_SetDatasetName(long handle,String datasetName);

	public static native String jni_GetDatasetName(long handle);

}
