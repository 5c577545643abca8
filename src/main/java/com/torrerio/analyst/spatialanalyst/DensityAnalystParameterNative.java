/*
 * Static native entry points for the point-density parameter, with no instances allowed. jni_New
 * returns the handle that every other method takes, jni_Dispose releases it, and the bounds travel
 * as a four-element double array.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 点密度计算参数的本地方法。
 *
 */
class DensityAnalystParameterNative {
	
	private DensityAnalystParameterNative() {
		
	}

	public static native long jni_New();
	
	public static native double jni_GetResolution(long handle);
	
	public static native void jni_SetResolution(long handle, double value);
	
	public static native double jni_GetSearchRadius(long handle);
	
	public static native void jni_SetSearchRadius(long handle, double value);
	
	public static native void jni_SetSearchNeighbourhood(long handle, long neighbourhoodHandle);

	public static native void jni_GetBounds(long handle, double [] rectangle2D);
	
	public static native void jni_SetBounds(long handle, double[] rectangle2D);
	
	public static native void jni_Dispose(long handle);
}
