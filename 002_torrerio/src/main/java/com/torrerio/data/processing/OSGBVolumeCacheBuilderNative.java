/*
 * Static JNI entry points for OSGBVolumeCacheBuilder: jni_New creates a native builder without
 * arguments, and every other method takes that builder's handle first.
 */
package com.torrerio.data.processing;

/**
 * @hidden
 */
public class OSGBVolumeCacheBuilderNative {
	native public static void jni_Delete(long handle);

	native public static long jni_New();

	native public static boolean jni_Build(long handle);
	
	native public static String jni_GetOSGBFile(long handle);
	
	native public static void jni_SetOSGBFile(long handle, String osgbFile);
	
	native public static void jni_SetDataset(long handle, long value);
	
	native public static String jni_GetVolName(long handle);
	
	native public static void jni_SetVolName(long handle, String volName);

}
