/*
 * Reads raster metadata for an imported JP2 file: width, height, pixel format, resolution and band
 * count come from the shared raster native calls through the base class's handle. Each getter
 * first rejects a handle of 0 with IllegalStateException, so calls after disposal fail before
 * reaching native code.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

/**
 * 导入数据源信息，包括导入数据文件的路径,文件类型，文件信息以及导入结果信息。
 */

public class ImportDataInfoJP2 extends ImportDataInfo {

	/**
	 * Package-private; the handle and file details go straight to the base class.
	 */
	ImportDataInfoJP2(long oid, String fullPath, FileType filetype,
			String inputname) {
		super(oid, fullPath, filetype, inputname);
	}

	/**
	 * @category 获取导入的JP2文件的栅格数据宽度
	 */
	public int getWidth() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString("getWidth()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		return ImportDataInfoRasterNative.jni_GetWidth(super.getHandle());
	}

	/**
	 * @category 获取导入的JP2文件的栅格数据高度
	 */
	public int getHeight() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString("getHeight()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		return ImportDataInfoRasterNative.jni_GetHeight(super.getHandle());
	}

	/**
	 * @category 获取导入的JP2格式文件的像素格式
	 */
	public PixelFormat getPixelFormat() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getPixelFormat()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		// The native layer returns an integer code, which parseUGCValue turns into a PixelFormat
		// constant.
		int valueUGC = ImportDataInfoRasterNative
				.jni_GetPixelFormat(super.getHandle());
		return (PixelFormat) InternalEnum.parseUGCValue(PixelFormat.class,
				valueUGC);
	}

	/**
	 * @category 获取导入的JP2格式文件的分辨率
	 */
	public double getResolution() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString("getResolution()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		// The raw double from native code is returned without any conversion on the Java side.
		return ImportDataInfoRasterNative.jni_GetResolution(super.getHandle());
	}

	/**
	 * @category 获取导入的JP2数据的波段数量
	 */
	public int getBandCount() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getBandCount()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		// Nothing is cached, so each call reads the band count again from native code.
		return ImportDataInfoRasterNative.jni_GetBandsCount(super.getHandle());
	}

}
