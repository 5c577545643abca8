/*
 * Static native entry points for stop and exit relation settings. Each call takes a native
 * settings handle. One call pushes a line dataset handle and four attribute and ID-field names
 * down. One reads the fields back as a single string, and one returns a dataset handle.
 */
package com.torrerio.analyst.trafficanalyst;

class ExitRelationSettingNative {
    private ExitRelationSettingNative() {
    }

    public static native void jni_SetStopAndExitRelationToUGC(long nativeHandle, long nativeLineDatasetHandle, String stopAttribute, String exitAttribute, String stopIDName, String exitIDName);

    public static native String jni_GetFieldsFromUGC(long nativeHandle);

    public static native long jni_GetDataset(long nativeHandle);
}
