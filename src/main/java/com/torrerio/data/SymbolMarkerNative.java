package com.torrerio.data;

/**
 * JNI entry points of the native marker symbol.
 */
final class SymbolMarkerNative {
	private SymbolMarkerNative() {
	}

	public static native void jni_Delete(long handle);

	/** Writes the x, y and z of the symbol origin into origin. */
	public static native void jni_GetOrigin(long handle, int[] origin);

	/**
	 * geometryHandle must already be offset into the image's pixel space. libraryHandle and the
	 * style handle of jni_Draw2 may be 0.
	 */
	public static native boolean jni_Draw(long handle, long libraryHandle, long imageHandle, long geometryHandle);

	/**
	 * xs and ys are parallel arrays of equal length, in image coordinates.
	 */
	public static native boolean jni_Draw2(long handle, long libraryHandle, long imageHandle, double[] xs, double[] ys, long styleHandle);
}
