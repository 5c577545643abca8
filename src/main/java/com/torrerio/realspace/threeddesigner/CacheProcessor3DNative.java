/*
 * Declares the native entry points that CacheProcessor3D calls for each cache operation. In every
 * case CacheProcessor3D first turns its geometry lists into arrays of native handles with
 * InternalHandle.getHandle, then passes those arrays here. Where an overload takes int type,
 * constraint or fileType, the caller passes the value() of its enum argument. Overloads that share
 * a name differ only in their parameter lists, so the caller's argument types pick which native
 * routine runs.
 */
package com.torrerio.realspace.threeddesigner;

public  class CacheProcessor3DNative {
	 //----------------------------------CacheProcessor3DNative 辅助函数-------------------------------//
	public static native boolean jni_BuildPagedLODInfo(String cachePath);
	/**
	 * apexh and baseh are strings that CacheProcessor3D forwards unchanged. The overload without
	 * them is the one reached by the four-argument clip wrapper.
	 */
	public static native boolean jni_Clip(String cachePath, long[] baseGeoHandles, String apexh, String baseh,  int type, int constraint);
	public static native boolean jni_Clip(String cachePath, long[] baseGeoHandles, int type, int constraint);
	public static native boolean jni_ClipTIN(String cachePath, long[] baseGeoHandles, String apexZ, String baseZ, int type, int constraint);
	public static native boolean jni_ClipTIN(String cachePath, long[] baseGeoHandles, int type, int constraint);
	public static native boolean jni_Cull(String cachePath, long[] baseGeoms);
	public static native boolean jni_DiscretExtremum(String cachePath, long dataset, String maxValue, String minValue);
	public static native boolean jni_EraseTIN(String cachePath, long[] basegeoms);
	/**
	 * A return of 0 means no surface was extracted. extractTINSurface wraps the handle in a
	 * GeoModel3D only when it is nonzero, and otherwise returns null.
	 */
	public static native long jni_ExtractTINSurface(String cachePath, int level);
	/**
	 * getHistory splits each returned string at spaces, "-" and ":" as "year-month-day
	 * hour:minute:second". For example, "2020-03-05 14:07:09" becomes a GregorianCalendar with
	 * month index 2.
	 */
	public static native String[] jni_GetHistory(String cachePath);
	public static native boolean jni_HasPagedLODInfo(String cachePath);
	public static native boolean jni_HollowTIN(String cachePath, long[] baseGeoHandles, int type, int constraint);
	public static native boolean jni_HollowTIN(String cachePath, long[] baseGeom, String apexh, String baseh, int type, int constraint);
	public static native boolean jni_Mosaic(String cachePath, long[] baseGeoList);
	/**
	 * color is the packed ARGB int from Color.getRGB, so opaque red arrives as 0xFFFF0000.
	 */
	public static native boolean jni_Mosaic(String cachePath, long[] baseGeoList, int color);
	public static native boolean jni_Mosaic(String cachePath, long[] baseGeoList, int color,String apexH, String baseH);
	public static native boolean jni_Mosaic(String cachePath, long[] baseGeoList, String apexH, String baseH);
	public static native boolean jni_MosaicTIN(String cachePath, long[] baseGeoList);
	public static native boolean jni_MosaicTIN(String cachePath, long[] baseGeoList, String apexH, String baseH);
	public static native boolean jni_RemovePagedLODInfo(String cachePath);
	public static native boolean jni_ReplaceTextureByColor(String cachePath, long[] baseGeoHandles, int color);
	/**
	 * The time string is built with "%1$tY-%1$tm-%1$td %1$tT", which is the same date layout that
	 * getHistory parses.
	 */
	public static native void jni_RollBack(String cachePath, String time);
	public static native boolean jni_UnionTIN(String cachePath, long[] baseGeoList);
	public static native long[] jni_GeometryMatch(String path, long[] baseGeom, long matchHandle);
	/**
	 * The wrapper returns null when this returns null, and otherwise wraps each handle as a
	 * Geometry3D.
	 */
	public static native long[] jni_GeometryMatchTIN(String path, long[] baseGeom, long matchHandle);
	public static native  boolean jni_MosaicSlope(String path, long[] ppGeominis, double slope);
	public static native  boolean jni_MosaicSlope2(String path,long[] ppGeominis, String apexH, String baseH, double slope);
	public static native  boolean jni_MosaicSlope3(String path,long[] ppGeominis, long[] apexGeos);
	public static native boolean jni_MosaicSlope4(String path, long[] ppGeominis, long[] apexGeos,String apexH, String baseH);
	public static native  boolean jni_MosaicTINSlope(String path,long[] ppGeominis, double slope);
	public static native  boolean jni_MosaicTINSlope2(String path,long[] ppGeominis, String apexH, String baseH, double slope);
	public static native  boolean jni_MosaicTINSlope4(String path, long[] ppGeominis,long[] apexGeos, String apexH, String baseH);
	public static native boolean jni_MosaicTINSlope3(String path,long[] ppGeominis, long[] apexGeos);
	/**
	 * dataset is 0 when the caller passed no DatasetVector.
	 */
	public static native boolean jni_CompTextureAndDiscret(String cachePath,String origionTpk, int type, long dataset,String targetTpk, int fileType);
	
}
