/*
 * Reads raster metadata for an import source from a native handle through
 * ImportDataInfoRasterNative; the class keeps no state beyond what ImportDataInfo holds. Every
 * getter first rejects a zero handle with the Handle_ObjectHasBeenDisposed message from
 * conversion_resources. It throws IllegalStateException here, unlike the vector variant, which
 * throws IllegalArgumentException for the same case.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

/**
 * 栅格/影像文件类型的数据信息
 */
public class ImportDataInfoVRT extends ImportDataInfo {

	/**
	 * Package-private; the handle, path, type and result pass straight to ImportDataInfo.
	 */
	ImportDataInfoVRT(long handle, String sourceFilePath, FileType fileType, String result) {
		super(handle, sourceFilePath, fileType, result);
	}

	/**
	 * 获取待导入文件的宽度
	 * 
	 * @return
	 */
	public int getWidth() {

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}

		return ImportDataInfoRasterNative.jni_GetWidth(this.getHandle());
	}

	/**
	 * 获取待导入文件的高度
	 * 
	 * @return
	 */
	public int getHeight() {

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportDataInfoRasterNative.jni_GetHeight(this.getHandle());
	}

	/**
	 * 获取像素格式
	 */
	public PixelFormat getPixelFormat() {

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("getPixelFormat()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		int value = ImportDataInfoRasterNative.jni_GetPixelFormat(this.getHandle());
		// The raw native code is converted with InternalEnum.parseUGCValue, not with the
		// InternalEnum.parse call used for DatasetType, so keep this method if the mapping is
		// touched.
		return (PixelFormat) InternalEnum.parseUGCValue(PixelFormat.class, value);
	}

	/**
	 * 获取待导入文件的分辨率
	 * 
	 * @return
	 */
	public double getResolution() {

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("getResolution()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		return ImportDataInfoRasterNative.jni_GetResolution(this.getHandle());
	}

	/**
	 * 获取波段数
	 * 
	 * @return
	 */
	public int getBandCount() {
		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("getBandCount()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		// The native getter is named jni_GetBandsCount, and its result is returned as is, with no
		// range check.
		return ImportDataInfoRasterNative.jni_GetBandsCount(this.getHandle());
	}
}
