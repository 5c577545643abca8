/*
 * Reports the width, height, pixel format and resolution of a RAW image being imported. Each
 * getter checks the inherited native handle and throws IllegalStateException once it is zero.
 * Otherwise it reads the value from ImportDataInfoRasterNative, the same native calls the PNG
 * class uses.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

public class ImportDataInfoRAW extends ImportDataInfo{	
	
	/**
	 * The constructor is package-private; the handle, path, file type and target name are all
	 * passed to ImportDataInfo.
	 */
	ImportDataInfoRAW(long handle, String file, FileType fileType, String targetName) {
		super(handle, file, fileType,targetName);

	}	
   /**
	   * 获取图像宽度
	 * @return 返回int类型，表示图像的宽度。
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
	   * 获取图像高度
	 * @return 返回int类型，表示图像的高度。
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
	   * 获取像素格式
	 * @return 返回PixelFormat类型，表示图像的像素格式。
	*/
	public PixelFormat getPixelFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPixelFormat()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		// The integer pixel format code from native code is mapped to a PixelFormat constant by
		// parseUGCValue.
		int _value = ImportDataInfoRasterNative.jni_GetPixelFormat(getHandle());
		return (PixelFormat)InternalEnum.parseUGCValue(PixelFormat.class, _value);
	}

   /**
	   * 获取分辨率
	 * @return 返回double类型，表示图像的分辨率。
	*/
	public double getResolution() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getResolution()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportDataInfoRasterNative.jni_GetResolution(getHandle());
	}	
}
