/*
 * Reads the grid properties of a TEMS Clutter source before import: width, height, pixel format
 * and resolution. Each getter fetches its value through ImportDataInfoRasterNative with the
 * inherited handle. No band count is offered. A handle of 0 marks a disposed object and makes
 * every getter throw IllegalStateException.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

/**
 * <p>
 * ImportDataInfoTEMSClutter类为待导入的TEMS Clutter文件信息类。
 *
 */
public class ImportDataInfoTEMSClutter extends ImportDataInfo
{


	/**
	 * This constructor is package-private: only this package creates instances around a native
	 * handle.
	 */
	ImportDataInfoTEMSClutter(long handle, String path, FileType format, String name)
	{
		super(handle, path, format, name);
	}

	/**
	 * 获取栅格的宽（栅格列数）。
	 */
	public int getWidth()
	{
		if(getHandle() == 0)
		{
			String errorMsg = InternalResource.loadString("getWidth()","Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(errorMsg);
		}

		return ImportDataInfoRasterNative.jni_GetWidth(getHandle());
	}

	/**
	 * 获取栅格的高（栅格行数）。
	 */
	public int getHeight()
	{
		if(getHandle() == 0)
		{
			String errorMsg = InternalResource.loadString("getHeight()","Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(errorMsg);
		}

		return ImportDataInfoRasterNative.jni_GetHeight(getHandle());
	}

	/**
	 * 获取栅格数据的像素格式。
	 */
	public PixelFormat getPixelFormat()
	{
		if(getHandle() == 0)
		{
			String errorMsg = InternalResource.loadString("getPixelFormat()","Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(errorMsg);
		}
		int pixelFormat = ImportDataInfoRasterNative.jni_GetPixelFormat(getHandle());

		// The int returned by native code becomes a PixelFormat through parseUGCValue, and the
		// cast narrows the general result.
		return (PixelFormat) InternalEnum.parseUGCValue(PixelFormat.class, pixelFormat);

	}

	/**
	 * 获取栅格的分辨率。
	 */
	public double getResolution()
	{
		if(getHandle() == 0)
		{
			String errorMsg = InternalResource.loadString("getResolution()","Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(errorMsg);
		}
		return ImportDataInfoRasterNative.jni_GetResolution(getHandle());
	}
}
