/*
 * Declares the native calls behind TextureMapParameter. jni_New returns a handle, and every other
 * call takes that handle as its first argument. Apart from jni_New, there are only setters and a
 * delete, with no getters, which is why TextureMapParameter keeps its own copy of each value.
 */
package com.torrerio.realspace.threeddesigner;

public class TextureMapParameterNative {
    /**
     * The returned handle belongs to the caller and must be released with jni_Delete.
     */
    public static native long jni_New();
    /**
     * Takes the integer from TextureMappingMode.value(), such as 6 for BOX.
     */
    public static native void jni_SetMappingMode(long handle, int nMappingMode);
    public static native void jni_SetIsRealWorldMapSize(long handle, boolean bUseRealWorld);
    /**
     * After this call the handle is invalid and must not be passed to any setter.
     */
    public static native void jni_Delete(long handle);
    public static native void jni_SetIsRealTexMapSize(long handle, boolean isRealTexMapSize);
    public static native void jni_SetUOffset(long handle, double uOffset);
    public static native void jni_SetVOffset(long handle, double vOffset);
    public static native void jni_SetWOffset(long handle, double wOffset);
    public static native void jni_SetUTiling(long handle, double uTiling);
    public static native void jni_SetVTiling(long handle, double vTiling);
    public static native void jni_SetWTiling(long handle, double wTiling);
    public static native void jni_SetUAngle(long handle, double uAngle);
    public static native void jni_SetVAngle(long handle, double vAngle);
    public static native void jni_SetWAngle(long handle, double wAngle);
    public static native void jni_SetIsUFlip(long handle, boolean isUFlip);
    public static native void jni_SetIsVFlip(long handle, boolean isVFlip);
    public static native void jni_SetIsWFlip(long handle, boolean isWFlip);
    public static native void jni_SetMappingModelLength(long handle, double mappingModelLength);
    public static native void jni_SetMappingModelWidth(long handle, double mappingModelWidth);
    public static native void jni_SetMappingModelHeight(long handle, double mappingModelHeight);
}
