/*
 * Holds the result of one pixel query on a mosaic dataset. MosaicToolkit.getValue fills the
 * package-private fields directly, and callers read them through the getters.
 */
package com.torrerio.data;

import java.awt.Point;

/**
 * 镶嵌数据集的像素数据类。
 */

public class MosaicPixelValues extends InternalHandle {

	int m_footPrintID = 0;
	int m_bandCount = 0;
	Point m_location = new Point(0, 0);
	String m_filePath = null;
	double[] m_dBandValues = new double[0];
	PixelFormat m_pixelFormat = PixelFormat.UBIT8;

	public PixelFormat getPixelFormat()
	{
		return m_pixelFormat;
	}
	/**
	 * 获取所在的栅格文件名称。
	 *
	 * @return 返回栅格文件名称。
	 */
	public String getFilePath() {
		return m_filePath;
	}

	/**
	 * 获取图块ID。
	 *
	 * @return 返回图块ID。
	 */
	public int getFootprintID() {
		return m_footPrintID;
	}

	/**
	 * 获取图块波段数。
	 *
	 * @return 返回图块波段数。
	 */
	public int getBandCount() {
		return m_bandCount;
	}

	/**
	 * 获取像素位置。
	 *
	 * @return 返回像素位置。
	 */
	public Point getLocation() {
		return m_location;
	}

	/**
	 * 获取所在波段的像素值。
	 *
	 * @return 返回所在波段的像素值。
	 */
	public double[] getBandValues() {
		// Returns the internal array itself, so a caller that writes into it changes this object;
		// getLocation does the same with its Point.
		return m_dBandValues;
	}
}
