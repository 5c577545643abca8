/*
 * Declares static native entry points that create, resize, read, write and delete an off-screen
 * image addressed by a long handle. They also draw fill, line and marker symbols into that image,
 * using a workspace handle and a style handle, and look up symbol indexes and default symbol sizes
 * by type.
 */
package com.torrerio.ui;

class BufferImageNative
{
	/**
	 * The private constructor keeps the class from being instantiated, since every member is
	 * static.
	 */
	private BufferImageNative()
	{
	}

	public static native long jni_New(int width, int height);

	public static native void jni_Delete(long bufferImageHandle);

	public static native void jni_Resize(long bufferImageHandle, int width,
			int height);

	public static native void jni_GetImage(long bufferImageHandle, int[] argb,
			boolean hasAlpha);

	public static native int jni_GetSymbolItemIndex(long workspaceHandle,
			int symbolType, int id);

	public static native boolean jni_DrawFillSymbol(long bufferImageHandle,
			long workspaceHandle, long styleHandle, double[] xPoints,
			double[] yPoints);

	public static native boolean jni_DrawLineSymbol(long bufferImageHandle,
			long workspaceHandle, long styleHandle, double[] xPoints,
			double[] yPoints);

	public static native boolean jni_DrawMarkerSymbol(long bufferImageHandle,
			long workspaceHandle, long styleHandle, double x, double y);

	public static native double jni_GetSymbolDefaultSize(
			long workspaceHandle, int symbolType);

	public static native int[] jni_GetSize(long bufferImageHandle);

	public static native boolean jni_GetImageTrans(long bufferImageHandle);

	public static native void jni_SetImage(long bufferImageHandle, int[] argb,
			boolean trans);
}
