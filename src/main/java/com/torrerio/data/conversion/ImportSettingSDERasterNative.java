/*
 * Declares static native calls for an SDE raster import setting reached through a long handle.
 * jni_New takes no connection values while jni_New2 takes all five at once. Both, like jni_Clone,
 * yield a handle that the remaining calls take as their first argument, and jni_Delete releases
 * it.
 */
package com.torrerio.data.conversion;

class ImportSettingSDERasterNative {
	/**
	 * Private, so the class serves only as a holder of static declarations.
	 */
	private ImportSettingSDERasterNative() {
		
		// no instance constructor
	}

	public static native long jni_New();
	
	public static native long jni_New2(String server,String database,String user,String password,String portName);

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsImportingAsGrid(long handle);

	public static native void jni_SetImportingAsGrid(long handle, boolean value);

	public static native boolean jni_IsPyramidBuilt(long handle);

	public static native void jni_SetPyramidBuilt(long handle, boolean value);

	public static native int jni_GetMultiBandImportMode(long handle);

	public static native void jni_SetMultiBandImportMode(long handle, int value);

	/**
	 * These setters take the same five connection values that jni_New2 accepts, so a handle made
	 * by jni_New can still receive them after creation.
	 */
	public static native void jni_SetServer(long handle, String value);

	public static native void jni_SetDatabase(long handle, String value);

	public static native void jni_SetUserName(long handle, String value);

	public static native void jni_SetPassword(long handle, String value);

	public static native void jni_SetPortName(long handle, String value);
	
	public static native String jni_GetServer(long handle);

	public static native String jni_GetDatabase(long handle);

	public static native String jni_GetUser(long handle);

	public static native String jni_GetPassword(long handle);

	public static native String jni_GetPortName(long handle);

}
