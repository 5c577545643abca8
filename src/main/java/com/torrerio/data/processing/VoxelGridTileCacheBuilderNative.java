/*
 * Declares the static JNI entry points behind the voxel-grid cache builder. jni_New returns the
 * handle that every other function takes as its first argument, and jni_Delete releases it. The
 * private constructor keeps the class from being instantiated.
 */
package com.torrerio.data.processing;

class VoxelGridTileCacheBuilderNative {
	private VoxelGridTileCacheBuilderNative() {
		
	}
	
	/**
	 * The builder stores this value as its handle and later passes it to jni_Delete.
	 */
	public static native long jni_New();
	
	public static native void jni_Delete(long handle);
	
	public static native void jni_SetSourceFiles(long handle,String sourceFolder,String[][] fileNames);
	
	public static native void jni_SetBounds(long handle,double[] bounds);

	public static native void jni_SetOutputFolder(long handle,String outputPath);

	public static native void jni_SetFileName(long handle,String filename);

	public static native void jni_SetMaxAltitude(long handle,double altitude);

	public static native void jni_SetMinAltitude(long handle,double altitude);

	public static native void jni_SetNoValue(long handle,double noValue);

	public static native void jni_SetSampleSize(long handle,int sampleSize);

	/**
	 * dtv is a native dataset handle, not a Java reference.
	 */
	public static native void jni_SetDatasetVector(long handle,long dtv);

	public static native void jni_SetValueFields(long handle,String[] valueFields);

	public static native void jni_SetResolution(long handle,double x, double y, double z);

	/**
	 * Runs generation with the parameters already set on the handle and reports success as a
	 * boolean.
	 */
	public static native boolean jni_Build(long handle);

	
}
