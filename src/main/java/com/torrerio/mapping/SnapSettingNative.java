/*
 * Static native functions behind SnapSetting, each taking as its first argument the handle
 * returned by jni_new or jni_Clone; SnapSetting frees that handle with jni_Delete.
 */
package com.torrerio.mapping;

class SnapSettingNative {
	public static native long jni_new();
	public static native int jni_GetTolerance(long handle);
	public static native void jni_SetTolerance(long handle, int value);
	public static native int jni_GetMinSnappedLength(long handle);
	public static native void jni_SetMinSnappedLength(long handle, int value);
	public static native double jni_GetFixedAngle(long handle);
	public static native void jni_SetFixedAngle(long handle, double value);
	public static native double jni_GetFixedLength(long handle);
	public static native void jni_SetFixedLength(long handle, double value);
	public static native int jni_GetMaxSnappedCount(long handle);
	/**
	 * SnapSetting clamps the value into the range 20 to 5000 before calling this.
	 */
	public static native void jni_SetMaxSnappedCount(long handle, int value);
	public static native boolean jni_IsSnappedLineBroken(long handle);
	public static native void jni_SetSnappedLineBroken(long handle,boolean value);
	/**
	 * The mode argument is SnapMode.value(), a single bit such as 0x0004, not a list position.
	 */
	public static native boolean jni_GetSnapMode(long handle,int mode);

	public static native void jni_SetSnapMode(long handle,int mode,boolean value);
	public static native boolean jni_IsEnable(long handle);
	public static native void jni_SetEnable(long handle,boolean value);
	public static native int jni_IndexOf(long handle, int mode);
	public static native int jni_GetAt(long handle, int index);
	public static native boolean jni_Exchange(long handle, int mode1, int mode2);
	/**
	 * Receives display positions from SnapSetting after its Java-side list has already been
	 * swapped.
	 */
	public static native boolean jni_ExchangeByIndex(long handle, int index1, int index2);
	/**
	 * Receives currentIndex and targetIndex as display positions, after SnapSetting has already
	 * moved its own list entry.
	 */
	public static native boolean jni_MoveTo(long handle, int currentIndex, int targetIndex);
	public static native void jni_Delete(long handle);
	public static native long jni_Clone(long handle);
}
