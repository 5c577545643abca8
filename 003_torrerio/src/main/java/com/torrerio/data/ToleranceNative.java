/*
 * Declares the static native getters and setters that a bound Tolerance forwards to. Each takes
 * the bound object's handle and the UserType int code. jni_SetToleranceToDefault resets all five
 * values in one call.
 */
package com.torrerio.data;

// @formatter:off
class ToleranceNative
{
	/**
	 * Private and empty, so the class is never instantiated and only its static natives are used.
	 */
	private ToleranceNative( )
	{

	}

	// GetDangle
	public static native double jni_GetDangle( long handle, int type );

	// SetDangle
	public static native void jni_SetDangle( long handle, int type, double value );


	// GetFuzzy
	public static native double jni_GetFuzzy( long handle, int type );

	// SetFuzzy
	public static native void jni_SetFuzzy( long handle, int type, double value );

	// GetGrain
	public static native double jni_GetGrain( long handle, int type );

	// SetGrain
	public static native void jni_SetGrain( long handle, int type, double value );

	// GetNodeSnap
	public static native double jni_GetNodeSnap( long handle, int type );

	// SetNodeSnap
	public static native void jni_SetNodeSnap( long handle, int type, double value );

	// GetSmallPolygon
	public static native double jni_GetSmallPolygon( long handle, int type );

	// SetSmallPolygon
	public  static native void jni_SetSmallPolygon( long handle, int type, double value );

	// SetToleranceToDefault
	public  static native void jni_SetToleranceToDefault( long handle, int type );
}
