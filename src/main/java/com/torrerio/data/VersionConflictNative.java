/*
 * Declares the native calls behind VersionConflict. Each takes the conflict record's handle, and
 * the per-object calls come in int, long and String forms, selected by the ID type that
 * jni_GetIDType returns.
 */
package com.torrerio.data;

class VersionConflictNative {
	/**
	 * Private, since the class serves only as a holder of static native methods.
	 */
	private VersionConflictNative(){
		
	}
	
	public static native int jni_GetIDType(long handle);
	
	public static native int jni_GetConflictsCount(long handle);
	
	public static native int[] jni_GetConflictInt32IDs(long handle);
	
	public static native long[] jni_GetConflictLongIDs(long handle);
	
	public static native int jni_GetConflictResolutionTypeByInt(long handle,int id);
	
	public static native int jni_GetConflictResolutionTypeByLong(long handle,long id);
	
	public static native int jni_GetConflictResolutionTypeByString(long handle,String id);
	
	/**
	 * conflictType receives a VersionConflictResolutionType native value, not a
	 * VersionConflictType value.
	 */
	public static native void jni_SetConflictResolutionTypeByInt(long handle,int id,int conflictType);
	
	public static native void jni_SetConflictResolutionTypeByLong(long handle,long id,int conflictType);
	
	public static native void jni_SetConflictResolutionTypeByString(long handle,String id,int conflictType);
	
	public static native boolean jni_GetIsInspectedByInt(long handle,int id);
	
	public static native boolean jni_GetIsInspectedByLong(long handle,long id);
	
	public static native boolean jni_GetIsInspectedByString(long handle,String id);
	
	/**
	 * VersionConflict.setInspected returns this boolean unchanged to its caller.
	 */
	public static native boolean jni_SetInspectedByInt(long handle,int id,boolean isInspected);
	
	public static native boolean jni_SetInspectedByLong(long handle,long id,boolean isInspected);
	
	public static native boolean jni_SetInspectedByString(long handle,String id,boolean isInspected);
	
	public static native int jni_GetConflictTypeByInt(long handle,int id);
	
	public static native int jni_GetConflictTypeByLong(long handle,long id);
	
	public static native int jni_GetConflictTypeByString(long handle,String id);
	
	public static native void jni_Delete(long handle);
	
	
	/**
	 * The caller reads a result of zero or below as no dataset.
	 */
	public static native long jni_GetDatasetVector(long handle);
	
	public static native long jni_GetConflictCommonArchiveIDByInt(long handle,int id);
	
	public static native long jni_GetConflictCommonArchiveIDByLong(long handle,long id);
	
	public static native long jni_GetConflictCommonArchiveIDByString(long handle,String id);
	
	public static native boolean jni_HasChildVersionConflict(long handle);
	
	/**
	 * Each element is wrapped as a child VersionConflict that shares the parent's ReconcileResult.
	 */
	public native static long[] jni_GetChildVersionConflicts(long handle);
}
