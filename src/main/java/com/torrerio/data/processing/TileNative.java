/*
 * Native bindings for a tile object, reached through the long handle that jni_New returns and
 * every other method here takes first. Callers read or set row, column, bounds, scale, size,
 * format and data through that handle. The private constructor blocks instances, so all access
 * goes through the static methods.
 */
package com.torrerio.data.processing;

class TileNative {
	private TileNative() {
	}
	
	public static native long jni_New();
	
	public static native void jni_Delete(long aTile);
	
	public static native int jni_GetRow(long aTile);
	
	public static native int jni_GetColumn(long aTile);
	
	/**
	 * The caller allocates boundsArr, and the native side fills it rather than returning a new
	 * array.
	 */
	public static native void jni_GetBounds(long aTile, double[] boundsArr);
	
	public static native int jni_GetSize(long aTile);
	
	public static native double jni_GetScale(long aTile);
	
	public static native int jni_GetTileFormat(long aTile);
	
	public static native byte[] jni_GetData(long aTile);
	
	public static native void jni_SetBounds(long aTile, double left, double bottom, double right, double top);
	
	public static native void jni_SetColumn(long aTile, int col);
	
	public static native void jni_SetRow(long aTile, int row);
	
	public static native void jni_SetScale(long aTile, double scale);
	
	public static native void jni_setTileSize(long aTile, int size);
	
	public static native void jni_setTileFormat(long aTile, int imageType);
	
	public static native void jni_setData(long aTile, byte[] data);
}
