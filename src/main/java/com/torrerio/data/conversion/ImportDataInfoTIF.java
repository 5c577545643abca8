/*
 * Reads the raster properties of a TIF source for import: width, height, pixel format, resolution
 * and band count. Each getter queries ImportDataInfoRasterNative with the inherited native handle,
 * and nothing is stored on the Java side. Each getter rejects a handle of 0, the disposed state,
 * by throwing IllegalStateException with a localized message.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

public class ImportDataInfoTIF extends ImportDataInfo
{

	/**
	 * This constructor is package-private, so only classes in this package can wrap a native
	 * handle in this type.
	 */
	ImportDataInfoTIF(long handle, String path, FileType format, String name)
	{
		super(handle, path, format, name);
	}

	/**
	 * 获取原始栅格数据宽度（列数），单位是像素
	 */
	public int getWidth()
	{
		if(getHandle() == 0)
		{
			String errorMsg = InternalResource.loadString("getWidth()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(errorMsg);
		}

		return ImportDataInfoRasterNative.jni_GetWidth(getHandle());
	}

	/**
	 * 获取原始栅格数据高度（行数），单位是像素
	 */
	public int getHeight()
	{
		if(getHandle() == 0)
		{
			String errorMsg = InternalResource.loadString("getHeight()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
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
			String errorMsg = InternalResource.loadString("getPixelFormat()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(errorMsg);
		}
		int pixelFormat = ImportDataInfoRasterNative.jni_GetPixelFormat(getHandle());

		// The raw int from native code is mapped to a PixelFormat constant by parseUGCValue, and
		// the cast narrows the general result.
		return (PixelFormat) InternalEnum.parseUGCValue(PixelFormat.class, pixelFormat);

	}

	/**
	 * 获取原始栅格数据的分辨率。
	 */
	public double getResolution()
	{
		if(getHandle() == 0)
		{
			String errorMsg = InternalResource.loadString("getResolution()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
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
			String errorMsg = InternalResource.loadString("getBandCount()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(errorMsg);
		}

		return ImportDataInfoRasterNative.jni_GetBandsCount(getHandle());
	}

}
