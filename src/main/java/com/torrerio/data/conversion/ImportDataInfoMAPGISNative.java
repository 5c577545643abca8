/*
 * Static JNI entry points for MAPGIS import information, each keyed by a native object pointer.
 * Beyond the count and field-info calls, it adds a spatial-index query that returns a long.
 */
package com.torrerio.data.conversion;

/**
 * Native methods for MAPGIS import information.
 */
class ImportDataInfoMAPGISNative {
	
	public static native int jni_GetDatasetType(long objectPointer);
		
	public static native int jni_GetRecordCount(long objectPointer);
	
	public static native int jni_GetFieldCount(long objectPointer);

	/**
	 * Returns void, so output is written into the caller-supplied long array.
	 */
	public static native void jni_GetSourceFieldInfos(long objectPointer,long[] xmlNames);
	
	public static native void jni_SetTargetFieldInfos(long ObjectPointer,long  fieldinfoshandle);
	
	public static native void jni_SetTargetFieldInfos2(long objectPointer,int[] xmlTypes,int[] fieldType,String[] xmlNames,int[] checkType,int[] fieldWidth);
	
	public static native long jni_GetSpatialIndex(long objectPointer);

}
