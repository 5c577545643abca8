package com.torrerio.data;

/**
 * JNI entry points of the scene collection of a native workspace; scenes are stored as XML.
 */
final class ScenesNative {
	private ScenesNative() {
	}

	public static native int jni_GetCount(long workspaceHandle);

	public static native int jni_IndexOf(long workspaceHandle, String name);

	/**
	 * Scenes checks index against jni_GetCount before calling this.
	 */
	public static native String jni_GetSceneXML(long workspaceHandle, int index);

	public static native void jni_Clear(long workspaceHandle);
}
