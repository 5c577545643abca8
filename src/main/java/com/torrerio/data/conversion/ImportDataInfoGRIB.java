/*
 * Reads raster metadata for an imported GRIB file: size, pixel format, resolution, band count and
 * band names all come from native code via the base class's handle. Each public method throws
 * IllegalStateException when that handle is 0, which marks a disposed object. getBandNames relies
 * on getBandCount to size the array that native code fills.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

/**
 * 导入数据源信息，包括导入数据文件的路径,文件类型，文件信息以及导入结果信息。
 */
public class ImportDataInfoGRIB extends ImportDataInfo {

	/**
	 * Package-private, so only code in this package creates these objects.
	 */
	ImportDataInfoGRIB(long oid, String fullPath, FileType filetype,
			String inputname) {
		super(oid, fullPath, filetype, inputname);
	}

	/**
	 * 获取GRIB文件的栅格数据宽度信息。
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
	 * 获取GRIB文件的栅格数据高度信息。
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
	 * 获取GRIB文件的像素格式信息
	 */
	public PixelFormat getPixelFormat() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getPixelFormat()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		int valueUGC = ImportDataInfoRasterNative
				.jni_GetPixelFormat(super.getHandle());
		return (PixelFormat) InternalEnum.parseUGCValue(PixelFormat.class,
				valueUGC);
	}

	/**
	 * 获取GRIB文件的分辨率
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

	/**
	 * @category 获取导入GRIB后波段的数量
	 */
	public int getBandCount() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getBandCount()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		return ImportDataInfoRasterNative.jni_GetBandsCount(super.getHandle());
	}

	/**
	 * @category 获取导入GRIB后波段的各个名称
	 */
	public String[] getBandNames() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getBandNames()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		// getBandCount repeats the handle check and then gives the array length. For example, with
		// 3 bands a 3-slot array is handed to native code.
		int count = getBandCount();
		// A count of zero returns null rather than an empty array, so callers must check for null
		// before iterating.
		if (count == 0) {
			return null;
		}

		String[] bandNames = new String[count];
		// The native method returns nothing, so the names exist only in the array passed here,
		// which is then returned as is.
		ImportDataInfoRasterNative.jni_GetBandNames(super.getHandle(),
				bandNames);
		return bandNames;

	}

}
