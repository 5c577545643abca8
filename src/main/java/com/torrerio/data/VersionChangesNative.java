/*
 * Native entry points behind VersionChanges; handles are longs, and the caller treats a returned
 * handle of zero or below as not found.
 */
package com.torrerio.data;

class VersionChangesNative {
	private VersionChangesNative() {
		
	}
	
	public native static long jni_GetVersionChange(long handle,String datasetName) ;
	
	public native static long[] jni_GetAllVersionChanges(long handle);
	
	public native static void jni_Delete(long handle);
	
	public native static boolean jni_ResetVersionChange(long handle,String datasetName);
	
	public native static boolean jni_ResetVersionChangeByTime(long handle,String datasetName,String time);
	
}
