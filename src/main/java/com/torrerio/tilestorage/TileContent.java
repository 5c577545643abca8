/*
 * Wraps a native tile content object, which holds a key and binary image data, through a long
 * handle. Constructors obtain the handle from TileContentNative.jni_New, and each accessor checks
 * that the handle is not 0 before delegating to TileContentNative. dispose deletes the native
 * object and resets the handle to 0, after which every accessor throws IllegalStateException.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandleDisposable;

/**
 * <p>
 * Summary 切片内容类，包括切片在数据库中的key值以及切片的数据(二进制图像数据)
 * </p>
 */
public class TileContent extends InternalHandleDisposable {
	/**
	 * Wraps an existing native handle and registers it the same way as the public constructors do.
	 */
	TileContent(long handle) {
		setHandle(handle, true);
	}

	/**
	 * <p>Summary</p>
	 * 构造函数 默认构造函数
	 */
	public TileContent() {
		long handle = TileContentNative.jni_New();
		setHandle(handle, true);
	}

	public TileContent(byte[] data) {
		long handle = TileContentNative.jni_New();
		setHandle(handle, true);

		// A null array throws NullPointerException here, after the native object has already been
		// created.
		int size = data.length;
		TileContentNative.jni_SetData(getHandle(), data, size);

	}

	/**
	 * <p>
	 * Summary 获取切片在数据库中key值
	 * </p>
	 */
	public String getKey() {
		// Handle 0 marks a disposed object, and the thrown message is prefixed with the method
		// label.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getKey()",
					InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return TileContentNative.jni_GetKey(getHandle());
	}

	/**
	 * <p>
	 * Summary 设置切片在数据库中key值
	 * </p>
	 * <p>
	 * Parameters key 切片在数据库中key值
	 * </p>
	 */
	public void setKey(String key) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setKey()",
					InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}

		TileContentNative.jni_SetKey(getHandle(), key);
	}

	/**
	 * <p>
	 * Summary 获取切片的图片数据的二进制数组对象。
	 * </p>
	 * <p>
	 * Return 切片的图片数据的二进制数组对象。
	 * </p>
	 */
	public byte[] getData() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getData()",
					InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return TileContentNative.jni_GetData(getHandle());
	}

	/**
	 * <p>
	 * Summary 设置切片的图片数据的二进制数组对象。
	 * </p>
	 * <p>
	 * Parameters data 切片的图片数据的二进制数组对象。
	 * </p>
	 */
	public void setData(byte[] data) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setData()",
					InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		// Null data is rejected before the native call, so the stored data is not replaced by a
		// null array.
		if (data == null) {
			String message = InternalResource.loadString("setData()",
					InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// The array length is passed alongside the array so the native side knows how many bytes
		// to take.
		int size = data.length;
		TileContentNative.jni_SetData(getHandle(), data, size);
	}

	/**
	 * <p>
	 * Summary 释放资源
	 * </p>
	 * <p>
	 * Remarks 调用此方法可以强制释放非托管资源。
	 * </p>
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					InternalResource.HandleUndisposableObject,
					InternalResource.BundleName);
			throw new UnsupportedOperationException(message);
		}
		// The handle check makes a second dispose call a no-op rather than deleting the native
		// object twice.
		if (getHandle() != 0) {
			TileContentNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}
}
