/*
 * Static JNI entry points for LIDAR import information. Each call takes a native object pointer,
 * and calls fail unless the matching native library is loaded.
 */
package com.torrerio.data.conversion;

/**
 * Native methods for LIDAR import information.
 */
class ImportDataInfoLIDARNative {
	
	public static native int jni_GetDatasetType(long objectPointer);
	
	public static native int jni_GetRecordCount(long objectPointer);
	
	public static native int jni_GetFieldCount(long objectPointer);
	
	/**
	 * Returns void; the result is written into the caller-supplied returnValue array.
	 */
	public static native void jni_GetSourceFieldInfos(long objectPointer,long[] returnValue);
		
	public static native void jni_SetTargetFieldInfos(long ObjectPointer,long  fieldinfoshandle);
	
	public static native void jni_SetTargetFieldInfos2(long objectPointer,int[] xmlTypes,int[] fieldType,String[] xmlNames,int[] checkType,int[] fieldWidth);

}
