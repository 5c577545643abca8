/*
 * Reads the raster properties of a source file for import: width, height, pixel format, resolution
 * and band count. Each getter asks ImportDataInfoRasterNative for the value, using the native
 * handle inherited from ImportDataInfo, and nothing is cached. Each getter first checks that
 * handle. A handle of 0 means the object has been disposed, and the getter then throws
 * IllegalStateException with a localized message.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

public class ImportDataInfoSIT extends ImportDataInfo
{

	/**
	 * This constructor is package-private, so only classes in this package can wrap an existing
	 * native handle in this type.
	 */
	ImportDataInfoSIT(long handle, String path, FileType format, String name)
	{
		super(handle, path, format, name);
	}

	/**
	 * 获取原始栅格数据宽度（列数）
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
	 * 获取原始栅格数据高度（行数）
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
	 * 获取原始栅格数据的像素格式
	 */
	public PixelFormat getPixelFormat()
	{
		if(getHandle() == 0)
		{
			String errorMsg = InternalResource.loadString("getPixelFormat()","Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(errorMsg);
		}
		int pixelFormat = ImportDataInfoRasterNative.jni_GetPixelFormat(getHandle());

		// The native call returns a raw int code; parseUGCValue maps it to a PixelFormat constant,
		// and the cast narrows the general result it returns.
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

	/**
	 * 获取原始栅格的波段数量
	 */
	public int getBandCount()
	{
		if(getHandle() == 0)
		{
			String errorMsg = InternalResource.loadString("getBandCount()","Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(errorMsg);
		}

		return ImportDataInfoRasterNative.jni_GetBandsCount(getHandle());
	}

}
