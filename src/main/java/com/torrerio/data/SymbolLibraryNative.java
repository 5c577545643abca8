package com.torrerio.data;

/**
 * JNI entry points common to the native symbol libraries.
 */
final class SymbolLibraryNative {
	/**
	 * Only static native declarations, so it is never instantiated.
	 */
	private SymbolLibraryNative() {
	}

	public static native void jni_Clear(long handle);

	/** Adds a copy of the symbol; returns its ID in the library, or -1 on failure. */
	public static native int jni_Add(long handle, long symbolHandle);

	/** Returns the handle of the symbol with the given ID, owned by the library, or 0. */
	public static native long jni_FindSymbol(long handle, int id);

	/**
	 * Returns whether the file was written.
	 */
	public static native boolean jni_ToFile(long handle, String file);
}
