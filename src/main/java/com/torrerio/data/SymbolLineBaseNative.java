/*
 * Declares the native entry points behind SymbolLineBase: one creates a native line-symbol object
 * and returns its handle, one deletes it, and the rest read or write a single property through
 * that handle. The class holds no state of its own; SymbolLineBase stores the handle, checks that
 * it is nonzero before each call, and converts enums to UGC ints and colors to packed ARGB ints
 * before they reach these methods.
 */
package com.torrerio.data;

/**
 * <p>
 * 注意：该类（包括该类的成员及方法）主要用于内部实现，不建议在应用程序中直接使用。开发人员不应基于此类直接开发应用。
 * </p>
 * <p>
 * 类 <code>SymbolLineBaseNative</code> 专门用于为类 SymbolLineBase 提供本地实现。
 * </p>
 */

class SymbolLineBaseNative {

    /**
     * Private so the class cannot be instantiated; every method here is static.
     */
    private SymbolLineBaseNative() {
    }

    /**
     * The returned long is the handle that every other method here takes as its first argument.
     */
    public static native long jni_New();

    public static native int jni_GetCode(long nativeHandle);

    /**
     * After this call the handle must not be passed to any other method here;
     * SymbolLineBase.dispose calls clearHandle right after it.
     */
    public static native void jni_Delete(long nativeHandle);

    public static native void jni_SetCode(long nativeHandle, int code);

    /**
     * Enum-valued properties are exchanged as the constants' UGC ints, which Java maps back with
     * Enum.parseUGCValue.
     */
    public static native int jni_GetCapType(long nativeHandle);

    public static native void jni_SetCapType(long nativeHandle, int capType);

    public static native int jni_GetDashType(long nativeHandle);

    public static native void jni_SetDashType(long nativeHandle, int dashType);

    /**
     * The color is one int with alpha in the high byte, as produced by Color.getRGB.
     */
    public static native int jni_GetFixedColor(long nativeHandle);

    public static native void jni_SetFixedColor(long nativeHandle, int color);

    public static native int jni_GetFixedWidth(long nativeHandle);

    public static native void jni_SetFixedWidth(long nativeHandle, int width);

    public static native String jni_GetFontName(long nativeHandle);

    public static native void jni_SetFontName(long nativeHandle, String name);

    public static native int jni_GetHorizonOffset(long nativeHandle);

    public static native void jni_SetHorizonOffset(long nativeHandle, int horizontalOffset);

    public static native boolean jni_GetIsColorFixed(long nativeHandle);

    public static native void jni_SetIsColorFixed(long nativeHandle, boolean isColorFixed);

    public static native boolean jni_GetIsStartWithSolid(long nativeHandle);

    public static native void jni_SetIsStartWithSolid(long nativeHandle, boolean isStartWithSolid);

    public static native boolean jni_GetIsWidthFixed(long nativeHandle);

    public static native void jni_SetIsWidthFixed(long nativeHandle, boolean isWidthFixed);

    public static native int jni_GetJoinType(long nativeHandle);

    public static native void jni_SetJoinType(long nativeHandle, int joinType);

    public static native double jni_GetRotation(long nativeHandle);

    public static native void jni_SetRotation(long nativeHandle, double rotation);

    public static native int[] jni_GetSolidPattern(long nativeHandle);

    public static native void jni_SetSolidPattern(long nativeHandle, int[] solidPattern);

    public static native int jni_GetType(long nativeHandle);

    public static native void jni_SetType(long nativeHandle, int type);

    public static native int jni_GetVerticalLength(long nativeHandle);

    public static native void jni_SetVerticalLength(long nativeHandle, int verticalLength);

    public static native int jni_GetVerticalOffset(long nativeHandle);

    public static native void jni_SetVerticalOffset(long nativeHandle, int verticalOffset);

    public static native int jni_GetEndLength(long nativeHandle);

    public static native void jni_SetEndLength(long nativeHandle, int endLength);
}
