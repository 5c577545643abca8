/*
 * Declares the static native entry points that GeoParametricSurfaceMesh calls. Each one takes the
 * mesh handle as its first argument, and the private constructor keeps the class from being
 * instantiated.
 */
package com.torrerio.data;

public class GeoParametricSurfaceMeshNative {

    private GeoParametricSurfaceMeshNative() {
    }

    public static native long jni_New1();

    /**
     * GeoParametricSurfaceMesh passes the source mesh handle as the first argument and its own
     * freshly created handle as the second.
     */
    public static native long jni_Clone(long pThis, long surfaceMesh);

    public static native void jni_Delete(long pThis);

    public static native double jni_GetUStep(long pThis);

    public static native void jni_SetUStep(long pThis, double value);

    public static native double jni_GetVStep(long pThis);

    public static native void jni_SetVStep(long pThis, double value);

    public static native double[] jni_GetURange(long pThis);

    public static native void jni_SetURange(long pThis, double[] value);

    public static native double[] jni_GetVRange(long pThis);

    public static native void jni_SetVRange(long pThis, double[] value);

    public static native double[] jni_GetCenter(long pThis);

    public static native String jni_GetMathExpression(long pThis);

    public static native void jni_SetMathExpression(long pThis, String value);

    public static native boolean jni_GetHasW(long pThis);

    public static native void jni_SetHasW(long pThis, boolean value);

    /**
     * Returns names and values alternating in one array, which getConstantTable parses in pairs.
     */
    public static native String[] jni_GetConstantTable(long pThis);

    public static native void jni_SetConstantTable(long pThis, String[] keys, double[] values);
}
