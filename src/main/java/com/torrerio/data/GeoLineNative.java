/*
 * Declares static native entry points for a line geometry that lives in native code and is
 * addressed by a long handle. jni_New produces a handle, and the other calls take one as their
 * first argument. Parts are passed as paired x and y coordinate arrays, and parts are selected by
 * an int index.
 */
package com.torrerio.data;

class GeoLineNative {

    /**
     * The private constructor blocks instantiation, so the class serves only as a holder for these
     * static natives.
     */
    private GeoLineNative() {
    }

    public static native long jni_New();

    public static native void jni_Delete( long handle );

    public static native int jni_GetPartCount( long handle );

    public static native double jni_GetLength( long handle );

    public static native int jni_AddPart( long hHandle, double[] x,
                                          double[] y );

    public static native boolean jni_RemovePart( long hHandle, int nIndex );

    /**
     * The returned long is kept apart from hHandle, like the results of jni_New and jni_Clone.
     */
    public static native long jni_ConvertToRegion( long hHandle );

    public static native void jni_FindPointOnLineByDistance( long hHandle, double dDistance, double[] pt2d );

    public static native int jni_GetPartPointCount( long hHandle, int nIndex );

    public static native void jni_GetPart( long hHandle, int nIndex, double[] arrX,
                                           double[] arrY );

    public static native boolean jni_HitTest( long hHandle, double x, double y,
                                              double tolerance );

    public static native boolean jni_InsertPart( long hHandle, int nIndex, double[] arrX, double[] arrY );

    public static native boolean jni_Reverse( long hHandle );

    public static native boolean jni_SetPart( long hHandle, int nIndex, double[] arrX, double[] arrY );

    public static native long jni_Clone( long hHandle );

    public static native void jni_Clear( long hHandle );
}
