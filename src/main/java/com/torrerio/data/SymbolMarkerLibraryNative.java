package com.torrerio.data;

/**
 * JNI entry points of the native marker symbol library.
 */
final class SymbolMarkerLibraryNative {
	private SymbolMarkerLibraryNative() {
	}

	/**
	 * Returns the handle of a new, empty native library, which is released through jni_Delete.
	 */
	public static native long jni_New();

	public static native void jni_Delete(long handle);
}
