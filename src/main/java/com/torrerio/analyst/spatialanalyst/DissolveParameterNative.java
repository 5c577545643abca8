/*
 * Static native calls behind DissolveParameter, which cannot be instantiated. jni_New and
 * jni_Delete bracket the handle's life, the setters are driven from DissolveParameter.getHandle(),
 * and the enum values arrive as integer codes.
 */
package com.torrerio.analyst.spatialanalyst;

class DissolveParameterNative {
	private DissolveParameterNative(){
		
	}
	
	public static native long jni_New();
	
	public static native void jni_Delete(long handle);
	
	public static native void jni_SetFieldNames(long handle, String[] fieldNames);

	public static native void jni_Reset(long handle);

	public static native void jni_SetPreProcess(long handle, boolean preProcess);

	public static native void jni_SetDissolveType(long handle, int dissolveType);

	public static native void jni_SetNullValue(long handle, boolean nullValue);

	public static native void jni_SetTolerance(long handle, double tolerance);
	
	public static native void jni_SetFilterString(long handle, String filterString);

	public static native void jni_SetStatisticsFieldNames(long handle, String[] fieldNames);

	public static native void jni_SetStatisticsTypes(long handle, int[] statisticsTypes);

}
