package com.torrerio.data.processing;

/**
 * <p>
 * 【English】JNI method class of ObjectStorageInfo class. All methods of this class are native methods.
 * </p>
 * <p>
 * 【Chinese】ObjectStorageInfo类的JNI方法类，该类的所有方法均为native方法，但该类不提供加载so/dll的方法。
 * 外部请使用ObjectStorageInfo类；
 * </p>
 * <b>ObjectStorageInfoNative类的JNI方法描述信息介绍</b>
 * <hr />
 * <ul>
 * <li><b>ObjectStorageInfoNative.jni_New()</b> 创建实例</li>
 * <li><b>ObjectStorageInfoNative.jni_Delete()</b> 释放实例资源</li>
 * <li><b>ObjectStorageInfoNative.jni_SetPath()</b> 设置存储路径</li>
 * <li><b>ObjectStorageInfoNative.jni_GetPath()</b> 获取存储路径</li>
 * <li><b>ObjectStorageInfoNative.jni_SetStorageType()</b> 设置存储类型</li>
 * <li><b>ObjectStorageInfoNative.jni_GetStorageType()</b> 获取存储类型</li>
 * </ul>
 */
class ObjectStorageInfoNative {
	/**
	 * Returns the native handle that ObjectStorageInfo takes ownership of.
	 */
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native String jni_GetPath(long handle);
	public static native void jni_SetPath(long handle, String pathName);
	/**
	 * Returns an integer that is mapped to StorageType through InternalEnum.
	 */
	public static native int jni_GetStorageType(long handle);
	/**
	 * Expects an integer value, which ObjectStorageInfo limits to at most 1.
	 */
	public static native void jni_SetStorageType(long handle, int storageType);
}
