/*
 * Exposes the raster properties of a PNG source being imported: width, height, pixel format and
 * resolution. Each getter first checks that the inherited native handle is nonzero. If the handle
 * is zero, meaning the object has been disposed, it throws IllegalStateException with a localized
 * message. Otherwise it reads the value through ImportDataInfoRasterNative using that handle.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

public class ImportDataInfoPNG extends ImportDataInfo{
	/**
	 * The constructor is package-private, so instances are created inside the conversion package;
	 * all four arguments go straight to ImportDataInfo.
	 */
	ImportDataInfoPNG(long handle, String file, FileType fileType, String targetName){
		super(handle, file, fileType, targetName);
	}
	
    /**
     * 获取png图像的宽度
     * @return int类型，返回png图像的宽度
     */
	public int getWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		return ImportDataInfoRasterNative.jni_GetWidth(getHandle());
	}
    /**
     * 获取png图像的高度
     * @return int类型，返回png图像的高度
     */
	public int getHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		return ImportDataInfoRasterNative.jni_GetHeight(getHandle());
	}
    /**
     * 获取png图像的像素格式
     * @return PixelFormat类型，返回png图像的像素格式
     */
	public PixelFormat getPixelFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPixelFormat()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		// The native layer returns a plain integer code, which parseUGCValue maps to the matching
		// PixelFormat constant.
		int _value = ImportDataInfoRasterNative.jni_GetPixelFormat(getHandle());
		return (PixelFormat)InternalEnum.parseUGCValue(PixelFormat.class, _value);		
	}
    /**
     * 获取png图像的分辨率  
     * @return double类型，返回png图像的分辨率
     */
	public double getResolution() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getResolution()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		return ImportDataInfoRasterNative.jni_GetResolution(getHandle());
	}
}
