/*
 * Declares the JNI entry points that ShadowVisibilityQuery calls. Apart from jni_New, which
 * creates the native query and returns its handle, each method takes that handle as its first
 * argument.
 */
package com.torrerio.realspace.spatialanalyst;

public class ShadowVisibilityQueryNative
{
	 public static native long jni_New(String filePath);
	 public static native void jni_SetSpacing(long handle,double spacing);
	 public static native double jni_GetSpacing(long handle);
	 public static native void jni_SetQueryRegion(long handle,long geoHandle);
	 public static native long jni_GetQueryRegion(long handle);
	 public static native void jni_SetStartTime(long handle,String startTime);
	 public static native String jni_GetStartTime(long handle);
	 public static native void jni_SetEndTime(long handle,String endTime);
	 public static native String jni_GetEndTime(long handle);
	 public static native int jni_GetTimeInterval(long handle);
	 public static native void jni_SetTimeInterval(long handle,int value);
	 /**
	  * Returns a ratio as a double computed by the native query for the given x and y.
	  */
	 public static native double jni_GetShadowRatio(long handle,double px,double py);
	 public static native boolean jni_Build(long handle,long sceneHandle);
	 public static native void jni_Clear(long handle,long sceneHandle);
	 public static native void jni_SetTimeZoneOffset(long handle,int value);
	 public static native int jni_GetTimeZoneOffset(long handle);
	 public static native boolean jni_BuildDatasetVolume(long handle,long datasourceHandle,String dtName);
	 public static native void jni_SetColorDictTable(long handle,double[] keysArray,int[] colorArray);
	 /**
	  * This method and jni_GetColotTable_Colors return parallel arrays in which index i of the
	  * keys pairs with index i of the packed colors.
	  */
	 public static native double[] jni_GetColorTable_Keys(long handle);
	 public static native int[] jni_GetColotTable_Colors(long handle);
	 public static native void jni_Delete(long handle);
	 /**
	  * Returns the handle of the new point dataset, or zero on failure, and the caller checks for
	  * zero before wrapping it.
	  */
	 public static native long jni_BuildDatasetPoint3Ds(long handle,long datasourceHandle,String dtName,String fieldName);
	 public static native int jni_GetInViewport(long handle);
	 public static native void jni_SetInViewport(long handle,int value);	 
	
}
