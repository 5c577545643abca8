/*
 * Declares the static native calls behind DatasetLas, each taking the native LAS dataset handle
 * first. The add and remove calls also take a progress listener handle and return a count that
 * DatasetLas compares with the input length.
 */
package com.torrerio.data;

/**
 * DatasetLas模块 JNI类
 */
public class DatasetLasNative {

	public static native long jni_GetFootprintDataset(long hDataSet);

	public static native long jni_GetSurfaceConstraintsDataset(long hDataSet);

	public static native int jni_GetFilesCount(long hDataSet);

	public static native long jni_GetPointsNumber(long hDataSet);

	public static native int jni_GetSurfaceConstraintsNumber(long hDataSet);

	public static native double jni_GetMaxZ(long hDataSet);

	public static native double jni_GetMinZ(long hDataSet);

	public static native int jni_AddFiles(long hDataSet, long hListener, String[] strs);

	public static native int jni_RemoveFiles(long hDataSet, long hListener, String[] strs);

	public static native int jni_AddSurfaceConstraints(long hDataSet, long hListener, LasSurfaceConstraintsInfo[] surfaceConstraints);

	public static native int jni_RemoveSurfaceConstraints(long hDataSet, long hListener, String[] strs);

	public static native String[] jni_GetAllFilesPath(long hDataSet);

	public static native boolean jni_BuildPyramid(long hDataSet);

	public static native boolean jni_RemovePyramid(long hDataSet);

	public static native String jni_GetPyramidPath(long hDataSet);

	/**
	 * hProgress is the handle of a SteppedListenerHandle, and type and both separators arrive as
	 * the enum values' getValue() integers.
	 */
	public static native boolean jni_ComputeStatisticInfo(long hDataSet, String resultFileName, int type, int decimalSeparator, int chunkSeparator,
			long hProgress);
}
