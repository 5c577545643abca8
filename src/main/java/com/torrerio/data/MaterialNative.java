/*
 * Declares static JNI entry points for a common material, each working on a native handle; the
 * private constructor prevents instantiation.
 */
package com.torrerio.data;

class MaterialNative {
    private MaterialNative(){
        
    }
    
    /**
     * The ambient, diffuse, specular and emission colours travel as single ints, while shininess
     * is a double.
     */
    public static native int jni_GetAmbient(long handle);
    
    public static native void jni_SetAmbient(long handle,int ambient);
    
    public static native int jni_GetDiffuse(long handle);
    
    public static native void jni_SetDiffuse(long handle,int diffuse);
    
    public static native void jni_SetSpecular(long handle,int specular);
    
    public static native int jni_GetSpecular(long handle);
    
    public static native int jni_GetEmission(long handle);
    
    public static native void jni_SetEmission(long handle,int emission);
    
    public static native String jni_GetName(long handle);
    
    public static native void jni_SetName(long handle,String name);
    
    public static native String jni_GetTextureFile(long handle);
    
    public static native void jni_SetTextureFile(long handle,String textureFile);
    
    public static native double jni_GetShininess(long handle);
    
    public static native void jni_SetShininess(long handle,double shininess);
    
    public static native long jni_New();
    /**
     * Returns a new handle for the copy, unlike the PBR clone, which writes into an existing
     * destination handle.
     */
    public static native long jni_Clone(long srcHandle);
    
    public static native void jni_Delete(long handle);
    
    /**
     * Returns a boolean result from writing the material to the named file.
     */
    public static native boolean jni_ToStreamFile(long handle,String fileName);
    
    /**
     * The int array is an out-parameter that receives the image width, height and channel count
     * next to the returned bytes.
     */
    public static native byte[] jni_GetTextureData(long handle, int[] imageInfo);
    
}
