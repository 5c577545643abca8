/*
 * Static JNI bindings for a native line symbol addressed by a long handle. jni_New creates one
 * with no arguments, jni_New1 creates one from a source symbol's handle, and jni_Delete frees a
 * handle. The other methods act on the symbol through that handle. They work on its
 * index-addressed item collection (add, insert, set, remove, reorder), exchange decorations per
 * index as handles, draw with library, image and geometry or coordinate-array handles, and store
 * or read image pixel data. No state is kept on the Java side.
 */
package com.torrerio.data;

class SymbolLineNative {
	/**
	 * The private constructor blocks instantiation, so the class only groups static natives.
	 */
	private SymbolLineNative() {

	}

	/**
	 * 无参数构造函数
	 */
	public static native long jni_New();
	/**
	 * 拷贝构造
	 */
	public static native long jni_New1(long pSourceSymbolLine);
	/**
	 * 释放此对象所占用的资源。
	 */
	public static native void jni_Delete(long nHandle);
	/**
	 * 获取当前对象拐点个数。
	 */
	public static native int jni_GetCount(long nHandle);
	/**
	 * 绘制线状符号。
	 */
	public static native boolean jni_Draw(long nHandle, long libraryHandle,
			long imageHandle, long geometryHandle);

	/**
	 * The xs and ys arrays are passed straight to native code; no length check is made
	 * here.
	 */
	public static native boolean jni_Draw2(long nHandle, long libraryHandle,
			long imageHandle, double[] xs, double[] ys, long styleHandle);

	/**
	 * Takes the same four handles as jni_Draw and likewise reports its outcome as a boolean.
	 */
	public static native boolean jni_InternalDraw(long nHandle,
			long libraryHandle, long imageHandle, long geometryHandle);
	/**
	 * 从当前对象所包含的拐点中获取指定位置的线状符号拐点信息。
	 */
	public static native long jni_Get(long nHandle, int index);
	/**
	 * 根据拐点索引，将指定拐点向上移至下一个拐点之上。
	 */
	public static native boolean jni_BringForward(long nHandle, int index);
	/**
	 * 根据拐点索引，将指定拐点移至集合最顶端。
	 */
	public static native boolean jni_BringToFront(long nHandle, int index);
	/**
	 * 获取指定的装饰符号对象
	 */
	public static native long jni_GetDecoration(long nHandle, int index);
	/**
	 * 根据拐点索引，在当前线符号包含的拐点集合中插入新的拐点。
	 */
	public static native boolean jni_Insert(long nHandle, int index,
			long pSymbolLineItem);
	/**
	 * 根据拐点索引，从当前拐点集合中移除一个拐点。
	 */
	public static native boolean jni_Remove(long nHandle, int index);
	/**
	 * 根据拐点索引，将指定拐点向下移至上一个拐点之下。
	 */
	public static native boolean jni_SendBackward(long nHandle, int index);
	/**
	 * 根据拐点索引，将指定拐点移至集合最底端。
	 */
	public static native boolean jni_SendToBack(long nHandle, int index);
	/**
	 * 设置指定的装饰符号
	 */
	public static native void jni_SetDecoration(long nHandle, int index,
			long handle);
	/**
	 * 在当前拐点集合的末尾添加指定的拐点。
	 */
	public static native int jni_Add(long nHandle, long pSymbolLineItem);
	/**
	 * 对当前拐点集合进行设置，包括设置指定的拐点信息。
	 */
	public static native boolean jni_Set(long nHandle, int index,
			long pSymbolLineItem);
	/**
	 * 获取线绘制的方式。
	 */
	public static native int jni_GetType(long nHandle);
	/**
	 * 将图像序列数据存储到线符号对象中。
	 */
	public static native void jni_SetImage(long nHandle, int[] imageData,
			int imageWidth, int imageHeight);
	/**
	 * 从线符号中获取指定大小的图像序列。
	 */
	public static native int[] jni_GetImage(long nHandle, long pSize,
			int[] resData);
}
