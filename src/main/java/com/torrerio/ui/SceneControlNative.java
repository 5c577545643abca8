/*
 * Declares the native entry points a scene control uses to drive the engine: the jni_New overloads
 * return a long from the control, and the other calls, apart from jni_ReSetHWND, pass a long
 * handle that selects the engine-side object. The calls fall into property getters and setters,
 * focus and size notices, and keyboard and mouse forwarding. Every method is static native, so the
 * library that implements them must be loaded before the first call, or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.torrerio.ui;

/**
 * JNI calls of SceneControl; the engine implements them.
 */
class SceneControlNative {
	/**
	 * Private and empty so no instance can be made; the class only holds static calls.
	 */
	private SceneControlNative() {
	}

	public static native boolean jni_GetIsStatusBarVisible(long handle);

	public static native void jni_SetIsStatusBarVisible(long handle, boolean value);

	public static native boolean jni_GetIsFPSVisible(long handle);

	public static native void jni_SetIsFPSVisible(long handle, boolean value);

	public static native int jni_GetAction(long handle);

	public static native void jni_SetAction(long handle, int value);

	public static native long jni_GetScene(long handle, String tempDir);

	/**
	 * The getter returns a String while the matching setter takes a long, so a value read here
	 * cannot be passed straight back to the setter.
	 */
	public static native String jni_GetActiveEditableLayer(long handle);

	public static native void jni_SetActiveEditableLayer(long handle, long layer3DHandle);

	public static native double jni_GetPanDatumPlane(long handle);

	public static native void jni_SetPanDatumPlane(long handle, double panDatumPlane);

	public static native void jni_Delete(long handle);

	public static native void jni_GetFocus(long handle);

	public static native void jni_LostFocus(long handle);

	public static native int jni_GetSubAction(long handle);

	public static native void jni_SetSubAction(long handle, int action);

	public static native long jni_New(SceneControl sceneControl);

	public static native long jni_New(SceneControl sceneControl, int sceneType);

	public static native void jni_Reset(long handle, String path, String[] speeches);

	public static native void jni_Render(SceneControl sceneControl, long handle);

	public static native void jni_ReSetHWND(SceneControl sceneControl);

	public static native void jni_OnSize(long handle, int w, int h);

	public static native void jni_OnKeyDown(long handle, int keyCode, int shift);

	public static native void jni_OnKeyUp(long handle, int keyCode, int shift);

	public static native void jni_OnLButtonDown(long handle, int x, int y, int shift);

	/**
	 * The double-click and middle-button calls carry no shift argument, unlike the press, release
	 * and move calls.
	 */
	public static native void jni_OnLButtonDblClick(long handle, int x, int y);

	public static native void jni_OnRButtonDown(long handle, int x, int y, int shift);

	public static native void jni_OnRButtonDblClick(long handle, int x, int y);

	public static native void jni_OnMiddleMouseDown(long handle, int x, int y);

	public static native void jni_OnLButtonUp(long handle, int x, int y, int shift);

	public static native void jni_OnRButtonUp(long handle, int x, int y, int shift);

	public static native void jni_OnMiddleMouseUp(long handle, int x, int y);

	public static native void jni_OnMouseMove(long handle, int x, int y, int shift);

	/**
	 * Here the rotation comes before the coordinates, while in the other mouse calls the
	 * coordinates lead.
	 */
	public static native void jni_OnMouseWheelMoved(long handle, int rotation, int x, int y);

	public static native boolean jni_IsDynamicSelection(long handle);

	public static native void jni_SetDynamicSelection(long handle, boolean value);

	public static native boolean jni_IsStatusBarShowAltitude(long handle);

	public static native void jni_SetStatusBarShowAltitude(long handle, boolean value);

	public static native void jni_SetActionGraphicObject3D(long handle, int action, long param1, long param2, long param3,
			String param4);
}
