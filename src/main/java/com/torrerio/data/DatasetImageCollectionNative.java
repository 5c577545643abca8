/*
 * Declares static native calls for an image collection dataset addressed by a long handle. They
 * cover counts, per-sub-dataset no-data values and aliases, clip region, color table, pyramids,
 * and adding, inserting, removing, renaming and reordering sub-datasets. Sub-datasets, regions and
 * color tables cross as long handles, and the pixel format as an integer code.
 */
package com.torrerio.data;

class DatasetImageCollectionNative {
	
	private DatasetImageCollectionNative() {
	}
	
	// 属性
	public static native int jni_GetCount(long handle);
	public static native int jni_GetBandCount(long handle); 
	/**
	 * subDatasetIndex picks which sub-dataset's no-data value is read or written.
	 */
	public static native double jni_GetNoData(long handle,int subDatasetIndex);
	public static native void jni_SetNoData(long handle, double value,int subDatasetIndex);
	public static native long jni_GetSubDataset(long handle, String name);
	public static native long jni_GetAttributeDataset(long handle);
	public static native int jni_GetPixelFormat(long nativeHandle);
	public static native boolean jni_GetHasPyramid(long nativeHandle);
	public static native long jni_GetClipRegion(long nativeHandle);
	public static native void jni_SetClipRegion(long nativeHandle, long geoRegion);
	public static native long jni_GetColorTable(long nativeHandle);
	public static native void jni_SetColorTable(long nativeHandle,long value);

	// 方法
	public static native boolean jni_Add(long handle, String name,String aliasName);
	/**
	 * Same as jni_Add, but the flag puts the sub-dataset at the top instead of the bottom.
	 */
	public static native boolean jni_Add1(long handle, String name,String aliasName,boolean ifTop);
	public static native boolean jni_Add2(long handle, String[] subDatasetNames, String[] aliasNames);
	public static native boolean jni_Insert(long handle, String name,String aliasName, int order);
	/**
	 * Takes a second collection's native handle rather than a name.
	 */
	public static native boolean jni_Append(long handle, long collection);
	public static native boolean jni_Remove(long handle, String name);
	public static native boolean jni_Remove1(long handle, int order);
	public static native boolean jni_RemoveAll(long handle);
	public static native boolean jni_Synchronize(long handle);
	public static native boolean jni_ChangeOrder(long handle, String subDatasetName,int subDatasetIndex);
	public static native boolean jni_BuildPyramid(long handle, long pyramidInfo);
	public static native boolean jni_RemovePyramid(long handle);
	/**
	 * The bounds are passed as four doubles in left, bottom, right, top order, the same order
	 * DatasetImageInfoNative.jni_SetBounds uses.
	 */
	public static native boolean jni_UpdatePyramid(long handle, double left,double bottom,double right,double top);
	/**
	 * Checks whether an alias is free within the given datasource before it is used.
	 */
	public static native boolean jni_IsAvailableAliasName(long handle,long datasourceHandle, String aliasName);
	public static native String jni_GetAvailableAliasName(long handle,long datasourceHandle, String aliasName);
	public static native boolean jni_Rename(long handle, String name,String newName);
	public static native int jni_GetSubDatasetOrder(long handle, String name);
	public static native String jni_GetAliasName(long handle,int subDatasetIndex);
	public static native String[] jni_GetAliasNames(long handle);

	
	/**
	 * Receives the Java collection object itself and returns a long handle of the kind
	 * jni_DeleteSelfEventHandle accepts.
	 */
	public static native long jni_NewSelfEventHandle(DatasetImageCollection type); 
	public static native void jni_DeleteSelfEventHandle(long handle); 
}
