/*
 * Wraps a native tile location record, made up of a level, row, column and tileset name, through a
 * long handle created by TileContentInfoNative.jni_New in the only constructor. Every getter and
 * setter first checks for handle 0, which dispose sets after deleting the native object. Otherwise
 * each one forwards straight to the matching native call, so the values live only on the native
 * side. Getters report a disposed object with IllegalStateException, while setters use
 * IllegalArgumentException.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandleDisposable;

/**
 * <p>Summary</p>
 * 切片位置信息类
 */
public class TileContentInfo extends InternalHandleDisposable
{

	public TileContentInfo()
	{
		long handle = TileContentInfoNative.jni_New();
		setHandle(handle, true);
	}
	
	/**
	 * <p>Summary</p>
	 * 获取瓦片行列结构的切片级次
	 * @return long
	 * 
	 */
	public long getLevel() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getLevel()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		// Level is returned as a long exactly as the native object holds it, and no range check is
		// done here.
		return TileContentInfoNative.jni_GetLevel(getHandle());
	}
	
	/**
	 * <p>Summary</p>
	 * 设置瓦片行列结构的切片级次
	 * <p>Parameters</p>
	 * @param level long
	 * 
	 */
	public void setLevel(long level) {
		// Setters throw IllegalArgumentException on a disposed object, so code that catches
		// IllegalStateException from the getters will not catch this one.
		if(getHandle() == 0){
			String message = InternalResource.loadString("setLevel()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		TileContentInfoNative.jni_SetLevel(getHandle(), level);
	}
	
	/**
	 * <p>Summary</p>
	 * 获取瓦片行列结构的切片行号，从0开始
	 * @return long
	 * 
	 */
	public long getRow() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getRow()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		// Rows and columns count from 0, and this wrapper passes any long through unchanged.
		return TileContentInfoNative.jni_GetRow(getHandle());
	}
	
	/**
	 * <p>Summary</p>
	 * 设置瓦片行列结构的切片行号，从0开始
	 * <p>Parameters</p>
	 * @param row long
	 * 
	 */
	public void setRow(long row) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setRow()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		TileContentInfoNative.jni_SetRow(getHandle(), row);
	}
	
	/**
	 * <p>Summary</p>
	 * 获取瓦片行列结构的切片列号，从0开始
	 * @return long
	 * 
	 */
	public long getColumn() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getColumn()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return TileContentInfoNative.jni_GetColumn(getHandle());
	}
	
	/**
	 * <p>Summary</p>
	 * 设置瓦片行列结构的切片列号，从0开始
	 * <p>Parameters</p>
	 * @param column long
	 * 
	 */
	public void setColumn(long column) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setColumn()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		TileContentInfoNative.jni_SetColumn(getHandle(), column);
	}
	
	/**
	 * <p>Summary</p>
	 * 获取瓦片行列结构的切片数据集名称
	 * @return String
	 * 
	 */
	public String getTilesetName() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getTilesetName()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return TileContentInfoNative.jni_GetTilesetName(getHandle());
	}
	
	/**
	 * <p>Summary</p>
	 * 设置瓦片行列结构的切片数据集名称
	 * <p>Parameters</p>
	 * @param tilesetName String
	 * 
	 */
	public void setTilesetName(String tilesetName) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setTilesetName()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// A null name is forwarded to the native call as is.
		TileContentInfoNative.jni_SetTilesetName(getHandle(), tilesetName);
	}
	
	/**
	 * <p>Summary</p>
	 * 释放资源
	 * 调用此方法可以强制释放非托管资源。
	 */
	@Override
	public void dispose() {
		// Refuses with UnsupportedOperationException when the object was marked undisposable,
		// before the handle is touched.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject,
					InternalResource.BundleName);
			throw new UnsupportedOperationException(message);
		}		
		// Deleting only while the handle is non-zero, then clearing it, makes repeated dispose
		// calls do nothing.
		if (getHandle() != 0) {
			TileContentInfoNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}

}
