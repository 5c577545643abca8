package com.torrerio.data;

/**
 * JNI entry points of the native spatio-temporal object collection: its XML export and import.
 */
final class SpatialTemporalObjectsNative {
	/**
	 * Only static JNI methods; never instantiated.
	 */
	private SpatialTemporalObjectsNative() {
	}

	/** Writes the objects to the XML file and returns the XML. */
	public static native String jni_ToXML(long[] objectHandles, String xmlPath);

	/** Reads objects from the XML file; returns their handles (none on failure). */
	public static native long[] jni_FromXML(long handle, String xmlPath);
}
