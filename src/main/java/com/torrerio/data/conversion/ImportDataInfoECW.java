/*
 * Describes an ECW raster source queued for import through a native handle, answering read-only
 * queries for image width and height in pixels, pixel format, ground resolution and band count.
 * Each query calls ImportDataInfoRasterNative with getHandle() and throws IllegalStateException
 * when that handle is 0. No values are cached, so every call goes to native code.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

/**
 * @description 此类用于存储关于导入源ECW数据的信息
 * 对于不同类型的导入数据，其相应的ImportDataInfo类型中储存的属性与方法不同
 * @category 导入任务管理
 */
public class ImportDataInfoECW extends ImportDataInfo {

    /**
     * Package-private; the arguments pass unchanged to ImportDataInfo.
     */
    ImportDataInfoECW(long handle, String sourceFileFullName, FileType fileType,
            String targetDatasetName) {
        super(handle, sourceFileFullName, fileType,targetDatasetName);
    }
    
    /**
     * 
     * @description 获取此 ECW 数据集中图像宽度的像素数。
     * @return 图像宽度的像素数
     */
    public int getWidth() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            // Raster queries report a disposed handle as IllegalStateException.
            throw new IllegalStateException(mess);
        }
        return ImportDataInfoRasterNative.jni_GetWidth(getHandle());
    }
    
    /**
     * @description获取此 ECW 数据集中图像高度的像素数。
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
     * @description 获取此 ECW 数据集的像素格式。
     * @return 像素格式
     */
    public PixelFormat getPixelFormat() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getPixelFormat()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalStateException(mess);
        }
        int nNative = ImportDataInfoRasterNative.jni_GetPixelFormat(getHandle());
        // The pixel format code is mapped with InternalEnum.parseUGCValue rather than parse, which
        // the dataset type lookups in this package use.
        return (PixelFormat) InternalEnum.parseUGCValue(PixelFormat.class, nNative);
    }
    
    /**
     * @description 获取此 ECW 数据集地面上每个像素的长度。
     * @return 此 ECW 数据集地面上每个像素的长度。
     */
    public double getResolution() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getResolution()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalStateException(mess);
        }
        // Returned as native code gives it; no unit conversion happens here.
        return ImportDataInfoRasterNative.jni_GetResolution(getHandle());
    }
    
    /**
     * @description 获取此 ECW 数据集的波段数。
     * @return 此 ECW 数据集的波段数。
     */
    public int getBandCount() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getBandCount()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalStateException(mess);
        }
        // The native function is named jni_GetBandsCount, not jni_GetBandCount.
        return ImportDataInfoRasterNative.jni_GetBandsCount(getHandle());
    }

}
