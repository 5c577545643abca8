/*
 * Declares the native entry points behind VersionChange. Each takes the record's handle as a long,
 * and the ID-based calls come in int, long and String forms, chosen by the ID type that
 * jni_GetIDType returns.
 */
package com.torrerio.data;

class VersionChangeNative {
	/**
	 * Private, so the class serves only as a holder of static native methods.
	 */
	private VersionChangeNative(){
		
	}
	
	public native static void jni_Delete(long handle);
	
	public native static int jni_GetChangeCount(long handle);
	
	public native static int jni_GetIDType(long handle);
	
	public native static int[] jni_GetChangeInt32IDs(long handle);
	
	public native static long[] jni_GetChangeLongIDs(long handle);
	
	public native static int jni_GetChangeTypeByInt(long handle,int id);
	
	public native static int jni_GetChangeTypeByLong(long handle,long id);
	
	public native static int jni_GetChangeTypeByString(long handle, String id);
	
	public native static long jni_GetChangeCommonArchiveIDByInt(long handle,int id);
	
	public native static long jni_GetChangeCommonArchiveIDByLong(long handle,long id);
	
	public native static long jni_GetChangeCommonArchiveIDByString(long handle,String id);
	
	public native static long jni_GetDatasetVector(long handle);
	
	public native static boolean jni_ResetRecordsetByInt(long handle,int id);
	
	public native static boolean jni_ResetRecordsetByLong(long handle,long id);
	
	public native static boolean jni_ResetRecordsetByString(long handle,String id);
	
	/**
	 * resetDate is the unpadded year-month-day hour:minute:second text built in VersionChange.
	 */
	public native static boolean jni_ResetRecordsetByTimeByInt(long handle,int id,String resetDate);
	
	public native static boolean jni_ResetRecordsetByTimeByLong(long handle,long id,String resetDate);
	
	public native static boolean jni_ResetRecordsetByTimeByString(long handle,String id,String resetDate);
	
	
	public native static boolean jni_HasChildVersionConflict(long handle);
	
	public native static long[] jni_GetChildVersionChanges(long handle);
}
