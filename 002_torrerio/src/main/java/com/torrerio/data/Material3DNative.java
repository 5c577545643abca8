/*
 * Declares the static native entry points behind Material3D; each takes or returns a raw native
 * handle as a long, and the texture lookups return arrays of handles that Material3D wraps in
 * TextureData objects.
 */
package com.torrerio.data;

public class Material3DNative
{	
	public native static long jni_New(  );
	public native static void jni_Delete( long handle );
	public native static long jni_New2( long handle );
	
	public native static void jni_setName( long handle, String name );
	public native static String jni_GetName( long handle );
	public native static void jni_SetTextureName( long handle, String[] Name );
	/**
	 * Returns four ints ordered alpha, red, green, blue, the order Material3D.getMaterialColor
	 * reads them in.
	 */
	public native static int[] jni_GetMaterialColor( long handle );
	public native static void jni_SetMaterialColor( long handle, int alpha, int red, int green, int blue );
	public native static boolean jni_Check( long handle, long[] Texture );
	
	public native static void jni_SetPosition( long handle, int iTexture, double x, double y, double z  );
	public native static void jni_SetRotate( long handle, int iTexture, double x, double y, double z  );
	public native static void jni_SetScale( long handle, int iTexture, double x, double y, double z  );
	
	public native static long[] jni_GetTextureData( long handle, long modelHandle );
	public native static long[] jni_GetTextureData2( long handle, long managerHandle );
}
