/*
 * Native bindings for a tile collection behind a long handle, read by count and index.
 */
package com.torrerio.data.processing;

class TilesNative {
	private TilesNative() {
	}
	
	public static native void jni_Delete(long aTiles);
	
	public static native int jni_GetCount(long aTiles);
	
	public static native long jni_GetItem(long aTiles, int index);
	
}
