/*
 * Declares the static native functions that Material3D calls, each taking the material's native
 * handle first. jni_New and jni_New2 return new handles, the latter from an existing material;
 * colours travel as alpha, red, green, blue; texture-indexed calls take the texture's position;
 * and the two texture-data lookups return arrays of texture handles, from which Material3D skips
 * zero entries.
 */
package com.torrerio.data;

public class Material3DNative {

    public native static long jni_New();
    public native static void jni_Delete(long handle);
    public native static long jni_New2(long handle);
    public native static void jni_setName(long handle,String name);
    public native static String jni_GetName(long handle);
    public native static void jni_SetTextureName(long handle,String[] textureName);
    public native static int[] jni_GetMaterialColor(long handle);
    public native static void jni_SetMaterialColor(long handle, int a, int r, int g, int b);
    public native static boolean jni_Check(long handle,long[] textures);
    public native static void jni_SetPosition(long handle,int iTexture, double x, double y, double z);
    public native static void jni_SetRotate(long handle,int iTexture, double x, double y, double z);
    public native static void jni_SetScale(long handle,int iTexture, double x, double y, double z);
    public native static void jni_SetTextureWrapMode(long handle,int iTexture, int wrapMode);
    public native static int jni_GetTextureWrapMode(long handle,int iTexture);
    /**
     * The two lookups differ in their second argument: this one gets the handle Material3D
     * receives as targetHandle, jni_GetTextureData2 a ModelEntityManager's handle.
     */
    public native static long[] jni_GetTextureData(long material3DHandle, long dataModelLayer3Dhandle);
    public native static long[] jni_GetTextureData2(long material3DHandle, long dataModelSceneMgrHandle);
    public native static int jni_GetMaterialType(long materialHandle);
    public native static int jni_AddTexture(long handle, String strImagePath);
}
