/*
 * Static JNI bindings for model import and export, each taking a model handle, a path and the
 * ignore-LOD flag.
 */
package com.torrerio.realspace.threeddesigner;

public class ModelConvertorNative {
	
	public static native boolean jni_FromFile(long handle, String filePath, boolean ignoreLOD);
	public static native boolean jni_ToFile(long handle, String filePath, boolean ignoreLOD);
}
