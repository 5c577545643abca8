/*
 * Reads the grid properties of a USGS DEM source before import: width, height, pixel format and
 * resolution. Each getter calls ImportDataInfoRasterNative with the inherited handle. No band
 * count is exposed here. A handle of 0 means the object is disposed, and every getter then throws
 * IllegalStateException.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

/**
 * <p>
 * ImportDataInfoUSGSDEM类为待导入的USGSDEM文件信息类。
 *
 */
public class ImportDataInfoUSGSDEM  extends ImportDataInfo
{

	/**
	 * This constructor is package-private, so instances are created only inside this package.
	 */
	ImportDataInfoUSGSDEM (long handle, String path, FileType format, String name)
	{
		super(handle, path, format, name);
	}

	/**
	 * 获取原始栅格数据宽度（列数），单位是像素。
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
	 * 获取原始栅格数据高度（行数），单位是像素。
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
	 * 获取原始栅格数据的像素格式。
	 */
	public PixelFormat getPixelFormat()
	{
		if(getHandle() == 0)
		{
			String errorMsg = InternalResource.loadString("getPixelFormat()","Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(errorMsg);
		}
		int pixelFormat = ImportDataInfoRasterNative.jni_GetPixelFormat(getHandle());

		// parseUGCValue turns the native int code into a PixelFormat constant, and the cast
		// narrows the general result.
		return (PixelFormat) InternalEnum.parseUGCValue(PixelFormat.class, pixelFormat);

	}

	/**
	 * 获取原始栅格数据的分辨率。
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
