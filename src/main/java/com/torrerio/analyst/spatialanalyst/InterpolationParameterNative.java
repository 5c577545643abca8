/*
 * Declares the native entry points behind the interpolation parameter classes. The private
 * constructor means the class is used only through its static methods. jni_New returns the handle
 * that every other method takes as its first argument. Enum-valued settings cross the boundary as
 * integer codes, and bounds cross as a four-element double array. Disposal happens through
 * jni_Dispose, and the Java classes treat a zero handle as gone.
 */
package com.torrerio.analyst.spatialanalyst;

class InterpolationParameterNative {

	private InterpolationParameterNative(){
	}

	/**
	 * The type and search mode arrive as integer codes. The returned long is stored as the
	 * object's handle, and a zero handle is rejected by every accessor.
	 */
	public static native long jni_New(int type, double dPower, int searchMode, double dSearchRadius,int expectedCount);

	public static native double jni_GetResolution(long handle);

	public static native void jni_SetResolution(long handle, double dResolution);

	public static native void jni_SetSearchMode(long handle, int searchMode);

	public static native double jni_GetSearchRadius(long handle);
	public static native void jni_SetSearchRadius(long handle, double dSearchRadius);

	public static native int jni_GetExpectedCount(long handle);

	public static native void jni_SetExpectedCount(long handle, int expectedCount);

	/**
	 * Writes into the caller-supplied array. getBounds passes an array of length four.
	 */
	public static native void jni_GetBounds(long handle, double[] bounds);

	public static native void jni_SetBounds(long handle, double[] bounds);

	/**
	 * Called from InterpolationParameter.dispose, which then sets the handle to zero.
	 */
	public static native void jni_Dispose(long handle);

	public static native int jni_GetPower(long handle);

	public static native void jni_SetPower(long handle, int power);

	public static native int jni_GetVariogramMode(long handle);

	public static native void jni_SetVariogramMode(long handle, int variogramMode);

	public static native double jni_GetRange(long handle);

	public static native void jni_SetRange(long handle, double dbRange);

	public static native double jni_GetSill(long handle);

	public static native void jni_SetSill(long handle, double dbSill);

	public static native double jni_GetAngle(long handle);

	public static native void jni_SetAngle(long handle, double dbAngle);

	public static native double jni_GetNugget(long handle);

	public static native void jni_SetNugget(long handle, double dbNugget);

	public static native double jni_GetMean(long handle);

	public static native void jni_SetMean(long handle, double dbMean);

	public static native int jni_GetExponent(long handle);

	public static native void jni_SetExponent(long handle, int exponent);

	public static native double jni_GetTension(long handle);

	public static native void jni_SetTension(long handle, double dbTension);

	public static native double jni_GetSmooth(long handle);

	public static native void jni_SetSmooth(long handle, double dbSmooth);

	public static native int jni_GetMaxPointCountForInterpolation(long handle);

	public static native void jni_SetMaxPointCountForInterpolation(long handle, int maxCount);

	public static native int jni_GetMaxPointCountInNode(long handle);

	public static  native void jni_SetMaxPointCountInNode(long handle, int maxCount);

	public static native void jni_SetBreakLine(long handle, long breakLineHandle);
}
