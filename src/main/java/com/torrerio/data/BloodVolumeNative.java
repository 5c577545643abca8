/*
 * Declares the static native entry points behind BloodVolume; each takes the native object's
 * handle as a long, except jni_New, which returns a new one. Getters and setters come in pairs per
 * property, with colors sent as four int channels and returned as an int array in red, green,
 * blue, alpha order.
 */
package com.torrerio.data;

public class BloodVolumeNative {

    static native public long jni_New();

    /**
     * BloodVolume calls this only with a nonzero handle and sets its own handle to 0 afterwards.
     */
    static native public void jni_Delete(long bloodFlowID);

    /**
     * Returns a new handle, which the BloodVolume copy constructor stores as its own.
     */
    static native public long jni_Clone(long bloodFlowID);

    static native public void jni_SetVolume(long bloodFlowID, double volume);

    static native public double jni_GetVolume(long bloodFlowID);

    /**
     * Takes the integer value of a MarkPos; jni_GetPosition returns the same kind of int.
     */
    static native public void jni_SetPosition(long bloodFlowID, int pos);

    static native public int jni_GetPosition(long bloodFlowID);

    static native public void jni_SetWidth(long bloodFlowID, double width);

    static native public double jni_GetWidth(long bloodFlowID);

    static native public void jni_SetHeight(long bloodFlowID, double height);

    static native public double jni_GetHeight(long bloodFlowID);

    static native public void jni_SetOffsetX(long bloodFlowID, double offsetX);

    static native public double jni_GetOffsetX(long bloodFlowID);

    static native public void jni_SetOffsetY(long bloodFlowID, double offsetY);

    static native public double jni_GetOffsetY(long bloodFlowID);

    static native public void jni_SetVisible(long bloodFlowID, boolean visible);

    static native public boolean jni_GetVisible(long bloodFlowID);

    static native public void jni_SetLineWidth(long bloodFlowID, double lineWidth);

    static native public double jni_GetLineWidth(long bloodFlowID);

    // 返回 {red, green, blue, alpha}
    static native public int[] jni_GetLineColor(long bloodFlowID);

    static native public void jni_SetLineColor(long bloodFlowID, int red, int green, int blue, int alpha);

    // 返回 {red, green, blue, alpha}
    static native public int[] jni_GetConsumeColor(long bloodFlowID);

    static native public void jni_SetConsumeColor(long bloodFlowID, int red, int green, int blue, int alpha);

    // 返回 {red, green, blue, alpha}
    static native public int[] jni_GetRemainingColor(long bloodFlowID);

    static native public void jni_SetRemainingColor(long bloodFlowID, int red, int green, int blue, int alpha);

}
