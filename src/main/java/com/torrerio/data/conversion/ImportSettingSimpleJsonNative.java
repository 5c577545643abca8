/*
 * Static native calls on a native object reached through a long handle that jni_New or jni_Clone
 * returns.
 */
package com.torrerio.data.conversion;

class ImportSettingSimpleJsonNative {

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native void jni_SetImportEmptyDT(long handle, boolean bImportEmptyDT);

	public static native boolean jni_IsImportEmptyDT(long handle);

}
