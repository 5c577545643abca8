/*
 * JNI binding that classifies a file path into an integer file-type code.
 */
package com.torrerio.realspace.threeddesigner;

public class ModelFileSettingNative {
	public static native int jni_GetFileType(String filePath);

	public static native void jni_Delete(long handle);
}
