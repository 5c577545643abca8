/*
 * Static native calls behind a grid collection whose sub-datasets are held under alias names.
 * Lookup, removal, reorder and rename go by alias string or by int index. Collection-wide settings
 * such as the no-value, pixel format, clip region, color table and pyramid are read and written
 * through the collection handle. Clip region and color table cross as long handles of other native
 * objects, not as Java values.
 */
package com.torrerio.data;

/**
 * JNI entry points of DatasetGridCollection; each takes the native object handle first, where it has one.
 */
class DatasetGridCollectionNative {

	private DatasetGridCollectionNative() {
	}

	public static native int jni_GetCount(long handle);

	public static native long jni_GetSubDataset(long handle, String aliasName);

	public static native String jni_GetAliasName(long handle, int index);

	public static native String[] jni_GetAliasNames(long handle);

	public static native int jni_GetSubDatasetOrder(long handle, String aliasName);

	public static native long jni_GetAttributeDataset(long handle);

	public static native double jni_GetNoValue(long handle);

	public static native void jni_SetNoValue(long handle, double value);

	public static native int jni_GetPixelFormat(long handle);

	public static native boolean jni_GetHasPyramid(long handle);

	public static native long jni_GetClipRegion(long handle);

	public static native void jni_SetClipRegion(long handle, long regionHandle);

	public static native long jni_GetColorTable(long handle);

	public static native void jni_SetColorTable(long handle, long colorsHandle);

	public static native boolean jni_Add(long handle, String name, String aliasName);

	/**
	 * Same as jni_Add plus an isTop flag.
	 */
	public static native boolean jni_Add1(long handle, String name, String aliasName, boolean isTop);

	/**
	 * Array form of jni_Add, taking dataset names and alias names as two String arrays.
	 */
	public static native boolean jni_Add2(long handle, String[] datasetnames, String[] aliasNames);

	public static native boolean jni_Insert(long handle, String name, String aliasName, int index);

	public static native boolean jni_Append(long handle, long datasetCollectionHandle);

	public static native boolean jni_Remove(long handle, String aliasName);

	public static native boolean jni_Remove1(long handle, int index);

	public static native boolean jni_RemoveAll(long handle);

	public static native boolean jni_Synchronize(long handle);

	public static native boolean jni_ChangeOrder(long handle, String aliasName, int position);

	/**
	 * Turns a Java object into a long; jni_BuildPyramid takes such a value as selfEventHandle, and
	 * jni_DeleteSelfEventHandle takes one back.
	 */
	public static native long jni_NewSelfEventHandle(Object self);

	public static native boolean jni_BuildPyramid(long handle, long selfEventHandle);

	public static native boolean jni_RemovePyramid(long handle);

	/**
	 * The rectangle crosses as four doubles in the order left, bottom, right, top.
	 */
	public static native boolean jni_UpdatePyramid(long handle, double left, double bottom, double right, double top);

	/**
	 * Both alias-name checks take a datasource handle besides the collection handle.
	 */
	public static native boolean jni_IsAvailableAliasName(long handle, long m_datasourceHandle, String name);

	public static native String jni_GetAvailableAliasName(long handle, long m_datasourceHandle, String name);

	public static native boolean jni_Rename(long handle, String aliasName, String newAliasName);

	public static native void jni_DeleteSelfEventHandle(long selfEventHandle);

}
