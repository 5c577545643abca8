/*
 * Static native accessors that read, from a native handle, a length, a turn direction, a route
 * name and a double array for the junction, each in a plain and a CH-suffixed form.
 */
package com.torrerio.analyst.navigation;

class PathInfoNative {
	/**
	 * The private constructor stops instantiation, since every member is static.
	 */
	private PathInfoNative() {

	}
	public static native double jni_GetLength(long handle);
	public static native int jni_GetDirToSwerve(long handle);
	public static native String jni_GetRouteName(long handle);
	public static native double[] jni_GetJunction(long handle);
	public static native double jni_GetLengthCH(long handle);
	public static native int jni_GetDirToSwerveCH(long handle);
	public static native String jni_GetRouteNameCH(long handle);
	public static native double[] jni_GetJunctionCH(long handle);
}
