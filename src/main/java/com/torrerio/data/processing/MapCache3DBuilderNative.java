/*
 * Static JNI bridge to a native 3D map cache builder. jni_New returns the handle every other
 * method takes first, and jni_Delete frees it. jni_SetMap and jni_SetClipRegion attach other
 * native objects by handle. jni_NewSelfEventHandle ties a MapCache3DBuilder object to a separate
 * notify handle. jni_Build or jni_BuildWithoutConfig receive that notify handle, and
 * jni_DeleteSelfEventHandle frees it, apart from the builder handle. Both build calls return an
 * int.
 */
package com.torrerio.data.processing;

class MapCache3DBuilderNative 
{
	/**
	 * Private constructor in a package-private class, so only these statics are used, from within
	 * this package.
	 */
	private MapCache3DBuilderNative()
	{
	}
	
	public static native long jni_New();
	
	public static native void jni_Delete( long handle );
	
	public static native String jni_GetCacheName( long handle );
	
	public static native void jni_SetCacheName( long handle,String cacheName );
	
	public static native String jni_GetOutputFolder( long handle );
	
	public static native void jni_SetOutputFolder( long handle,String outputFolder );
	
	public static native boolean jni_IsTransparent( long handle );
	
	/**
	 * Native methods bind by exact Java name, so spellings such as jni_SetTransparentc and
	 * jni_SetIamgeSize must stay as they are unless the native side changes too.
	 */
	public static native void jni_SetTransparentc( long handle,boolean isTransparent );
	
	public static native void jni_SetFillMargin( long handle, boolean fillMargin );
	
	public static native boolean jni_IsFillMargin( long handle );
	
	/**
	 * The caller allocates rect and the native side fills it; jni_SetBounds instead takes left,
	 * bottom, right and top separately.
	 */
	public static native void jni_GetBounds( long handle, double[] rect );
	
	public static native void jni_SetBounds( long handle, double left, double bottom, double right, double top );
	
	public static native int jni_GetImageType( long handle );
	
	public static native void jni_SetImageType( long handle, int imageType );
	
	/**
	 * ToConfigFile and FromConfigFile report success as a boolean and receive the file name as
	 * given.
	 */
	public static native boolean jni_ToConfigFile(long handle, String strFileName);
	
	public static native boolean jni_FromConfigFile(long handle, String strFileName);
	
	public static native int jni_GetImageSize( long handle );
	
	public static native void jni_SetIamgeSize( long handle, int imageSize );
	
	public static native void jni_SetMap( long mapCache3DBuilderHandle, long mapHandle);
	
	public static native int jni_GetBeginLevel( long handle );
	
	public static native void jni_SetBeginLevel( long handle, int level );
	
	public static native int jni_GetEndlevel( long handle );
	
	public static native void jni_SetEndlevel( long handle, int level  );
	
	public static native int jni_Build( long handle, long notifyHandle );
	
	public static native int jni_BuildWithoutConfig( long handle, long notifyHandle );
	
	public static native String jni_GetPassword( long handle );
	
	public static native void jni_SetPassword( long handle ,String password );
	
	public static native long jni_NewSelfEventHandle(MapCache3DBuilder builder);
	
	public static native void jni_DeleteSelfEventHandle( long notifyHandle );
	
	public static native boolean jni_ComputeLevel( long handle );
	
	public static native String jni_ComputeImageFileName( long handle );
	
	/**
	 * Overload with an explicit level; the two are told apart by parameter signature when the
	 * natives are bound.
	 */
	public static native String jni_ComputeImageFileName( long handle, int level );
	
	public static native int jni_GetStorageType( long handle );
	
	public static native void jni_SetStorageType( long handle, int storageType );
	
	public static native int jni_GetImageCompress( long handle );
	
	public static native void jni_SetImageCompress( long handle, int imageCompress );
	
	public static native void jni_SetClipRegion( long handle, long regionHandle );
	
	public static native long jni_GetClipRegion( long handle );
	
	/**
	 * Fills the caller-supplied bounds array for the named image file.
	 */
	public static native void jni_GetImageBounds( long handle, String fileName, double[] bounds );
	
	public static native int jni_GetProcessThreadsCount(long handle);
	
	public static native void jni_SetProcessThreadsCount(long handle, int processThreadsCount);
	
	public static native int jni_GetTilingMode( long handle );

	public static native void jni_SetTilingMode( long handle, int tilingMode );

	public static native boolean jni_GetBuildFromOriginalResolution( long handle );

	public static native void jni_SetBuildFromOriginalResolution( long handle, boolean originalResolution );
}
