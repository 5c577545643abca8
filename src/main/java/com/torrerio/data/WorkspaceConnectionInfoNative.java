package com.torrerio.data;

/**
 * JNI entry points of the native workspace connection info.
 */
final class WorkspaceConnectionInfoNative {
	private WorkspaceConnectionInfoNative() {
	}

	/**
	 * Returns an owned handle; the Java wrapper resets it right after creating it.
	 */
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_Reset(long handle);

	/** Copies every value of the source connection info into the target one. */
	public static native void jni_SetValue(long targetHandle, long sourceHandle);

	public static native String jni_GetName(long handle);

	public static native String jni_GetServer(long handle);

	public static native void jni_SetServer(long handle, String server);

	/**
	 * Returns the raw native value, decoded on the Java side by Enum.parseUGCValue.
	 */
	public static native int jni_GetType(long handle);

	public static native void jni_SetType(long handle, int type);

	public static native int jni_GetVersion(long handle);

	public static native void jni_SetVersion(long handle, int version);
}
