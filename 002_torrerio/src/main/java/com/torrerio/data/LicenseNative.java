/*
 * Declares JNI entry points into a native license library: most take a long native handle, jni_New
 * returns a long, and the error-detail, INI-path, heartbeat and connect-mode calls take no handle.
 */
package com.torrerio.data;

/**
 * 许可相关的本地方法。
 */
class LicenseNative {
	/**
	 * Private, so the class only groups static native methods and cannot be instantiated
	 * elsewhere.
	 */
	private LicenseNative()
	{
		
	}
	
	public static native long jni_New();
	
	public static native void jni_Delete(long nativeobj);
	
	public static native int jni_GetProductVersion(long nativeobj);
	
	public static native int jni_GetProduct(long nativeobj);
	
	public static native int jni_GetLicenseMode(long nativeobj);
	
	public static native int jni_GetKeyType(long nativeobj);
	
	public static native String jni_GetIdentifyCode(long nativeobj);
	
	public static native String jni_GetUser(long nativeobj);
	
	public static native String jni_GetCompany(long nativeobj);
	
	/**
	 * Returns void, so the expiry date comes back only through the int array the caller passes in.
	 */
	public static native void jni_GetExpiredDate(long nativeobj,int[] expiredDate);
	
	public static native String jni_GetLicenseServer(long nativeobj);
	
	public static native int jni_GetMaxConnection(long nativeobj);
	
	public static native int jni_Connect(long nativeobj,int feature,int heatbeatInterval);
	
	public static native int jni_Verify(long nativeobj);
	
	public static native void jni_Disconnect(long nativeobj);
	
	public static native String jni_GetErrorDetail(int errorCode);
	
	public static native String jni_GetSystemINIPath();

	public static native int jni_GetConnectionHeartbeat();

	public static native void jni_SetConnectionHeartbeat(int connectionHeartbeat);

	public static native int jni_GetConnectMode();

	public static native String jni_GetConnectParamString();
}
