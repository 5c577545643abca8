/*
 * Static native entry points for the route planner used by SSCPathAnalyst: create and delete it
 * from a setting handle, plan a route, and read the main and alternative results.
 */
package com.torrerio.analyst.networkanalyst;

class SSCPathAnalystNative {
	private SSCPathAnalystNative(){}
	public static native long jni_NewCH(long settingHandle);
	public static native void jni_DeleteCH(long handle);
	/**
	 * x and y are parallel arrays ordered start, midpoints, end; pathAnalystMode receives the
	 * RouteType value.
	 */
	public static native boolean jni_PlanCH(long handle, double[] x, double[] y, 
			int pathAnalystMode, boolean isReturnAltPath, double ratio1, double ratio2, double ratio3);
	/**
	 * Point arrays come back as interleaved x,y values.
	 */
	public static native double[] jni_GetPathPointCH(long handle);
	public static native double jni_GetPathLengthCH(long handle);
	public static native long[] jni_GetPathInfosCH(long handle);
	public static native double jni_GetPathTimeCH(long handle);
	public static native double[] jni_GetAltPathPointCH(long handle);
	public static native double jni_GetAltPathLengthCH(long handle);
	public static native long[] jni_GetAltPathInfosCH(long handle);
	public static native double jni_GetAltPathTimeCH(long handle);
	public static native boolean jni_IsAlternative(long handle);
}
