/*
 * Declares the static JNI entry points used by GeoConstructiveSolid. Each takes the solid's native
 * handle as a long, apart from the constructors, which return a new one.
 */
package com.torrerio.data;

/**
 * 
 * CSGNative
 * 
 */
public class GeoConstructiveSolidNative {

    /**
     * Private, so no other class can construct it.
     */
    private GeoConstructiveSolidNative() {

    }

    public static native long jni_New();
    public static native long jni_New1(long handle);
    /**
     * Takes node handles in list order, as collected by the Java wrapper.
     */
    public static native long jni_New2(long[] csgNodeHandle);

    public static native double jni_GetVolume(long handle);

    public static native double jni_GetArea(long handle);

    public static native void jni_SetCSGNodes(long handle, long[] csgNodeHandles);

    /**
     * The array may contain zero entries, which the Java wrapper skips.
     */
    public static native long[] jni_GetCSGNodes(long handle);
    
    public static native boolean jni_GetIsLonLat(long handle);

    public static native void jni_SetIsLonLat(long handle, boolean isLonLat);

    
    public static native long jni_ConvertToGeoModel3D(long handle, int nResolution, int nFragmentSize, int nFragmentAngle);

    public static native long jni_ConvertToRegion(long handle);

    public static native void jni_Delete(long handle);
    
}
