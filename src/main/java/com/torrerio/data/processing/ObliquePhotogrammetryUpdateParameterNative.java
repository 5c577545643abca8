/*
 * Declares static JNI entry points for a native parameter object used to update oblique
 * photogrammetry data. jni_New returns a long handle, every other call takes that handle first,
 * and jni_Delete frees it. File paths, thread count, time record and data unit have get and set
 * pairs, while regions, dataset and connection are only passed in as native handles.
 */
package com.torrerio.data.processing;

class ObliquePhotogrammetryUpdateParameterNative {

	/**
	 * Returns the handle the other methods expect, so each jni_New should be matched by one
	 * jni_Delete.
	 */
	public static native long jni_New();
	public static native void jni_Delete(long obliqueHandle);

	public static native void jni_SetOriginSCPFile(long process,
			String filePath);

	public static native String jni_GetOriginSCPFile(long process);

	public static native void jni_SetUpdateOSGBFile(long process,
			String patchSCPFile);

	public static native String jni_GetUpdateOSGBFile(long process);

	public static native void jni_SetThreadCount(long process, int count);

	public static native int jni_GetThreadCount(long process);

	public static native void jni_SetTimeRecord(long process,
			String recordFile);

	public static native String jni_GetTimeRecord(long process);

	public static native void jni_SetDataUnit(long process, int prjUnit);

	public static native int jni_GetDataUnit(long process);

	/**
	 * Regions arrive as an array of raw handles with no matching getter, so the Java side cannot
	 * read them back from this object.
	 */
	public static native void jni_SetUpdateRegions(long process,long[] regionHandles);

	public static native void jni_SetDataset(long process, long updateRegionDatasetHandle);

	public static native void jni_SetConnectionInfo(long process, long connection);

	//Json
	static native boolean jni_SetParametersToJson(long process, String fileName);

	/**
	 * Both JSON calls return a boolean from the native side; the fileName string is passed through as
	 * given.
	 */
	static native boolean jni_GetParametersFromJson(long process, String fileName);
	
	
}
