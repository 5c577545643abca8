package com.torrerio.data;

/**
 * JNI entry points of the native 3D marker symbol.
 */
final class SymbolMarker3DNative {
	private SymbolMarker3DNative() {
	}

	/** Creates a 3D marker from a thumbnail (ARGB pixels, row by row) and a model. */
	public static native long jni_New3(int[] imageData, long modelHandle, int width, int height);

	/**
	 * Returns the handle of a new native copy. libraryHandle is 0 when the source has no library.
	 */
	public static native long jni_Clone(long handle, long libraryHandle);

	public static native void jni_Delete(long handle);

	/**
	 * pixelData holds width*height values in the bottom-up row order that SymbolMarker3D builds.
	 */
	public static native void jni_SetImage(long handle, int[] pixelData, int width, int height);

	/** Returns the thumbnail pixels and writes its width and height into imageSize. */
	public static native int[] jni_GetImage(long handle, int[] imageSize);

	/**
	 * Returns 0 when there is no model; the Java side then returns null.
	 */
	public static native long jni_GetModel(long handle, long libraryHandle);

	public static native void jni_SetModel(long handle, long modelHandle);
}
