/*
 * Reads raster metadata for an imported HDF5 file. Width, height, pixel format, resolution and
 * band count come from the shared raster native calls, while variable names come from
 * HDF5-specific native calls. All methods read through the base class's handle and throw
 * IllegalStateException when it is 0.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

/**
 * 导入数据源信息，包括导入数据文件的路径,文件类型，文件信息以及导入结果信息。
 */

public class ImportDataInfoHDF5 extends ImportDataInfo {

	/**
	 * Package-private constructor; its arguments are passed unchanged to ImportDataInfo.
	 */
	ImportDataInfoHDF5(long oid, String fullPath, FileType filetype,
			String inputname) {
		super(oid, fullPath, filetype, inputname);
	}

	/**
	 * 获取HDF5文件的栅格数据宽度信息。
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
	 * 获取HDF5文件的栅格数据高度信息。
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
	 * 获取HDF5文件的像素格式信息
	 */
	public PixelFormat getPixelFormat() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getPixelFormat()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		// The raw native code is converted to a PixelFormat constant by parseUGCValue.
		int valueUGC = ImportDataInfoRasterNative
				.jni_GetPixelFormat(super.getHandle());
		return (PixelFormat) InternalEnum.parseUGCValue(PixelFormat.class,
				valueUGC);
	}

	/**
	 * 获取HDF5文件的分辨率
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
	 * @category 获取导入HDF5后波段的数量
	 */
	public int getBandCount() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getBandCount()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		// The band count comes from the same shared raster native call that the other raster
		// import classes use.
		return ImportDataInfoRasterNative.jni_GetBandsCount(super.getHandle());
	}

	/**
	 * @category 获取导入HDF5后变量的名称
	 */
	public String[] getVariableNames() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getVariableNames()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(errorMessage);
		}

		// The variable count is taken from the native dataset count, not from getBandCount.
		int count = ImportDataInfoHDF5Native.jni_GetDatasetCount(super.getHandle());

		// Zero datasets returns null, not an empty array.
		if (count == 0) {
			return null;
		}

		// The array is sized to exactly the dataset count. jni_GetDatasetNames fills it in place,
		// and it is returned as is.
		String[] variableNames = new String[count];
		ImportDataInfoHDF5Native.jni_GetDatasetNames(super.getHandle(),
				variableNames);

		return variableNames;

	}

}
