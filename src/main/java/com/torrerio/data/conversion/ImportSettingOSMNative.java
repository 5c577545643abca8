/*
 * Native handle lifecycle only: create, clone from an existing handle, and delete.
 */
package com.torrerio.data.conversion;

class ImportSettingOSMNative {

	public native static long jni_New();

	public native static long jni_Clone(long handle);
	
	public native static void jni_Delete(long handle);

}
