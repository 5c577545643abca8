/*
 * Reads raster metadata for an imported file: width, height, pixel format and resolution all come
 * from native code through the handle held by the ImportDataInfo base class. Every getter first
 * checks that handle. If it is 0, the getter throws IllegalStateException with a localized
 * message, so these calls work only before the object is disposed.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

/**
 * 导入数据源信息，包括导入数据文件的路径,文件类型，文件信息以及导入结果信息。
 */

public class ImportDataInfoGRD extends ImportDataInfo {

	/**
	 * Package-private, so only code in this package creates instances. The handle and file details
	 * are passed unchanged to the base class.
	 */
	ImportDataInfoGRD(long oid, String fullPath, FileType filetype,
			String inputname) {
		super(oid, fullPath, filetype, inputname);
	}

	/**
	 * @category 获取栅格数据文件的宽度，即水平列数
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
	 * @category 获取栅格数据文件的高度，即垂直行数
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
	 * @category 获取栅格数据文件的像素格式
	 */
	public PixelFormat getPixelFormat() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getPixelFormat()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		// The native call returns a raw integer code, which parseUGCValue maps onto the matching
		// PixelFormat constant.
		int valueUGC = ImportDataInfoRasterNative
				.jni_GetPixelFormat(super.getHandle());
		return (PixelFormat) InternalEnum.parseUGCValue(PixelFormat.class,
				valueUGC);
	}

	/**
	 * @category 获取栅格数据的分辨率
	 */
	public double getResolution() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString("getResolution()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		return ImportDataInfoRasterNative.jni_GetResolution(super.getHandle());
	}

}
