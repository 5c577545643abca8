/*
 * Static native entry points that create a native settings collection and return the handles it
 * holds as a long array.
 */
package com.torrerio.analyst.trafficanalyst;

class ExitRelationSettingsNative {
    private ExitRelationSettingsNative() {
    }

    public static native long jni_New();

    public static native long[] jni_GetHandls(long nativeHandle);
}
