/*
 * Static native bindings for a particle object held outside the JVM, addressed by the long handle
 * that jni_New, jni_NewWithFileAndGeometry or jni_Clone returns and that every other method takes
 * as its first argument.
 */
package com.torrerio.data;

class GeoParticleNative {
	/**
	 * Private so no instance can be made; the class only groups static natives.
	 */
	private GeoParticleNative() {
	}

	public static native long jni_New();

	public static native long jni_NewWithFileAndGeometry(String file,
			long geometryHandle);

	public static native void jni_Delete(long handle);

	public static native long jni_Clone(long handle);

	public static native int jni_GetParticleType(long handle);

	public static native void jni_SetParticleFilePath(long handle, String file);
	
	public static native String jni_GetParticleFilePath(long handle);
	
	public static native boolean jni_MakeWithGemetry(long handle, long geometry);
	
	public static native boolean jni_IsValid(long handle);
	
	public static native void jni_GetParticleSystems(long handle, long[] arrayHandle);
	
	public static native int jni_GetParticleSystemCount(long handle);
}
