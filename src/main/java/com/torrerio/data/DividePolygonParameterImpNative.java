/*
 * Static JNI entry points for a native divide-polygon parameter object. jni_New returns a handle,
 * each setter writes one setting into the object behind that handle, and jni_Delete takes the same
 * handle.
 */
package com.torrerio.data;

class DividePolygonParameterImpNative {

	/**
	 * Private, so the class is never instantiated and only its static methods are used.
	 */
	private DividePolygonParameterImpNative() {
		
	}

	public static native long jni_New();

	public static native void jni_Delete(long nativeHandle);
	
	public static native void jni_SetDivideType(long nativeHandle, int divideType);
	
	public static native void jni_setUnitArea(long nativeHandle, int areaUnit);
	
	public static native void jni_setDivideParts(long nativeHandle, int divideParts);
	
	public static native void jni_setOrientation(long nativeHandle, int divideOrientation);
	
	public static native void jni_setDivideArea(long nativeHandle, double divideArea);
	
	public static native void jni_setAngle(long nativeHandle, double angle);
	
	public static native void jni_setRemainderArea(long nativeHandle, double remainderArea);
	
	public static native void jni_setMergeRemainder(long nativeHandle, boolean mergeRemainder);

}
