package com.torrerio.mapping;

/**
 * JNI calls of the native painter that draws geometries and labels into a map's drawing surface.
 */
class LayerPainterNative {
	private LayerPainterNative() {
	}

	/**
	 * Named without the jni_ prefix. Since JNI binds by exact name, this name has to match the
	 * native symbol as it stands.
	 */
	public static native void DrawLabel(long handle, long graphicsHandle, long[] geometryHandles, java.util.ArrayList<String> texts, long textStyleHandle, boolean arg5);
	public static native void jni_CopyBufferImageToUGC(long handle, long imageHandle);
	public static native void jni_DrawGeometries(long handle, long graphicsHandle, long[] geometryHandles, long styleHandle);
	public static native void jni_DrawGeometry(long handle, long graphicsHandle, long geometryHandle);
	public static native long jni_GetBufferImageHandle(long handle);
	public static native long jni_GetLayerPainterHandle(long handle);
}
