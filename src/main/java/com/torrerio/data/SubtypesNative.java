/*
 * Declares the static JNI entry points that Subtypes calls, each taking the native collection
 * handle returned by jni_New.
 */
package com.torrerio.data;

class SubtypesNative {
	private SubtypesNative() {
		// 工具类，不提供构造器
	}

	// 子类型map管理
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native int jni_Add(long handle, long subtypeHandle);

	public static native boolean jni_Set(long handle, int index,
			long subtypeHandle);

	public static native boolean jni_Insert(long handle, int index,
			long subtypeHandle);

	public static native void jni_Clear(long handle);

	public static native boolean jni_Remove(long handle, int index);

	public static native int jni_GetCount(long handle);

	public static native long jni_GetSubtype(long handle, int index);

	// 默认子类型值
	public static native boolean jni_SetDefault(long handle, String defaultSub);

	/**
	 * Returns the stored default code string, which getDefaultSubtype treats as "no default" when
	 * empty.
	 */
	public static native String jni_GetDefault(long handle);
}
