/*
 * Exposes the width, height, pixel format and resolution of a GIF image awaiting import. It reads
 * them through the same ImportDataInfoRasterNative calls that the raster import-info class uses,
 * each keyed by the inherited native handle. Every getter checks for a zero handle first and then
 * throws an IllegalStateException with a localized message instead of calling into native code.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

/** 
 GIF 图片格式导入信息类。
 该类的实例全部由 ImportSetting.getSourceDataInfo() 方法获得。
 */
public class ImportDataInfoGIF extends ImportDataInfo {

	/**
	 * Not public, so instances are made inside this package rather than by callers; all state
	 * lives in the ImportDataInfo base.
	 */
	ImportDataInfoGIF(long handle, String filePath, FileType fileType,
			String targetName) {
		super(handle, filePath, fileType, targetName);
	}

	/** 
	 获取 GIF 图片格式数据的宽度。
	 @return 返回 GIF 图片格式数据的宽度。
	 */
	public int getWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWidth()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportDataInfoRasterNative.jni_GetWidth(getHandle());
	}

	/** 
	 获取 GIF 图片格式数据的高度。
	 @return 返回 GIF 图片格式数据的高度。
	 */
	public int getHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHeight()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");

			throw new IllegalStateException(message);
		}

		return ImportDataInfoRasterNative.jni_GetHeight(getHandle());
	}

	/** 
	 获取 GIF 图片格式数据的像素格式。
	 @return 返回 GIF 图片格式数据的像素格式。
	 */
	public PixelFormat getPixelFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPixelFormat()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}

		// The integer pixel-format code from native code is not usable directly and is converted
		// to a PixelFormat through InternalEnum.parseUGCValue.
		int pixelFormat = ImportDataInfoRasterNative
				.jni_GetPixelFormat(getHandle());
		return (com.torrerio.data.PixelFormat) InternalEnum
				.parseUGCValue(com.torrerio.data.PixelFormat.class, pixelFormat);
	}

	/** 
	 获取 GIF 图片格式数据的分辨率。
	 @return 返回 GIF 图片格式数据的分辨率。
	 */
	public double getResolution() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getResolution()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}

		return ImportDataInfoRasterNative.jni_GetResolution(getHandle());
	}


}
