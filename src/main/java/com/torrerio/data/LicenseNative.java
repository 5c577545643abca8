/*
 * Declares the native functions behind License. Every instance function takes the long handle that
 * jni_New returns. jni_GetErrorDetail, jni_GetSystemINIPath and the heartbeat pair take no handle
 * and act process-wide. The private constructor stops instantiation, because the class only groups
 * static declarations. jni_GetExpiredDate returns its year, month and day by filling the caller's
 * int array rather than through a return value.
 */
package com.torrerio.data;

class LicenseNative {
	private LicenseNative() {
		// 不允许创建该类的实例
	}

	public native static long jni_New();

	public native static void jni_Delete(long jniHandle);

	public native static int jni_GetProductVersion(long jniHandle);

	public native static int jni_GetProduct(long jniHandle);

	public native static int jni_GetLicenseMode(long jniHandle);

	public native static int jni_GetKeyType(long jniHandle);

	public native static String jni_GetIdentifyCode(long jniHandle);

	public native static String jni_GetUser(long jniHandle);

	public native static String jni_GetCompany(long jniHandle);

	public native static void jni_GetExpiredDate(long jniHandle, int[] Date);

	public native static String jni_GetLicenseServer(long jniHandle);

	public native static int jni_GetMaxConnection(long jniHandle);

	public native static int jni_Connect(long jniHandle, int productType, int productVersion);

	public native static int jni_Verify(long jniHandle);

	public native static void jni_Disconnect(long jniHandle);

	public native static String jni_GetErrorDetail(int errorCode);

	public native static String jni_GetSystemINIPath();
	
	public native static int jni_GetConnectionHeartbeat();

	public native static void jni_SetConnectionHeartbeat(int value);
}
