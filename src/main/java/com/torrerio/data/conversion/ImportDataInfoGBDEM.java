/*
 * Reports the width, height, pixel format and resolution of a raster source to be imported, by
 * passing the native handle inherited from ImportDataInfo to ImportDataInfoRasterNative. Each
 * getter first rejects a handle of zero with an IllegalStateException carrying a localized
 * message, so the calls work only while the native object is live. The pixel format arrives as an
 * integer code and is mapped to the PixelFormat enum.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

/** 
 栅格导入源信息类，该类的实例全部由 ImportSetting.getSourceDataInfo() 方法获得。 在调用该方法前，需将
 ImportSetting 的 SourceFilePath 属性设置为待导入的文件。
 */
public class ImportDataInfoGBDEM extends ImportDataInfo {

	/**
	 * Package-private, so only code in this package can create instances; it stores the handle,
	 * path, type and target name in the base class.
	 */
	ImportDataInfoGBDEM(long handle, String filePath, FileType fileType,
			String targetName) {
		super(handle, filePath, fileType, targetName);
	}

	/** 
	 获取待导入的栅格数据的宽度。
	 @return 返回待导入的栅格数据的宽度。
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
	 获取待导入的栅格数据的高度。
	 @return 返回待导入的栅格数据的高度。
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
	 获取待导入的栅格数据的像素格式。
	 @return 返回待导入的栅格数据的像素格式。
	 */
	public PixelFormat getPixelFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPixelFormat()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}

		// The native side returns a plain integer, which InternalEnum.parseUGCValue turns into the
		// matching PixelFormat constant.
		int pixelFormat = ImportDataInfoRasterNative.jni_GetPixelFormat(getHandle());
		return (com.torrerio.data.PixelFormat) InternalEnum
				.parseUGCValue(com.torrerio.data.PixelFormat.class, pixelFormat);
	}

	/** 
	 获取待导入的栅格数据的分辨率。
	 @return 返回待导入的栅格数据的分辨率。
	 */
	public double getResolution() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getResolution()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}

		return ImportDataInfoRasterNative.jni_GetResolution(getHandle());
	}

}
