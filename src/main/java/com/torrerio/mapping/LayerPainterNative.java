package com.torrerio.mapping;

/**
 * JNI calls of the native painter that draws geometries and labels into a map's drawing surface.
 */
class LayerPainterNative {
	private LayerPainterNative() {
	}

	public static native void DrawLabel(long handle, long arg1, long[] arg2, java.util.ArrayList<String> arg3, long arg4, boolean arg5);
	public static native void jni_CopyBufferImageToUGC(long handle, long arg1);
	public static native void jni_DrawGeometries(long handle, long arg1, long[] arg2, long arg3);
	public static native void jni_DrawGeometry(long handle, long arg1, long arg2);
	public static native long jni_GetBufferImageHandle(long handle);
	public static native long jni_GetLayerPainterHandle(long handle);
}
