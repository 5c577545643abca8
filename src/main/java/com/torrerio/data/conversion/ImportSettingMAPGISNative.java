package com.torrerio.data.conversion;

/**
 * Native entry points of ImportSettingMAPGIS; every method but jni_New takes the handle of
 * the setting.
 */
class ImportSettingMAPGISNative {
	/**
	 * Holds only static natives; the private constructor blocks instances.
	 */
	private ImportSettingMAPGISNative() {
	}

	/**
	 * A handle from jni_New or jni_Clone is owned by the Java wrapper and freed once by jni_Delete
	 * in its dispose.
	 */
	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsImportingAsCAD(long handle);

	public static native void jni_SetImportingAsCAD(long handle, boolean value);

	public static native String jni_GetColorIndexFilePath(long handle);

	public static native void jni_SetColorIndexFilePath(long handle, String path);

	public static native boolean jni_GetImportNetworkTopology(long handle);

	public static native void jni_SetImportNetworkTopology(long handle, boolean value);
}
