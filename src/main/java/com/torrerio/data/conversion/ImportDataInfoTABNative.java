/*
 * Native calls, visible only within this package, that read the type, counts and source fields
 * from a handle-addressed native object and set its target fields.
 */
package com.torrerio.data.conversion;

class ImportDataInfoTABNative {
	
	/**
	 * The native library must already be loaded before any call here, or the JVM throws
	 * UnsatisfiedLinkError.
	 */
	public native static int jni_GetDatasetType(long TABDataInfoHandle);
	public native static int jni_GetRecordCount(long TABDataInfoHandle);
	public native static int jni_GetFieldCount(long TABDataInfoHandle);
	public native static void jni_GetSourceFieldInfos(long TABDataInfoHandle, long[] infos);
	public native static void jni_SetTargetFieldInfos(long TABDataInfoHandle, long pInfos);
	public native static void jni_SetTargetFieldInfos2(long TABDataInfoHandle, int[] infos2, int[] infos3, String[] infos4, int[] infos5, int[] targetInfos3);
		
}
