/*
 * Static native entry points for GeoTable3D; apart from the two constructors, each takes a native
 * handle as its first long argument.
 */
package com.torrerio.data;

public class GeoTable3DNative {
	
	/**
	 * The private constructor keeps this holder of static methods from being instantiated.
	 */
	private GeoTable3DNative() 
	{
		
	}

	public static native long jni_New1();

	public static native long jni_New3(double[] position, double diagonal1, double diagonal2, double ratio, double height);

	/**
	 * Copies the source object's values into an already allocated target; GeoTable3D ignores the
	 * returned long.
	 */
	public static native long jni_Clone(long sourceHandle, long targetHandle);

	public static native void jni_Delete(long table3D);

	public static native double jni_GetDiagonal1(long table3D);

	public static native void jni_SetDiagonal1(long table3D, double diagonal1);

	public static native double jni_GetDiagonal2(long table3D);

	public static native void jni_SetDiagonal2(long table3D, double diagonal2);

	public static native double jni_GetRatio(long table3D);

	public static native void jni_SetRatio(long table3D, double ratio);
	
	public static native double jni_GetHeight(long table3D);
	
	public static native void jni_SetHeight(long table3D, double height);

	public static native double[] jni_GetCenter(long table3D);
}
