/*
 * Declares the static native calls StopInfo uses on a stop record handle: ID, stop ID, name,
 * alias, position written into a caller's array, and deletion. It also declares a dataset call
 * that writes strings into a caller-supplied array.
 */
package com.torrerio.analyst.trafficanalyst;

class StopInfoNative {
	private StopInfoNative() {
		// 空的私有构造函数
	}

	public native static int jni_GetID(long handle);

	public native static long jni_GetStopID(long handle);
	
	public native static String jni_GetName(long handle);

	public native static String jni_GetAlias(long handle);

	public native static void jni_GetPosition(long handle, double[] ret);

	public native static void jni_Delete(long handle);

	public native static void jni_GetDataset(long handle, long datasetHandle, String[] ret);
}
