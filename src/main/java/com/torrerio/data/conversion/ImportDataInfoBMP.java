/*
 * Gives read access to the width, height, pixel format and resolution of a BMP import source. The
 * values live in a native object, and each getter passes the base class handle to
 * ImportDataInfoRasterNative. A zero handle marks the native object as released and makes the
 * getter throw IllegalStateException with a localized message instead.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

/**
 * BMP格式数据的ImportDataInfo类
 */
public class ImportDataInfoBMP extends ImportDataInfo {
	/**
	 * val is the native handle, and path, type and newdatasetname are passed on to the base class
	 * with it.
	 */
	ImportDataInfoBMP(long val, String path, FileType type, String newdatasetname) {
		super(val, path, type, newdatasetname);
	}

	/**
	 * 获取BMP数据的宽度
	 *
	 * @return int 宽度
	 */
	public int getWidth() {
		if (getHandle() != 0) {
			return ImportDataInfoRasterNative.jni_GetWidth(getHandle());
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(exceptionString);
		}
	}

	/**
	 * 获取BMP数据的高度
	 *
	 * @return int 高度
	 */
	public int getHeight() {
		if (getHandle() != 0) {
			// Height, like width, is an int taken straight from the native call.
			return ImportDataInfoRasterNative.jni_GetHeight(getHandle());
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(exceptionString);
		}
	}

	/**
	 * 获取BMP数据的像素格式
	 *
	 * @return PixelFormat 像素格式
	 */
	public PixelFormat getPixelFormat() {
		PixelFormat pixelFormat;
		if (getHandle() != 0) {
			int value = ImportDataInfoRasterNative.jni_GetPixelFormat(getHandle());
			// InternalEnum.parseUGCValue converts the native integer into a PixelFormat value.
			pixelFormat = (PixelFormat) InternalEnum.parseUGCValue(PixelFormat.class, value);
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("getPixelFormat()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(exceptionString);
		}
		return pixelFormat;
	}

	/**
	 * 获取BMP数据的分辨率
	 *
	 * @return double 分辨率
	 */
	public double getResolution() {
		if (getHandle() != 0) {
			return ImportDataInfoRasterNative.jni_GetResolution(getHandle());
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("getResolution()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(exceptionString);
		}
	}
}
