/*
 * Declares the JNI entry points behind GeoEllipticRing. Native objects are passed and returned as
 * long handles, and centers travel as x, y, z double arrays.
 */
package com.torrerio.data;

public class GeoEllipticRingNative {
	/**
	 * The private constructor keeps this holder of static natives from being instantiated.
	 */
	private GeoEllipticRingNative() {

	}

	public static native long jni_New1();

	public static native long jni_New3(double[] center, double pipeRadius, double semiMajorAxis, double semiMinorAxis);
	
	public static native long jni_Clone(long sourceHandle, long targetHandle);

	public static native void jni_Delete(long handle);

	public static native double jni_GetPipeRadius(long handle);
	
	public static native void jni_SetPipeRadius(long handle, double pipeRadius);
	
	public static native double jni_GetSemiMajorAxis(long handle);

	public static native void jni_SetSemiMajorAxis(long handle, double semiMajorAxis);
	
	public static native double jni_GetSemiMinorAxis(long handle);

	public static native void jni_SetSemiMinorAxis(long handle, double semiMinorAxis);
	
	public static native double[] jni_GetCenter(long handle);

}
