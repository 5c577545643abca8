/*
 * Works on the maps of the native workspace given by its handle, addressing them by index or name
 * and passing each map's content as an XML string. The calls ending in 2 take an extra int version
 * that is passed to native code together with the XML.
 */
package com.torrerio.data;

/**
 * JNI entry points of the map collection of a native workspace; maps are stored as XML.
 */
final class MapsNative {
	private MapsNative() {
	}

	public static native int jni_GetCount(long workspaceHandle);

	public static native String jni_GetItem(long workspaceHandle, int index);

	public static native int jni_Add(long workspaceHandle, String name, String mapXML);

	/**
	 * Same arguments as jni_Add, with the version appended after the XML.
	 */
	public static native int jni_Add2(long workspaceHandle, String name, String mapXML, int version);

	public static native boolean jni_Insert(long workspaceHandle, int index, String name, String mapXML);

	public static native boolean jni_Insert2(long workspaceHandle, int index, String name, String mapXML, int version);

	public static native boolean jni_SetMapXML(long workspaceHandle, int index, String mapXML);

	public static native boolean jni_SetMapXML2(long workspaceHandle, int index, String mapXML, int version);

	public static native String jni_GetMapXML(long workspaceHandle, int index);

	public static native boolean jni_Remove(long workspaceHandle, int index);

	public static native void jni_Clear(long workspaceHandle);

	public static native int jni_IndexOf(long workspaceHandle, String name);

	/**
	 * Returns a name string for baseName, computed against the maps of the given workspace.
	 */
	public static native String jni_GetUnoccupiedMapName(long workspaceHandle, String baseName);

	public static native boolean jni_Rename(long workspaceHandle, String oldName, String newName);
}
