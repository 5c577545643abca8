/*
 * Declares static native calls that create, read, update and delete a native time condition
 * identified by a long handle. The condition holds a field name, a time given as year through
 * second, a condition string and a back condition string.
 */
package com.torrerio.data;

class TimeConditionNative
{
	/**
	 * The private constructor stops instantiation, so only the static natives are used.
	 */
	private TimeConditionNative()
	{
		//不提供实例化
	}

	// 构造函数
	public final static native long jni_New();

	public final static native long jni_New2(String fileName, int year,
			int month, int day, int hour, int minute, int second,
			String strCondition, String strBackCondition);

	// 字段完整名称
	public final static native String jni_GetFieldName(long handle);

	public final static native boolean jni_SetFieldName(long handle,
			String fileName);

	// 时间
	public final static native String jni_GetTime(long handle);
	
	public final static native boolean jni_SetTime(long handle, int year,
			int month, int day, int hour, int minute, int second);

	// 查询条件
	public final static native String jni_GetCondition(long handle);

	public final static native boolean jni_SetCondition(long handle,
			String condition);

	// 后查询条件
	public final static native String jni_GetBackCondition(long handle);

	public final static native boolean jni_SetBackCondition(long handle,
			String condition);

	// 释放
	public static native void jni_Delete(long handle);
}
