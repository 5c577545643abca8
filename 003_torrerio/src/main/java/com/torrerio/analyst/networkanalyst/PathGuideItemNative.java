/*
 * Native accessors behind PathGuideItem. Each reads one property of the guide item at the given
 * handle; enum-valued ones return raw codes that PathGuideItem converts.
 */
package com.torrerio.analyst.networkanalyst;

class PathGuideItemNative {
	
	private PathGuideItemNative() {
		
	}
	
	public static native int jni_GetID(long handle);
	
	public static native int jni_GetIndex(long handle);
	
	public static native String jni_GetName(long handle);
	
	public static native boolean jni_GetIsEdge(long handle);
	
	public static native boolean jni_GetIsRouteNode(long handle);
	
	public static native double jni_GetWeight(long handle);
	
	public static native double jni_GetLength(long handle);
	
	public static native double jni_GetTurnAngle(long handle);
	
	public static native double jni_GetDistance(long handle);
	
	/**
	 * Fills the array the caller passes, which PathGuideItem sizes to four, instead of returning a
	 * new one.
	 */
	public static native void jni_GetBounds(long handle, double[] bounds);
	
	public static native int jni_GetDirectionType(long handle);
	
	public static native int jni_GetTurnType(long handle);
	
	public static native int jni_GetSideType(long handle);
}
