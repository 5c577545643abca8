/*
 * Declares the JNI entry points behind TrajectoryPreprocessing. Every method except jni_New and
 * jni_SplitTrack takes as its first argument the handle that jni_New returned, and the Java class
 * stops using that handle after jni_Delete. The three jni_GetResult methods are called in rectify
 * right after a successful jni_Rectify on the same handle.
 */
package com.torrerio.analyst.networkanalyst;

final class TrajectoryPreprocessingNative {

	/**
	 * Private and empty, so the class holds only static natives and is never instantiated.
	 */
	private TrajectoryPreprocessingNative() {

	}

	// 与对象相关的操作
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetMeasurementError(long handle, double value);

	public static native double jni_GetMeasurementError(long handle);

	public static native void jni_SetSharpAngle(long handle, double value);

	public static native double jni_GetSharpAngle(long handle);

	public static native void jni_SetValidRegion(long handle, long valueHandle);

	public static native boolean jni_Rectify(long handle, double[] xs, double[] ys, long[] times);

	public static native boolean jni_Rectify2(long inputHandle, long inputDatasetHandle, String idField,
			String timeField, double splitTime, long outputResultHandle, String indexField);

	public static native double[] jni_GetResultChangedPoints(long handle);

	public static native int[] jni_GetResultChangedIndexes(long handle);

	public static native int[] jni_GetResultRemovedIndexes(long handle);

	public static native void jni_SetRemoveRedundantPoints(long handle, boolean value);

	public static native boolean jni_IsRemoveRedundantPoints(long handle);

	public static native void jni_SetPrjCoordSys(long nativeObj, long prjHandle);

	/**
	 * Takes no handle and returns a flat array in which each segment is its point count followed
	 * by that many indexes into the input, as decoded in splitTrack.
	 */
	public static native int[] jni_SplitTrack(double[] xs, double[] ys, long[] times, double splitTime);
}
