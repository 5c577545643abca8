/*
 * Declares the JNI entry points behind Material3DPBR as static native methods. Each takes the
 * native material handle as its first argument, and most come in getter and setter pairs for
 * factors, texture indices, texture coordinate indices, alpha settings and texture motion
 * parameters. The Java wrapper checks for a zero handle before every property call, and these
 * declarations carry no checks of their own.
 */
package com.torrerio.data;

public class Material3DPBRNative {
	
	/**
	 * Receives the handle already held by the wrapper's base object; the wrapper does not keep the
	 * returned long.
	 */
	public static native long jni_New(long handle);
    /**
     * Copies state from srcHandle into the existing dstHandle; the copy constructor ignores the
     * return value.
     */
    public static native long jni_Clone(long srcHandle, long dstHandle);
    
    /**
     * Called by dispose only when the handle is nonzero.
     */
    public static native void jni_Delete(long handle);
    
    /**
     * Returns the emissive factor array; the Java setter only forwards arrays of exactly three
     * elements.
     */
    public static native double[] jni_GetEmissiveFactor(long handle);
    public static native void jni_SetEmissiveFactor(long handle, double[] emissiveFactor);
    
    public static native int jni_GetEmissiveTextureIndex(long handle);
    public static native void jni_SetEmissiveTextureIndex(long handle, int emissiveTextureIndex);
    
    public static native void jni_SetEmissiveTextureCoordIndex(long handle, int emissiveTextureCoordIndex);
    public static native int jni_GetEmissiveTextureCoordIndex(long handle);
    
    public static native int jni_GetNormalTextureIndex(long handle); 
    public static native void jni_SetNormalTextureIndex(long handle, int normalTextureIndex);
    
    public static native int jni_GetNormalTextureCoordIndex(long handle); 
    public static native void jni_SetNormalTextureCoordIndex(long handle, int normalTextureCoordIndex);
    /**
     * Scales, strengths, cutoff and metallic or roughness factors are floats, while emissive and
     * base colour factors travel as double arrays.
     */
    public static native float jni_GetNormalTextureScale(long handle);
    public static native void jni_SetNormalTextureScale(long handle, float normalTextureScale);
    
    public static native int jni_GetOcclusionTextureIndex(long handle);
    public static native void jni_SetOcclusionTextureIndex(long handle, int occlusionTextureIndex);
    
    public static native int jni_GetOcclusionTextureCoordIndex(long handle); 
    public static native void jni_SetOcclusionTextureCoordIndex(long handle, int occlusionTextureCoordIndex);
    public static native float jni_GetOcclusionTextureStrength(long handle);
    public static native void jni_SetOcclusionTextureStrength(long handle, float occlusionTextureStrength);

    /**
     * Returns an int code that the wrapper maps as 0 to UNKNOWN, 1 to OPAQUE, 2 to MASK and
     * anything else to BLEND.
     */
    public static native int jni_GetAlphaMode(long handle);
    /**
     * Receives PBRAlphaModeType.value() from the wrapper.
     */
    public static native void jni_SetAlphaMode(long handle, int alphaMode);
    
    public static native float jni_GetAlphaCutoff(long handle);
    public static native void jni_SetAlphaCutoff(long handle, float alphaCutoff);
    
    public static native boolean jni_IsDoubleSided(long handle); 
    public static native void jni_SetDoubleSided(long handle, boolean isDoubleSided);
    
    /**
     * Base colour arrays pass through with no length check in the wrapper.
     */
    public static native double[] jni_GetBaseColor(long handle);
    public static native void jni_SetBaseColor(long handle, double[] baseColor);
    
    public static native int jni_GetBaseColorTextureIndex(long handle); 
    public static native void jni_SetBaseColorTextureIndex(long handle, int baseColorTextureIndex);
    
    public static native int jni_GetBaseColorTextureCoordIndex(long handle); 
    public static native void jni_SetBaseColorTextureCoordIndex(long handle, int baseColorTextureCoordIndex);
    
    public static native int jni_GetMetallicRoughnessTextureIndex(long handle);
    public static native void jni_SetMetallicRoughnessTextureIndex(long handle, int metallicRoughnessTextureIndex);
    
    public static native int jni_GetMetallicRoughnessTextureCoordIndex(long handle);
    public static native void jni_SetMetallicRoughnessTextureCoordIndex(long handle, int metallicRoughnessTextureCoordIndex);
    
    public static native float jni_GetMetallicFactor(long handle);
    public static native void jni_SetMetallicFactor(long handle, float metallicFactor);
    
    public static native float jni_GetRoughnessFactor(long handle);
    public static native void jni_SetRoughnessFactor(long handle, float roughnessFactor);

    /**
     * Motion parameter arrays are laid out as {speedU, speedV, period}; the wrapper treats a
     * returned array of any other length as absent and returns null.
     */
    public static native float[] jni_GetBaseColorTextureOffsetMotionParameter(long handle);
    public static native void jni_SetBaseColorTextureOffsetMotionParameter(long handle, float[] par);

    public static native float[] jni_GetBaseColorTextureTilingMotionParameter(long handle);
    public static native void jni_SetBaseColorTextureTilingMotionParameter(long handle, float[] par);

    public static native float[] jni_GetEmissiveTextureOffsetMotionParameter(long handle);
    public static native void jni_SetEmissiveTextureOffsetMotionParameter(long handle, float[] par);

    public static native float[] jni_GetEmissiveTextureTilingMotionParameter(long handle);
    public static native void jni_SetEmissiveTextureTilingMotionParameter(long handle, float[] par);

    /**
     * Mask texture index and coordinate index are plain ints that the wrapper does not check.
     */
    public static native int jni_GetMaskTextureIndex(long handle);
    public static native void jni_SetMaskTextureIndex(long handle, int index);
    
    public static native int jni_GetMaskTextureCoordIndex(long handle);
    public static native void jni_SetMaskTextureCoordIndex(long handle, int index);
}
