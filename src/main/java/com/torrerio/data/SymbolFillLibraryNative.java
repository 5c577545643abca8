package com.torrerio.data;

/**
 * JNI entry points of the native fill symbol library.
 */
final class SymbolFillLibraryNative {
	/**
	 * Never instantiated; only the static native methods are used.
	 */
	private SymbolFillLibraryNative() {
	}

	/**
	 * Returns a new library handle that the caller owns until jni_Delete.
	 */
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	/** Returns the marker library embedded in the fill library, owned by it. */
	public static native long jni_GetInlineMarkerLib(long handle);
}
