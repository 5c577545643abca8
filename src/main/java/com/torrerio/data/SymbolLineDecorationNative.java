/*
 * Static JNI entry points behind SymbolLineDecoration: jni_New returns a native handle, and every
 * other method takes that handle first. SymbolLineDecoration checks the handle for zero before
 * each call and clears it after jni_Delete.
 */
package com.torrerio.data;

class SymbolLineDecorationNative {
	/**
	 * The private constructor keeps the class from being instantiated, so it only groups static
	 * natives.
	 */
	private SymbolLineDecorationNative() {

	}

	/**
	 * 无参数构造函数
	 */
	public static native long jni_New();
	/**
	 * 释放此对象所占用的资源。
	 */
	public static native void jni_Delete(long nHandle);
	/**
	 * 获取或者设置线装饰符号的高度。
	 */
	public static native int jni_GetHeight(long nHandle);

	public static native void jni_SetHeight(long nHandle, int height);
	/**
	 * 获取或者设置线装饰符号的标识 ID 。
	 */
	public static native int jni_GetMarkerID(long nHandle);

	public static native void jni_SetMarkerID(long nHandle, int markerID);
	/**
	 * 获取或者设置线装饰符号的旋转角度。
	 */
	public static native int jni_GetRotation(long nHandle);

	public static native void jni_SetRotation(long nHandle, int rotation);
	/**
	 * 获取或者设置线装饰符号的宽度。
	 */
	public static native int jni_GetWidth(long nHandle);

	public static native void jni_SetWidth(long nHandle, int width);

}
