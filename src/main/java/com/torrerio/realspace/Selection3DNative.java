package com.torrerio.realspace;

/**
 * JNI calls of Selection3D; the engine implements them.
 */
class Selection3DNative {
	/**
	 * Holds static native calls only; the private constructor prevents instances.
	 */
	private Selection3DNative() {
	}

	public static native int jni_GetCount(long handle);
}
