/*
 * Declares the native entry points that create and clone Geo3DML import settings.
 */
package com.torrerio.data.conversion;

class ImportSettingGeo3DMLNative {
	public static native long jni_New();

	public static native long jni_Clone(long handle);
}
