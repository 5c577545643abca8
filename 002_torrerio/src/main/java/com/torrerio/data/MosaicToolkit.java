/*
 * Static helpers for mosaic datasets and single raster files check their arguments in Java and
 * then delegate to MosaicToolkitNative. The three file-listing methods share one native call and
 * differ only in the filter they pass: no bounds array and a zero region handle for all files, a
 * four-value bounds array for a rectangle, or a region handle for a region. getValue sizes an
 * output array from the dataset's band count, lets the native call fill it, and unpacks the result
 * into a MosaicPixelValues.
 */
package com.torrerio.data;

import java.awt.Point;
import java.io.File;
import java.util.HashMap;

/**
 * <p>
 * MosaicToolkit 类
 * </p>
 * <p>
 * 镶嵌工具类，封装了针对镶嵌数据集的特殊功能或操作。
 * </p>
 * 
 */
public class MosaicToolkit {
	/**
	 * 功能概述：此方法用来获取本地文件参与镶嵌的子文件信息，主要获取文件的路径和此文件在数据集里面的ID值
	 * 参数：参数 datasetMosaic 镶嵌数据集 containsOverviews 是否包含预览文件
	 * 详细说明：明确指出传入的是镶嵌数据集对象和是否包含预览文件的逻辑值对象，需要获取参与镶嵌的本地文件信息。 返回值：得到子文件的信息哈希表
	 * 
	 * @param datasetMosaic
	 * @param containsOverviews
	 * @return
	 */
	public static HashMap<Integer, String> getAllFiles(
			DatasetMosaic datasetMosaic, Boolean containsOverviews) {
		// 增加对镶嵌数据集异常判断
		if (datasetMosaic.getHandle() == 0) {
			// A zero handle is rejected here so it never reaches native code; a null datasetMosaic
			// fails earlier, with a NullPointerException from getHandle().
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// containsOverviews is unboxed for the native boolean parameter, so passing null throws a
		// NullPointerException.
		return MosaicToolkitNative.jni_GetMosaicFilePaths(
				datasetMosaic.getHandle(), containsOverviews, null, 0);
	}

	/**
	 * 功能概述：此方法用来根据指定的边界获取参与镶嵌的子文件信息，主要获取文件的路径和此文件在数据集里面的ID值
	 * 实现步骤：
	 * 1.检查镶嵌数据集是否为空
	 * 2.检查指定的边界对象是否为空
	 * 3.调用非托管的方法，返回子文件的信息哈希表
	 * 参数：参数 datasetMosaic 镶嵌数据集 extractBounds 指定裁剪的边界 containsOverviews 是否包含预览文件
	 * 详细说明：明确指出传入的是镶嵌数据集对象和裁剪的边界对象和是否包含预览文件的逻辑值对象，需要获取参与镶嵌子文件信息。 返回值：得到子文件的信息哈希表
	 * @param datasetMosaic
	 * @param extractBounds
	 * @param containsOverviews
	 * @return
	 */
	public static HashMap<Integer, String> getFilesByBounds(
			DatasetMosaic datasetMosaic, Rectangle2D extractBounds,
			Boolean containsOverviews) {
		// 增加对镶嵌数据集异常判断
		if (datasetMosaic.getHandle() == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (extractBounds.isEmpty()) {
			String message = InternalResource.loadString("extractBounds", "GeometryShouldNotBeEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native side receives the bounds in the fixed order left, bottom, right, top; for
		// example a rectangle from (0,0) to (10,5) becomes {0, 0, 10, 5}.
		double[] params = new double[]{extractBounds.getLeft(),
				extractBounds.getBottom(), extractBounds.getRight(),
				extractBounds.getTop()};
		return MosaicToolkitNative.jni_GetMosaicFilePaths(
				datasetMosaic.getHandle(), containsOverviews, params, 0);
	}

	/**
	 * 功能概述： 获取区域内全部镶嵌子文件的信息，主要包括文件的路径和此文件在数据集里面的ID值
	 * 实现步骤： 1.检查镶嵌数据集是否为空 2.检查指定的边界对象是否为空 3.调用非托管的方法，返回子文件的信息哈希表
	 * 
	 * @param datasetMosaic
	 * @param extractRegion
	 * @param containsOverviews
	 * @return
	 */
	public static HashMap<Integer, String> getFilesByGeoRegion(
			DatasetMosaic datasetMosaic, GeoRegion extractRegion,
			Boolean containsOverviews) {
		// 增加对镶嵌数据集异常判断
		if (datasetMosaic.getHandle() == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// 增加对镶嵌子对象异常判断
		if (extractRegion.getHandle() == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Here the bounds array is null and the region handle is nonzero, the reverse of
		// getFilesByBounds.
		return MosaicToolkitNative.jni_GetMosaicFilePaths(
				datasetMosaic.getHandle(), containsOverviews, null,
				extractRegion.getHandle());
	}

	/**
	 * 功能概述： 判断单张影像是否有金字塔，对于现在的镶嵌数据集的单张影像来说，是需要先建金字塔再参与镶嵌的
	 * 实现步骤： 1.调用非托管的方法，对传入的影像进行判断，是否有金字塔 详细说明：明确指出传入的是影像数据文件的路径 返回值：有分层时 true 没有分层 false
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean hasPyramid(String filePath) {
		if (filePath == null || filePath.isEmpty()) {
			String message = InternalResource.loadString("String", "Global_StringIsEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		File file = new File(filePath);
		if (file.isDirectory()) {
			String message = InternalResource.loadString("String", "Global_PathIsNotValid",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// A path that does not exist yields false rather than an exception, so the result alone
		// does not tell a missing file from a file without a pyramid.
		if (!file.exists()) {
			return false;
		}
		return MosaicToolkitNative.jni_HasPyramid(filePath);
	}

	/**
	 * 功能概述：对传入的影像建立金字塔 实现步骤： 1.调用非托管的方法，返回分层结果 详细说明：明确指出传入的是影像文件的路径，并且参数指定重采样方式
	 * 返回值：得到分层结果
	 * @param filePath
	 * @param type
	 * @returns true 分层成功 false分层失败
	 */
	public static boolean buildPyramid(String filePath, PyramidResampleType type) {
		if (filePath == null || filePath.isEmpty()) {
			String message = InternalResource.loadString("String", "Global_StringIsEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		File file = new File(filePath);
		if (file.isDirectory()) {
			String message = InternalResource.loadString("String", "Global_PathIsNotValid",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The enum is converted to its integer code for the native call; a null type throws a
		// NullPointerException here.
		int ugcType = type.getUGCValue();
		return MosaicToolkitNative.jni_BuildPyramid(filePath,ugcType);
	}

	/**
	 * 功能概述： 获取指定点处的各波段像素值
	 * 参数： point2D指定的点
	 * 详细说明：明确指出传入的点示例对象，需要获取点处的各波段的像素值 
	 * 返回值：得到一个像素值对象
	 * @param datasetMosaic
	 * @param point2D
	 * @returns
	 */
	public static MosaicPixelValues getValue(DatasetMosaic datasetMosaic,
			Point2D point2D) {
		// 增加对镶嵌数据集异常判断
		if (datasetMosaic.getHandle() == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (point2D == null || point2D.isEmpty()) {
			String message = InternalResource.loadString("point2D", "Point2DsIsEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		double[] pointValues = new double[2];
		pointValues[0] = point2D.x;
		pointValues[1] = point2D.y;

		// 用数组传回图块ID、像素格式、像素位置、波段数和各波段的像素值
		double[] values = new double[datasetMosaic.getBandCount() + 5];
		MosaicPixelValues pixelValues = new MosaicPixelValues();
		pixelValues.m_filePath = MosaicToolkitNative.
				jni_GetValue(datasetMosaic.getHandle(), pointValues, values);
		// A null path, or a path of at most one character, is treated as no tile under the point,
		// and the method returns null instead of an object, so callers must check for null.
		if (pixelValues.m_filePath == null || pixelValues.m_filePath.length() <= 1) {
			return null;
		}
		// Index layout of the filled array: [0] footprint ID, [1] pixel format code, [2] and [3]
		// pixel x and y, [4] band count, then one value per band from [5]. With 3 bands the array
		// has 8 slots and the band values sit at 5, 6 and 7.
		pixelValues.m_footPrintID = (int) values[0];
		int ugcValue = (int) values[1];
		pixelValues.m_pixelFormat = (PixelFormat) Enum.parseUGCValue(PixelFormat.class,ugcValue);
		pixelValues.m_location = new Point((int) values[2], (int) values[3]);
		pixelValues.m_bandCount = (int) values[4];
		// The band count comes from the native result rather than from the dataset, and it sizes
		// the array copied from index 5 onward.
		pixelValues.m_dBandValues = new double[pixelValues.m_bandCount];
		for (int i = 0; i < pixelValues.m_bandCount; i++) {
			pixelValues.m_dBandValues[i] = values[i + 5];
		}
		return pixelValues;
	}
}
