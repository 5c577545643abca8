/*
 * Native calls that create a connection handle from an SSC path and a dataset handle, and delete
 * it.
 */
package com.torrerio.analyst.navigation;

class SSCDataEnvironmentNative {
	private SSCDataEnvironmentNative() {
	}

	public static native void jni_Delete(long handle);

	public static native long jni_New(String sscFilePath, long networkDatasetHandle);
}
