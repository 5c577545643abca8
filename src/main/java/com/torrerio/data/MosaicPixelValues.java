/*
 * Holds the result of a pixel pick on a mosaic: the footprint id, band count, location, source
 * file path, band values and pixel format. The fields are package-private, so package code fills
 * them, and the getters return them directly. The defaults are zeros, the origin, a null path, an
 * empty band array and UBIT8.
 */
package com.torrerio.data;

import java.awt.Point;

public class MosaicPixelValues extends InternalHandle {

   int footprintId = 0;
   int bandCount = 0;
   Point location = new Point(0, 0);
   String filePath =null;
   double[] bandValues = new double[0];
    PixelFormat pixelFormat = PixelFormat.UBIT8;

    /**
     * 获取像素存储格式
     */
    public PixelFormat getPixelFormat() {
        return this.pixelFormat;
    }
    /***
     * 按照镶嵌面Edit修改栅格数据时需要设置
     * 获取镶嵌面对应的原始栅格文件路径
     * @return
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 获取被拾取位置处像素所有波段的像素值
     *
     * @return
     */
    public double[] getBandValues() {
        // Returns the stored array itself, so a caller that changes its elements changes this
        // object.
        return bandValues;
    }

    /**
     * 获取文件拾取的镶嵌面ID--文件列表中的第几个文件
     *
     * @return
     */
    public int getFootprintID() {
        return footprintId;
    }

    /**
     * 获取镶嵌面镶嵌栅格的波段数，此数为当前输出的镶嵌数据集的波段数
     *
     * @return
     */
    public int getBandCount() {
        return bandCount;
    }

    /**
     * 获取原始栅格文件的分块号和分块内坐标
     *
     * @return
     */
    public Point getLocation() {
        // Returns the stored Point itself, not a copy.
        return location;
    }
}
