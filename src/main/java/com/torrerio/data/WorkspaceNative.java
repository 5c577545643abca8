/*
 * Declares the native workspace calls as static methods on a long handle: jni_New2 creates the
 * native workspace, jni_Delete releases it, and each call in between reads, changes, creates,
 * opens, saves or closes the workspace behind that handle. Create, open, save-as, workspace delete
 * and name listing also take a connection info handle.
 */
package com.torrerio.data;

/**
 * JNI entry points of the native workspace.
 */
final class WorkspaceNative {
	/**
	 * Holds only static methods, so the class is never instantiated.
	 */
	private WorkspaceNative() {
	}

	/**
	 * Returns the handle that the other calls take; hand it to jni_Delete when done.
	 */
	public static native long jni_New2(boolean loadDefaultResource);

	public static native void jni_Delete(long handle);

	public static native void jni_Reset(long handle, boolean loadDefaultResource);

	public static native void jni_InitPlugins();

	public static native long jni_GetConnectionInfo(long handle);

	public static native long jni_GetResources(long handle);

	public static native String jni_GetCaption(long handle);

	public static native void jni_SetCaption(long handle, String caption);

	public static native String jni_GetDescription(long handle);

	public static native void jni_SetDescription(long handle, String description);

	public static native boolean jni_GetIsModified(long handle);

	public static native int jni_GetType(long handle);

	public static native int jni_GetVersion(long handle);

	public static native String jni_GetLastUpdateTime(long handle);

	public static native boolean jni_Create(long handle, long connectionInfoHandle);

	public static native long jni_Open2(long handle, long connectionInfoHandle);

	public static native boolean jni_Save(long handle);

	public static native boolean jni_SaveAs(long handle, long connectionInfoHandle);

	public static native void jni_Close(long handle);

	/**
	 * Takes only a connection info handle and no workspace handle, as jni_GetWorkspaceName below
	 * does.
	 */
	public static native boolean jni_DeleteWorkspace(long connectionInfoHandle);

	public static native String[] jni_GetWorkspaceName(long connectionInfoHandle);

	public static native boolean jni_ChangePassword(long handle, String oldPassword, String newPassword);

	public static native String jni_GetDesktopInfo(long handle);

	public static native void jni_SetDesktopInfo(long handle, String desktopInfo);
}
