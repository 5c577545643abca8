/*
 * Static JNI entry points used by ImportDataInfoOrangeTab. That class checks that its handle is
 * nonzero before each call and maps the int from jni_GetDatasetType to DatasetType.
 */
package com.torrerio.data.conversion;

/**
 * Native methods for Orange type tab file import information.
 */
class ImportDataInfoOrangeTabNative {
	
	public static native int jni_GetDatasetType(long objectPointer);
		
	public static native int jni_GetRecordCount(long objectPointer);
	
	public static native int jni_GetFieldCount(long objectPointer);
	
	public static native void jni_GetSourceFieldInfos(long objectPointer,long[] xmlNames);

	/**
	 * ImportDataInfoOrangeTab passes the handle of a FieldInfos built from its array, after
	 * checking that both handles are nonzero, then calls Init().
	 */
	public static native void jni_SetTargetFieldInfos(long ObjectPointer,long  fieldinfoshandle);
	
	public static native void jni_SetTargetFieldInfos2(long objectPointer,int[] xmlTypes,int[] fieldType,String[] xmlNames,int[] checkType,int[] fieldWidth);

}
