/*
 * Declares the static native entry points behind ImportSettingModelOSG. Every method except
 * jni_New takes the long handle that jni_New or jni_Clone returned, and that handle stays valid
 * until jni_Delete is called with it. Enum-valued settings cross the boundary as int codes.
 */
package com.torrerio.data.conversion;

class ImportSettingModelOSGNative {

	/**
	 * The private constructor blocks instantiation, so the class only holds static native methods.
	 */
	private ImportSettingModelOSGNative() {

	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native String jni_GetTargetName(long handle);

	public static native void jni_SetPosition(long handle, double x, double y, double z);

	/**
	 * The array holds x, y and z in that order, the order the wrapper reads back from indexes 0 to
	 * 2.
	 */
	public static native double[] jni_GetPosition(long handle);

	public static native boolean jni_IsImportingAsCAD(long handle);

	public static native void jni_SetImportingAsCAD(long handle, boolean value);
	
	public static native void jni_SetObjRotate(long handle, int value);
	
	public static native int jni_GetObjRotate(long handle);
	
	public static native boolean jni_IsDecompose(long handle);
	
	public static native void jni_SetDecompose(long handle, boolean isDecompose);
	
	public static native boolean jni_IsIgnoreMaterialColor(long handle);

	public static native void jni_SetIgnoreMaterialColor(long handle, boolean value);

	public static native void jni_SetIgnoreMaterial(long handle, boolean value);

	public static native void jni_SetPreserveFaceStructure(long handle, boolean value);

	public static native void jni_SetModelTextureCompressType(long handle, int value);
}
