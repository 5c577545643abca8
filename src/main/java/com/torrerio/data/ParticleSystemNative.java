/*
 * Static native bindings for a particle system, called by the ParticleSystem wrapper with the
 * handle that jni_New or jni_Clone returns. Getters and setters pass plain values: colors as int,
 * sizes as float, counts and life time as int, and paths as String.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind ParticleSystem.
 */
final class ParticleSystemNative {
	/**
	 * The private constructor keeps the class from being instantiated, so only the static methods
	 * are used.
	 */
	private ParticleSystemNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native int jni_GetColorRangeEnd(long handle);

	public static native String jni_GetColorRangeImagePath(long handle);

	public static native int jni_GetColorRangeStart(long handle);

	/**
	 * The center comes back through the result array, while the setter below takes x, y and z as
	 * separate values.
	 */
	public static native void jni_GetLocalCenterPos(long handle, double[] result);

	public static native int jni_GetParticleCountPerSecond(long handle);

	public static native float jni_GetParticleHeight(long handle);

	public static native int jni_GetParticleLifeTime(long handle);

	public static native float jni_GetParticleWidth(long handle);

	public static native String jni_GetTexturePath(long handle);

	public static native long jni_New();

	public static native void jni_SetColorRangeEnd(long handle, int color);

	public static native void jni_SetColorRangeImagePath(long handle, String colorRangeImagePath);

	public static native void jni_SetColorRangeStart(long handle, int color);

	public static native void jni_SetLocalCenterPos(long handle, double x, double y, double z);

	public static native void jni_SetParticleCountPerSecond(long handle, int count);

	public static native void jni_SetParticleHeight(long handle, float height);

	public static native void jni_SetParticleLifeTime(long handle, int lifeTime);

	public static native void jni_SetParticleWidth(long handle, float width);

	public static native void jni_SetTexturePath(long handle, String texturePath);
}
