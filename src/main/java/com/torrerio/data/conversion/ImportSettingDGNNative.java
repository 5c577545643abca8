/*
 * Declares the static native entry points behind ImportSettingDGN. jni_New and jni_Clone return a
 * new native handle, which the other methods take as their first argument. jni_Delete releases
 * that handle. The calling class checks that the handle is nonzero before each call.
 */
package com.torrerio.data.conversion;

class ImportSettingDGNNative {
	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static void jni_Delete(long handle);
	
	public native static boolean jni_IsImportingAsCAD(long handle);
	
	public native static void jni_SetImportingAsCAD(long handle, boolean isImportingAsCAD);
	
	/**
	 * Returns a native handle rather than an object, and the caller wraps it as a
	 * SpatialIndexInfo.
	 */
	public native static long jni_GetSpatialIndex(long handle);
	
	/**
	 * The second argument receives the handle of a SpatialIndexInfo, taken from
	 * InternalHandle.getHandle.
	 */
	public native static void jni_SetSpatialIndex(long handle, long spatialIndexType);
	
	public native static boolean jni_IsLWPLineWidthIgnored(long handle);
	
	public native static void jni_SetIsLWPLineWidthIgnored(long handle, boolean dgnLinePolygonMode);
	
	public native static boolean jni_IsImportingCellAsPoint(long handle);
	
	public native static void jni_SetImportingCellAsPoint(long handle, boolean isImportingDGNCellAsPoint);
	
	public native static boolean jni_IsImportingByLayer(long handle);
	
	public native static void jni_SetImportingByLayer(long handle, boolean isImportingByLayer);
	
	public native static String jni_GetStyleMapFilePath(long handle);
	
	public native static void jni_SetStyleMapFilePath(long handle, String styleMapFilePath);
	public native static void jni_SetImportEmptyDT(long handle,boolean bImportEmptyDT);
	public native static boolean jni_IsImportEmptyDT(long handle);
}
