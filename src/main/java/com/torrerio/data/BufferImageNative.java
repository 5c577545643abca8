package com.torrerio.data;

/**
 * JNI entry points of the native off-screen image used to draw symbols.
 */
final class BufferImageNative {
	private BufferImageNative() {
	}

	public static native long jni_New(int width, int height);

	public static native void jni_Delete(long handle);

	public static native void jni_Resize(long handle, int width, int height);

	/** Copies the ARGB pixels of the image, row by row, into pixels. */
	public static native void jni_GetImage(long handle, int[] pixels);

	public static native int jni_GetSymbolItemIndex(long workspaceHandle, int symbolType, int id);

	public static native double jni_GetSymbolDefaultSize(long workspaceHandle, int symbolID);

	public static native boolean jni_DrawFillSymbol(long handle, long workspaceHandle, long styleHandle, double[] xs, double[] ys);

	public static native boolean jni_DrawLineSymbol(long handle, long workspaceHandle, long styleHandle, double[] xs, double[] ys);

	public static native boolean jni_DrawMarkerSymbol(long handle, long workspaceHandle, long styleHandle, int x, int y);
}
