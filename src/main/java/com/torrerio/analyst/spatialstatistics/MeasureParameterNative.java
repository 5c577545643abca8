/*
 * Declares the static native calls on the measurement parameter object, each taking the long
 * handle. MeasureParameter calls jni_New and jni_Reset when it is constructed, the setters from
 * its getHandle, and jni_Delete from dispose.
 */
package com.torrerio.analyst.spatialstatistics;

class MeasureParameterNative {
	/**
	 * The private constructor keeps the class from being instantiated.
	 */
	private MeasureParameterNative(){

	}
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_Reset(long handle);

	private static native void jni_SetPrecisionl(long handle, double precisionl);

	public static native void jni_SetWeightField(long handle, String weightFieldName);

	public static native void jni_SetSelfWeightField(long handle, String selfWeightFieldName);

	public static native void jni_SetEllipseSize(long handle, int ellipseSize);

	public static native void jni_SetGroupField(long handle, String groupFieldName);

	public static native void jni_SetStatisticsFieldNames(long handle, String[] statisticsFieldNames);

	public static native void jni_SetStatisticsTypes(long handle, int[] statisticsTypes);

	public static native void jni_SetDistanceMethod(long handle, int distanceMethod);
}
