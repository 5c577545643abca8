package com.torrerio.data.conversion;

/**
 * Native entry points of ImportSettingCoverage; every method but jni_New takes the handle of
 * the setting.
 */
class ImportSettingCoverageNative {
	/**
	 * No instances are made; the class only holds static native entry points.
	 */
	private ImportSettingCoverageNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native long jni_GetSpatialIndex(long handle);

	/**
	 * A spatialIndexHandle of 0 clears the index.
	 */
	public static native void jni_SetSpatialIndex(long handle, long spatialIndexHandle);

	public static native boolean jni_IsAttributeIgnored(long handle);

	public static native void jni_SetAttributeIgnored(long handle, boolean value);
}
