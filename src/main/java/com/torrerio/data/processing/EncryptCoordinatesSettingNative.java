/*
 * Declares the native functions behind the coordinate-encryption setting: creating and deleting
 * its handle, a handle-free query returning supported methods as an Object array, and get/set
 * pairs for the encryption flag and method name.
 */
package com.torrerio.data.processing;

class EncryptCoordinatesSettingNative {
	private EncryptCoordinatesSettingNative(){
		
	}
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native Object[] jni_GetEncryptCoordinatesMethodInfos();
	public static native void jni_SetIsEncryptCoordinates(long encryptCoordinatesSettingHandle,boolean isEncryptData);
	public static native boolean jni_GetIsEncryptCoordinates(long encryptCoordinatesSettingHandle);
	public static native void jni_SetEncryptCoordinatesMethod(long encryptCoordinatesSettingHandle,String methodName);
	public static native String jni_GetEncryptCoordinatesMethod(long encryptCoordinatesSettingHandle);

}
