/*
 * Declares the static native entry points that GeoRectangularRing calls. Every method takes or
 * returns a long handle naming a native ring object, and the private constructor prevents
 * instances.
 */
package com.torrerio.data;

public class GeoRectangularRingNative {
    private GeoRectangularRingNative() {
    }

    public native static long jni_New1();

    public native static long jni_New2(long nHandle);

    public native static long jni_New3(double[] center, double length, double width, double pipeRadius,
            double chamferRadius);

    /**
     * Takes the source handle, then the destination handle; the ring copy constructor passes a
     * handle made by jni_New1 as the destination and ignores the result.
     */
    public native static long jni_Clone(long nSrcGeoRectangularRingHandle, long nDestGeoRectangularRingHandle);

    public native static void jni_Delete(long nGeoRectangularRingHandle);

    public native static double jni_GetLength(long nGeoRectangularRingHandle);

    public native static void jni_SetLength(long nGeoRectangularRingHandle, double length);

    public native static double jni_GetWidth(long nGeoRectangularRingHandle);

    public native static void jni_SetWidth(long nGeoRectangularRingHandle, double width);

    public native static double jni_GetPipeRadius(long nGeoRectangularRingHandle);

    public native static void jni_SetPipeRadius(long nGeoRectangularRingHandle, double pipeRadius);

    public native static double jni_GetChamferRadius(long nGeoRectangularRingHandle);

    public native static void jni_SetChamferRadius(long nGeoRectangularRingHandle, double chamferRadius);

    /**
     * Returns x, y, z in that order to GeoRectangularRing.getCenter, which treats null or any
     * other length as no centre.
     */
    public native static double[] jni_GetCenter(long nGeoRectangularRingHandle);
}
