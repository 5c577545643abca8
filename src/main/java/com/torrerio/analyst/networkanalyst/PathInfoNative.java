/*
 * Static native reads for a path-info handle, used by PathInfo; the private constructor blocks
 * instantiation.
 */
package com.torrerio.analyst.networkanalyst;

class PathInfoNative {
	private PathInfoNative(){}
	
	public static native double jni_GetLengthCH(long handle);	

	public static native int jni_GetDirToSwerveCH(long handle);

	public static native String jni_GetRouteNameCH(long handle);

	public static native double[] jni_GetJunctionCH(long handle);
}
