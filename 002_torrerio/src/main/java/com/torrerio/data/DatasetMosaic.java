/*
 * Wraps a native mosaic raster dataset identified by a long handle, forwarding reads, file
 * loading, overview, statistics, pyramid and rebuild calls to DatasetMosaicNative. Every public
 * method first rejects a zero handle with IllegalArgumentException, so once clearHandle runs the
 * object refuses all further use. The footprint, boundary and clip vector datasets are created
 * lazily on first request and cached in fields that clearHandle releases. Progress from long
 * native operations reaches Java through mosaicSteppedCallBack, which wraps it in an event, hands
 * it to the static listener list, and writes the resulting cancel flag back through a native
 * handle.
 */
package com.torrerio.data;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * <p>MosaicDataset数据集</p>
 * */
public class DatasetMosaic extends Dataset {

	private Colors m_colors;
	/**
	 * Filled lazily by getFootprintDataset; the three vector dataset fields share this dataset's
	 * datasource and are released by clearHandle.
	 */
	private DatasetVector m_footprintDataset;
	private DatasetVector m_boundaryDataset;
	private DatasetVector m_clipDataset;

	private static Integer m_lock = new Integer(0);

	/**
	 * Static, so listeners added through any instance receive every event fired by
	 * mosaicSteppedCallBack; it stays null until the first add.
	 */
	static Vector<MosaicSteppedListener> m_steppedListeners;

	protected DatasetMosaic() {
	}

	DatasetMosaic(long handle, Datasource datasource) {
		// Checks run in order: zero handle, null datasource (NullPointerException), then a
		// datasource whose own handle is already 0; the null test must come before getHandle is
		// called on it.
		if (handle == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasource == null) {
			String message = InternalResource.loadString(
					"datasource", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (datasource.getHandle() == 0) {
			String message = InternalResource.loadString(
					"datasource", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle);
		this.m_datasource = datasource;
	}

	@Override
	protected void clearHandle() {
		// Each cached sub-dataset wrapper has its handle cleared and its field set to null before
		// this handle is zeroed, so no field keeps a wrapper whose handle is gone.
		if (this.m_footprintDataset != null) {
			this.m_footprintDataset.clearHandle();
			this.m_footprintDataset = null;
		}
		if (this.m_colors != null) {
			this.m_colors.clearHandle();
			this.m_colors = null;
		}
		if (this.m_boundaryDataset != null) {
			this.m_boundaryDataset.clearHandle();
			this.m_boundaryDataset = null;
		}
		if (this.m_clipDataset != null) {
			this.m_clipDataset.clearHandle();
			this.m_clipDataset = null;
		}
		// From here on every public method below throws IllegalArgumentException at its handle
		// check.
		setHandle(0);
	}

	/**
	 * 添加一个MosaicSteppedListener监听器
	 * 
	 * @param l
	 *            MosaicSteppedListener监听器
	 */
	public synchronized void addMosaicSteppedListener(MosaicSteppedListener l) {
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector<MosaicSteppedListener>();
		}
		// Vector.contains compares by equals, so a listener already registered is not added again
		// and gets each event once.
		if (!m_steppedListeners.contains(l)) {
			m_steppedListeners.add(l);
		}
	}

	/**
	 * 移除一个MosaicSteppedListener监听器
	 * 
	 * @param l
	 *            MosaicSteppedListener监听器
	 */
	public synchronized void removeMosaicSteppedListener(
			MosaicSteppedListener l) {
		// Removing a listener that was never added, or removing before any add, does nothing.
		if (m_steppedListeners != null && m_steppedListeners.contains(l)) {
			m_steppedListeners.remove(l);
		}
	}

	/**
	 * Listeners are notified from a copy taken before the loop, so a listener removed during
	 * dispatch does not shorten the list being walked.
	 */
	protected static void fireStepped(MosaicSteppedEvent event) {
		if (m_steppedListeners != null) {
			Vector<MosaicSteppedListener> listeners = new Vector<MosaicSteppedListener>(
					m_steppedListeners);
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((MosaicSteppedListener) listeners.elementAt(i))
						.mosaicStepped(event);
			}
		}
	}

	/**
	 * The cancel flag behind cancelHandle is read into the event, listeners run, and the event's
	 * final getCancel value is written back through the same handle; with no listeners the
	 * original flag is written back unchanged.
	 */
	static void mosaicSteppedCallBack(int percent, long remainTime,
			String title, String message, long cancelHandle) {
		String m_senderMethodName = "DatasetMosaic";
		// A fresh Object serves as the event source, because this static callback has no dataset
		// instance to pass.
		Object obj = new Object();

		boolean cancel = Toolkit.getHandleBooleanValue(cancelHandle);
		MosaicSteppedEvent event = new MosaicSteppedEvent(obj, title, message,
				percent, cancel, remainTime);
		fireStepped(event);
		Toolkit.setHandleBooleanValue(cancelHandle, event.getCancel());
	}

	/**
	 * 获取 Mosaic 数据集的图像宽度
	 * 
	 * @Return 获取 Mosaic 数据集的图像宽度
	 */
	public int getWidth() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		return DatasetMosaicNative.jni_GetWidth(this.getHandle());
	}

	/**
	 * 获取 Mosaic 数据集的图像高度
	 * 
	 * @Return 获取 Mosaic 数据集的图像高度
	 */
	public int getHeight() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		return DatasetMosaicNative.jni_GetHeight(this.getHandle());
	}

	/**
	 * 获取数据集图像的波段数
	 * 
	 * @Return 获取数据集图像的波段数
	 */
	public int getBandCount() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		return DatasetMosaicNative.jni_GetBandCount(this.getHandle());
	}

	/**
	 * 获取数据集图像的数据像素格式
	 * 
	 * @Return 获取数据集图像的数据像素格式
	 */
	public PixelFormat getPixelFormat() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The native int code is mapped to the PixelFormat constant carrying that code by
		// Enum.parseUGCValue.
		int ugcValue = DatasetMosaicNative.jni_GetPixelFormat(this
				.getHandle());
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, ugcValue);
	}

	/**
	 * 获取 Mosaic 数据集的图像范围集合面
	 * 
	 * @Return 获取 Mosaic 数据集的图像范围集合面
	 */
	public DatasetVector getFootprintDataset() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Created on the first call and reused afterwards; when native code gives handle 0, null
		// is returned and nothing is cached, so the next call queries native code again.
		if (this.m_footprintDataset == null) {
			long dtvHandle = DatasetMosaicNative
					.jni_GetFootprintDataset(this.getHandle());
			if (dtvHandle == 0) {
				return null;
			}
			this.m_footprintDataset = new DatasetVector(dtvHandle,
					getDatasource());
		}

		return this.m_footprintDataset;

	}

	/**
	 * 获取 Mosaic 数据集的范围线
	 * 
	 * @Return 获取 Mosaic 数据集的范围线
	 */
	public DatasetVector getBoundaryDataset() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Same lazy caching as getFootprintDataset: a zero native handle returns null without
		// being stored.
		if (this.m_boundaryDataset == null) {
			long dtvHandle = DatasetMosaicNative
					.jni_GetBoundaryDataset(this.getHandle());
			if (dtvHandle == 0) {
				return null;
			}
			this.m_boundaryDataset = new DatasetVector(dtvHandle,
					getDatasource());
		}

		return this.m_boundaryDataset;
	}

	/**
	 * 获取 Mosaic 数据集的镶嵌时的裁切面
	 * 
	 * @Return 获取 Mosaic 数据集镶嵌时的裁切面
	 */
	public DatasetVector getClipDataset() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Same lazy caching as the footprint and boundary getters.
		if (this.m_clipDataset == null) {
			long dtvHandle = DatasetMosaicNative
					.jni_GetClipDataset(this.getHandle());
			if (dtvHandle == 0) {
				return null;
			}
			this.m_clipDataset = new DatasetVector(dtvHandle,
					getDatasource());
		}

		return this.m_clipDataset;
	}

	/**
	 * 添加指定的目录下的数据源列表到mosaic数据集中
	 * 
	 * @Param directoryPath 表示指定的数据所在的目录
	 * @Param extension 添加的数据的扩展名
	 * @Param clipFileExtension 裁切文件扩展名
	 * @Return 添加是否成功
	 */
	public boolean addFiles(String directoryPath, String extension,
			String clipFileExtension) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Blank-only paths are rejected, but the untrimmed path is what gets used afterwards.
		if (directoryPath == null || directoryPath.trim().length() == 0) {
			String message = InternalResource.loadString(
					"directoryPath", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// An empty extension is rejected, since it would match every file in the directory.
		if (extension == null || extension.trim().length() == 0) {
			String message = InternalResource.loadString(
					"extension", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// 目录末尾补上与路径中已有分隔符一致的分隔符
		if (!directoryPath.endsWith("/") && !directoryPath.endsWith("\\")) {
			if (directoryPath.indexOf('/') >= 0) {
				directoryPath += "/";
			} else {
				directoryPath += "\\";
			}
		}
		// Everything from the first dot on is kept: "*.tif" becomes ".tif" and "a.b.c" becomes
		// ".b.c"; with no dot, "tif" is matched as a bare suffix, so "x.gtif" also matches.
		int index = extension.indexOf('.');
		if (index >= 0) {
			extension = extension.substring(index);
		}
		ArrayList<String> fileList = new ArrayList<String>();
		File file = new File(directoryPath);
		// A path that is not an existing directory leaves the list empty and so hits the
		// file-not-found exception below; names are matched with case-sensitive endsWith and
		// joined to the separator-terminated directory to form full paths.
		if (file.isDirectory()) {
			String fileName = null;
			for(File f : file.listFiles()){
				fileName = f.getName();
				if(fileName.endsWith(extension)){
					fileName = directoryPath + fileName;
					fileList.add(fileName);
				}
			}
		}
		if (fileList.size() < 1) {
			String message = InternalResource.loadString(
					"extension", "Global_FileNotExists",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Only the collected full file paths reach native code, through the same jni_AddFiles1
		// call the array overload uses.
		String[] filePaths = new String[fileList.size()];
		fileList.toArray(filePaths);
		// The native result code is 0 on success.
		return DatasetMosaicNative.jni_AddFiles1(this.getHandle(), filePaths, clipFileExtension) == 0;
	}

	/**
	 * 添加指定的目录下的数据源列表到mosaic数据集中
	 * 
	 * @Param directoryPaths 表示指定的数据所在的目录列表
	 * @Param clipFileExtension 裁切文件扩展名
	 * @Return 添加是否成功
	 */
	public boolean addFiles(String[] directoryPaths ,
			String clipFileExtension) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Entries go to native code as given, with no directory scan, extension filter or
		// per-entry null check; only an empty array is rejected, with the same file-not-found
		// message as the other overload.
		int count = directoryPaths.length;
		if (count < 1) {
			String message = InternalResource.loadString(
					"extension", "Global_FileNotExists",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		return DatasetMosaicNative.jni_AddFiles1(this.getHandle(), directoryPaths, clipFileExtension) == 0;
	}

	/**
	 * 创建金字塔
	 * 
	 * @Param path 瓦片存放路径
	 * @Param maxWidth 金子塔的图像的最大宽度
	 * @Param maxHeight 金子塔的图像的最大高度
	 * @Param ratio 金子塔压缩比
	 * @Param hasNoValue 是否存在 NoValue（无效值）
	 * @Param noValue 无效值
	 * @Return 构建过程处理是否正常
	 */
	public boolean buildOverview(String path, int maxWidth, int maxHeight,
			int ratio, Boolean hasNoValue, Double noValue) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The path must be non-null and non-empty but is not trimmed, so a blank path passes;
		// width, height and ratio must each be at least 1.
		if (path == null || path.length() < 1) {
			String message = InternalResource.loadString(
					"path", "Global_FileNotExists",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (maxWidth <= 0) {
			String message = InternalResource.loadString(
					"maxWidth",
					"GeoPicture_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (maxHeight <= 0) {
			String message = InternalResource.loadString(
					"maxHeight",
					"GeoPicture_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (ratio <= 0) {
			String message = InternalResource.loadString(
					"ratio", "GeoMapScale_ScaleShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// hasNoValue and noValue are auto-unboxed for the native boolean and double parameters, so
		// null for either throws NullPointerException here.
		int result = DatasetMosaicNative.jni_BuildOverview(this.getHandle(), path,
				maxWidth, maxHeight, ratio, hasNoValue, noValue);
		// Native result 0 maps to true and any other code to false.
		if (result == 0)
			return true;
		else
			return false;
	}

	/**
	 * 构建统计信息
	 * 
	 * @Return 构建统计信息
	 */
	public boolean buildStatistics() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// As in buildOverview, only native result 0 counts as success.
		int result = DatasetMosaicNative.jni_BuildStatistics(this.getHandle());
		if (result == 0)
			return true;
		else
			return false;
	}

	/**
	 * 获取统计信息结果
	 * 
	 * @Return 统计信息集合
	 */
	public HashMap<Integer, StatisticsResult> getStatistics() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Both output arrays are sized by the current band count and filled in matching positions
		// by native code: bandIndex[i] is a band number and bandStatResult[i] the value its
		// StatisticsResult is built from.
		int nSize = this.getBandCount();
		int[] bandIndex = new int[nSize];
		long[] bandStatResult = new long[nSize];

		if (DatasetMosaicNative.jni_getStatistics(this.getHandle(), bandIndex, bandStatResult)) {
			HashMap<Integer, StatisticsResult> resultStatInfo = new HashMap<Integer, StatisticsResult>();
			// Results are keyed by the band number native code reported, not by i, so two entries
			// with the same number leave only the later one; with zero bands a successful call
			// yields an empty map.
			for (int i = 0; i < nSize; i++) {
				StatisticsResult result = new StatisticsResult(bandStatResult[i]);
				resultStatInfo.put(bandIndex[i], result);
				
			}
			InternalHandleDisposable
			.makeSureNativeObjectLive(resultStatInfo);

			return resultStatInfo;
		} else {
			// A failed native call gives null, not an empty map.
			return null;
		}
	}

	/**
	 * 构建影像金字塔
	 * 
	 * @Param type 影像金字塔重采样类型
	 * @Param skipExists 如有存在的金字塔，是否直接跳过
	 * @Return 构建是否成功
	 */
	public boolean buildPyramid(PyramidResampleType type, Boolean skipExists)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// A null type is reported as IllegalArgumentException; skipExists is auto-unboxed and so
		// must not be null either.
		if (null == type) {
			String message = InternalResource.loadString(
					"type", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		return DatasetMosaicNative.jni_BuildPyramid(this.getHandle(),
				type.getUGCValue(), skipExists);
	}

	/**
	 * 删除镶嵌数据集中的数据
	 * 
	 * @Return 删除镶嵌数据集中的数据
	 */
	public int clear() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The native int is returned unchanged, with no mapping to success or failure as in the
		// boolean methods.
		return DatasetMosaicNative.jni_Clear(this.getHandle());
	}

	/**
	 * 删除影像金字塔
	 * 
	 * @Return 影像金字塔是否删除成功
	 */
	public int removeOverview() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Also returned as the raw native code.
		return DatasetMosaicNative.jni_RemoveOverview(this.getHandle());
	}

	
	/**
	 * 修复 Mosaic 数据集
	 * 
	 * @Param isRebuildFootprint     是否重建 Footprint
	 * @Param isRebuildBoundary        是否重建最大范围线
	 * @Param exRegion   												Mosaic 数据集的外接多边形，用于修复裁切文件
	 * @Param isRebuildClip 是否重新生成裁切文件
	 * @Param postfix        生成裁切文件时的扩展名
	 * @Param isAutoContour  修复时是否自动构造contour
	 * @Param isExactClip  裁切文件的范围是否与数据范围一致
	 * @Return 返回修复是否成功
	 */
	public int rebuild(boolean isRebuildFootprint, boolean isRebuildBoundary,
			GeoRegion exRegion, boolean isRebuildClip, String postfix, boolean isAutoContour, boolean isExactClip) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// A null exRegion is sent as handle 0; postfix is forwarded without any check.
		long exRegionHandle = 0;
		if (exRegion != null) {
			exRegionHandle = getHandle(exRegion);
		}
		return DatasetMosaicNative.jni_Rebuild(this.getHandle(),
				isRebuildFootprint, isRebuildBoundary, exRegionHandle,
				isRebuildClip, postfix, isAutoContour, isExactClip);
	}
	
	/**
	 * 修复 Mosaic 数据集
	 * 
	 * @Param isRebuildFootprint     是否重建 Footprint
	 * @Param isRebuildBoundary        是否重建最大范围线
	 * @Param exRegion   												Mosaic 数据集的外接多边形，用于修复裁切文件
	 * @Param isRebuildClip 是否重新生成裁切文件
	 * @Param postfix        生成裁切文件时的扩展名
	 * @Return 返回修复是否成功
	 */
	public int rebuild(boolean isRebuildFootprint, boolean isRebuildBoundary,
			GeoRegion exRegion, boolean isRebuildClip, String postfix) {
		// Both isAutoContour and isExactClip default to false.
		return rebuild(isRebuildFootprint, isRebuildBoundary, exRegion, isRebuildClip, postfix, false, false);
	}
}
