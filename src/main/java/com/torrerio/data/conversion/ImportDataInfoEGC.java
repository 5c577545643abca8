/*
 * Describes an EGC raster source queued for import through a native handle, answering read-only
 * queries for image width and height in pixels, pixel format and ground resolution. Each query
 * passes getHandle() to ImportDataInfoRasterNative and throws IllegalStateException when the
 * handle is 0. No values are cached, so every call goes to native code.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

/**
 * @description 此类用于存储关于导入源EGC数据的信息
 * 对于不同类型的导入数据，其相应的ImportDataInfo类型中储存的属性与方法不同
 * @category 导入任务管理
 */
public class ImportDataInfoEGC extends ImportDataInfo {

    /**
     * Package-private; all four arguments go unchanged to ImportDataInfo.
     */
    ImportDataInfoEGC(long handle, String sourceFileFullName, FileType fileType,
            String targetDatasetName) {
        super(handle, sourceFileFullName, fileType,targetDatasetName);
    }
    
    /**
     * 
     * @description 获取EGC导入源数据集中图像宽度的像素数。
     * @return 图像宽度的像素数
     */
    public int getWidth() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            // A disposed handle is reported as IllegalStateException, as in the other raster
            // queries.
            throw new IllegalStateException(mess);
        }
        return ImportDataInfoRasterNative.jni_GetWidth(getHandle());
    }
    
    /**
     * @description获取EGC导入源数据集中图像高度的像素数。
     * @return 图像高度的像素数
     */
    public int getHeight() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalStateException(mess);
        }
        return ImportDataInfoRasterNative.jni_GetHeight(getHandle());
    }
    
    /**
     * @description 获取EGC导入源数据集的像素格式。
     * @return 像素格式
     */
    public PixelFormat getPixelFormat() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getPixelFormat()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalStateException(mess);
        }
        int nNative = ImportDataInfoRasterNative.jni_GetPixelFormat(getHandle());
        // The native code is mapped with InternalEnum.parseUGCValue, not parse, before the cast to
        // PixelFormat.
        return (PixelFormat) InternalEnum.parseUGCValue(PixelFormat.class, nNative);
    }
    
    /**
     * @description 获取此 EGC 数据集地面上每个像素的长度。
     * @return 此 EGC 数据集地面上每个像素的长度。
     */
    public double getResolution() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getResolution()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalStateException(mess);
        }
        // Passed through from native code with no conversion or caching.
        return ImportDataInfoRasterNative.jni_GetResolution(getHandle());
    }

}
