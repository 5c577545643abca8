/*
 * Static native entry points for the point-cloud cache builder. Every handle travels as a long,
 * and every enum is reduced to its int value by the Java wrapper. There are two handle families:
 * builder handles from jni_New or jni_New1, freed by jni_Delete, and index handles from
 * jni_NewIndex, freed by jni_DeleteIndex. The methods ending in _Index, together with
 * jni_SetPointCloudInfos, take the index handle.
 */
package com.torrerio.data.processing;

public class PointCloudCacheBuilderNative {
	public static native boolean jni_Build(long handle);
	
	public static native long jni_New();
	
	public static native void  jni_Delete(long handle);
	
	public static native long jni_New1(String lpszCachename,String lpszOutDatapath,String pointlistFileName);
	
	public static native void jni_SetCacheName(long handle,String value);
	
	public static native String jni_GetCacheName(long handle);
	
	public static native void jni_SetOutputFolder(long handle,String value);
	
	public static native String jni_GetOutputFolder(long handle);
	
	public static native void jni_SetPointCloudListName(long handle,String value);
	
	public static native String jni_GetPointCloudListName(long handle);
	
	public static native void jni_SetGenerateNormal(long handle,boolean value);
	
	public static native void jni_SetTilePyramidSplitType(long handle,int value);
	
	public static native int jni_GetTilePyramidSplitType(long handle);
	
	/**
	 * Argument order is the list file, the names, x, y, z, the source system, then the info type,
	 * separator, RGB mode and unit.
	 */
	public static native boolean jni_GeneratePointCloudList(String lpszListfilename , String[] lpszFileNames, double x, double y, double z, long srcprjcoorsys,
            int infotype, int dataseparator, int datargbmode,  int dataunit );
	
	public static native boolean jni_GeneratePointCloudList2(String lpszListfilename , String[] lpszFileNames, 
            double x, double y, double z, long srcprjcoorsys,
            boolean isTransEnable,long desprjcoorsys,long paramHandle, int coordSystemTransMethod,
            int infotype, int dataseparator, int datargbmode,  int dataunit );
	
	public static native int jni_GetCategoryField(long handle);
	
	public static native boolean jni_SetCategoryField(long handle,int categoryeEnum);
	
	/**
	 * The wrapper sends 505 for OSGB and 511 for S3M.
	 */
	public static native void jni_SetFileType(long handle, int fileType);

	public static native int jni_GetFileType(long handle);
	
	public static native void jni_SetProcessFileType(long chandle,int processtype);
	
	public static native int jni_GetProcessFileType(long handle);
	
	public static native void jni_DeleteIndex(long indexHandle);
	
	public static native long jni_NewIndex();
	
	/**
	 * The index handle comes first and the builder handle second, which is the reverse of most
	 * other calls here.
	 */
	public static native boolean jni_Build2(long indexHandle,long handle);
	
	public static native int jni_GetCategoryField_Index(long handle);
	
	public static native boolean jni_SetCategoryField_Index(long handle,int categoryeEnum);
	
	/**
	 * The RGB mode comes before the separator here, and the offsets are the x, y and z of the
	 * position.
	 */
	public static native void jni_SetPointCloudInfos(long handle, long srcPrjCoordSys, boolean isTransEnable, long desPrjCoordSys, long transParameterHandle, int coordSystemTransMethod, int pointInfoType, int pointDataRGBMode, int pointDataSeparator, int pointDataUnit, double offsetX, double offsetY, double offsetZ, String[] pointCloudFileNamesArray );
	
	public static native int[] jni_GetAllValidCategory(long handle);
	
	public static native int[] jni_GetAllValidCategory_Index(long handle);
	
	public static native double[] jni_SplitFile(String input, String output, int splitType, int m, int threasold);

	public static native void jni_MergeSubSCP(String input, String output);
}
