/*
 * Wraps a native LAS point-cloud dataset: each public method first calls checkHandle and then
 * forwards to DatasetLasNative with this dataset's handle. The footprint and surface-constraints
 * vector datasets are fetched from native code on first use and cached in fields, and clearHandle
 * drops them together with this dataset's own handle. The file and constraint editors wrap an
 * optional progress listener in a SteppedListenerHandle and compare the native count with the
 * input length. getFilesMetaData and getSurfaceConstraintsInfos read their results from records of
 * the cached vector datasets.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * LAS 数据集，表示点云数据。
 * </p>
 *
 */
public class DatasetLas extends com.torrerio.data.Dataset {

	/**
	 * Lazily created wrapper; stays null until getFootprintDataset gets a non-zero native handle,
	 * and clearHandle resets it.
	 */
	private DatasetVector footprintDataset;// 足迹面数据集
	/**
	 * Filled by getSurfaceConstraintsDataset the same way and reset by clearHandle.
	 */
	private DatasetVector surfaceConstraintsDataset;// 表面约束数据集

	protected DatasetLas() {
	}

	/**
	 * Rejects a zero handle, a null datasource and a datasource whose handle is already zero, in
	 * that order, so datasource.getHandle() is never called on null.
	 */
	DatasetLas(long handle, Datasource datasource) {
		super();

		// handle 必须有效
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (datasource == null) {
			String message = InternalResource.loadString("datasource", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		if (datasource.getHandle() == 0) {
			String message = InternalResource.loadString("datasource", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		this.setHandle(handle);

		m_datasource = datasource;
		// Fetches a second native pointer from the same handle and keeps it in the inherited
		// m_ugcRawPointerHandle field.
		m_ugcRawPointerHandle = DatasetNative.jni_GetRawPointerHandle(handle);
		InternalHandleDisposable.makeSureNativeObjectLive(datasource);
	}

	/**
	 * The child vector datasets were built from handles this dataset returned, so their handles
	 * are cleared and the caches set to null before this dataset's own handle becomes 0; without
	 * the reset, the getters would keep returning the old cached wrappers.
	 */
	@Override
	protected void clearHandle() {
		if (this.footprintDataset != null) {
			this.footprintDataset.clearHandle();
			this.footprintDataset = null;
		}

		if (this.surfaceConstraintsDataset != null) {
			this.surfaceConstraintsDataset.clearHandle();
			this.surfaceConstraintsDataset = null;
		}

		this.setHandle(0);
	}

	/**
	 * 获取关联的面要素数据集。
	 *
	 * @return 关联的面要素数据集。
	 */
	public DatasetVector getFootprintDataset() {
		checkHandle("getFootprintDataset()");
		// Only a call that finds the cache empty asks native code; a zero handle returns null
		// without caching, so the next call asks again.
		if (this.footprintDataset == null) {
			long handle = DatasetLasNative.jni_GetFootprintDataset(getHandle());
			if (handle == 0) {
				return null;
			}

			this.footprintDataset = new DatasetVector(handle, this.getDatasource());
		}

		return this.footprintDataset;
	}

	/**
	 * 获取关联的表面约束数据集。
	 *
	 * @return 关联的表面约束数据集
	 */
	public DatasetVector getSurfaceConstraintsDataset() {
		checkHandle("getFootprintDataset()");
		// Same caching rule as getFootprintDataset: a zero native handle gives null and is retried
		// on the next call.
		if (this.surfaceConstraintsDataset == null) {
			long handle = DatasetLasNative.jni_GetSurfaceConstraintsDataset(getHandle());
			if (handle == 0) {
				return null;
			}

			this.surfaceConstraintsDataset = new DatasetVector(handle, this.getDatasource());
		}

		return this.surfaceConstraintsDataset;
	}

	/**
	 *
	 * 获取 LAS 数据集中文件数量。
	 *
	 * @return LAS 数据集中文件数量。
	 */
	public int getFilesCount() {
		checkHandle("getFilesCount()");
		return DatasetLasNative.jni_GetFilesCount(getHandle());
	}

	/**
	 * 获取 LAS 数据集中点云的点的数量。
	 *
	 * @return LAS 数据集中点云的点的数量。
	 */
	public long getPointsNumber() {
		checkHandle("getPointsNumber()");
		// The point count is a long, unlike the int file and constraint counts.
		return DatasetLasNative.jni_GetPointsNumber(getHandle());
	}

	/**
	 * 获取 LAS 数据集中所有表面约束信息的总数。
	 *
	 * @return LAS 数据集中所有表面约束信息的总数。
	 */
	public int getSurfaceConstraintsNumber() {
		checkHandle("getSurfaceConstraintsNumber()");
		return DatasetLasNative.jni_GetSurfaceConstraintsNumber(getHandle());
	}

	/**
	 * 获得 LAS 数据集的最大 Z 值。
	 *
	 * @return 点云的最大 Z 值
	 */
	public double getMaxZ() {
		checkHandle("getMaxZ()");

		return DatasetLasNative.jni_GetMaxZ(getHandle());
	}

	/**
	 * 获得 LAS 数据集的最小 Z 值。
	 *
	 * @return 点云的最小 Z 值
	 */
	public double getMinZ() {
		checkHandle("getMinZ()");

		return DatasetLasNative.jni_GetMinZ(getHandle());
	}

	/**
	 *
	 * 向 LAS 数据集中添加文件。
	 *
	 * @param filePathArr
	 *            需要添加的文件路径存放的数组。
	 * @param steppedListener
	 *            添加文件的进度条。
	 * @return 返回 true 表示添加文件到数据集成功，返回 false 表示失败。
	 */
	public boolean addFiles(String[] filePathArr, com.torrerio.data.LasSteppedListener steppedListener) {
		checkHandle("addFiles()");

		// A null or empty array is rejected with IllegalArgumentException before any native work.
		if (null == filePathArr || filePathArr.length < 1) {
			String message = InternalResource.loadString("datasetLas", "Global_FileNotExists", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// A listener handle is created even when no listener is given, so native code always
		// receives a handle; only its callback target stays unset.
		SteppedListenerHandle listener = new SteppedListenerHandle();
		if (null != steppedListener) {
			listener.setListener(steppedListener);
		}

		int count = DatasetLasNative.jni_AddFiles(this.getHandle(), listener.getHandle(), filePathArr);

		// True only if the native count equals the number of paths: for 3 paths and a returned
		// count of 2 the method returns false, and nothing is undone on the Java side.
		if (count != filePathArr.length) {
			return false;
		}

		return true;
	}

	/**
	 *
	 * 从 LAS 数据集中移除文件。
	 *
	 * @param fileNameArr
	 *            需要移除的文件路径存放的数组
	 * @param steppedListener
	 *            移除文件的进度条。
	 * @return 返回 true 表示从数据集移除文件成功，返回 false 表示失败。
	 */
	public boolean removeFiles(String[] fileNameArr, com.torrerio.data.LasSteppedListener steppedListener) {
		checkHandle("removeFiles()");

		if (null == fileNameArr || fileNameArr.length < 1) {
			String message = InternalResource.loadString("datasetLas", "Global_FileNotExists", "data_resources");
			throw new IllegalArgumentException(message);
		}

		SteppedListenerHandle listener = new SteppedListenerHandle();
		if (null != steppedListener) {
			listener.setListener(steppedListener);
		}

		int count = DatasetLasNative.jni_RemoveFiles(this.getHandle(), listener.getHandle(), fileNameArr);

		// Same count rule as addFiles; a partial removal still returns false.
		if (count != fileNameArr.length) {
			return false;
		}

		return true;
	}

	/**
	 *
	 * 向 LAS 数据集中添加表面约束信息。
	 *
	 * @param surfaceConstraintsArr
	 *            表面约束信息的数组。
	 * @param steppedListener
	 *            添加表面约束信息的进度事件
	 * @return 返回 true 表示添加表面约束信息到数据集成功，返回 false 表示失败。
	 */
	public boolean addSurfaceConstraints(com.torrerio.data.LasSurfaceConstraintsInfo[] surfaceConstraintsArr,
			com.torrerio.data.LasSteppedListener steppedListener) {
		checkHandle("addSurfaceConstraints()");

		if (null == surfaceConstraintsArr || surfaceConstraintsArr.length < 1) {
			String message = InternalResource.loadString("datasetLas", "Global_FileNotExists", "data_resources");
			throw new IllegalArgumentException(message);
		}

		SteppedListenerHandle listener = new SteppedListenerHandle();
		if (null != steppedListener) {
			listener.setListener(steppedListener);
		}

		int count = DatasetLasNative.jni_AddSurfaceConstraints(this.getHandle(), listener.getHandle(), surfaceConstraintsArr);

		// Any difference fails, including a count larger than the input; for 2 infos a returned
		// count of 3 also gives false.
		if (count != surfaceConstraintsArr.length) {
			return false;
		}

		return true;
	}

	/**
	 *
	 * 从 LAS 数据集中移除表面约束信息。
	 *
	 * @param fileNameArr
	 *            需要移除的表面约束信息（即约束名称）存放的数组
	 * @param steppedListener
	 *            移除表面约束信息的进度事件
	 * @return 返回 true 表示从数据集移除表面约束信息成功，返回 false 表示失败。
	 */
	public boolean removeSurfaceConstraints(String[] fileNameArr, com.torrerio.data.LasSteppedListener steppedListener) {
		checkHandle("removeSurfaceConstraints()");

		if (null == fileNameArr || fileNameArr.length < 1) {
			String message = InternalResource.loadString("datasetLas", "Global_FileNotExists", "data_resources");
			throw new IllegalArgumentException(message);
		}

		SteppedListenerHandle listener = new SteppedListenerHandle();
		if (null != steppedListener) {
			listener.setListener(steppedListener);
		}

		int count = DatasetLasNative.jni_RemoveSurfaceConstraints(this.getHandle(), listener.getHandle(), fileNameArr);

		if (count != fileNameArr.length) {
			return false;
		}

		return true;
	}

	/**
	 * 返回 LAS 数据集中所有文件的路径。
	 *
	 * @return LAS 数据集中所有文件的路径。
	 */
	public String[] getAllFilesPath() {
		checkHandle("getAllFilesPath()");
		return DatasetLasNative.jni_GetAllFilesPath(this.getHandle());
	}

	/**
	 * 返回 LAS 数据集中所有表面约束信息。
	 *
	 * @return LAS 数据集中所有表面约束信息存放的集合。
	 */
	public java.util.ArrayList<com.torrerio.data.LasSurfaceConstraintsInfo> getSurfaceConstraintsInfos() {
		checkHandle("getSurfaceConstraintsInfos()");
		// 取出所有的表面
		java.util.ArrayList<com.torrerio.data.LasSurfaceConstraintsInfo> lasinfos = new ArrayList<>();

		// A dataset without a constraints dataset yields an empty list.
		DatasetVector surfaceDatasetVector = getSurfaceConstraintsDataset();
		if (surfaceDatasetVector == null) {
			return lasinfos;
		}
		// The recordset is disposed before this method returns.
		Recordset recordset = surfaceDatasetVector.getRecordset(false, CursorType.STATIC);
		// The cursor is moved to the first record before the loop, which then runs until isEOF.
		recordset.moveFirst();

		// 遍历
		while (!recordset.isEOF()) {
			LasSurfaceConstraintsInfo lasSurfaceConstraintsInfo = new LasSurfaceConstraintsInfo();
			// Each record becomes one info object built from four string fields, whose names must
			// match the constraints dataset's schema.
			lasSurfaceConstraintsInfo.setName(recordset.getString("SurfaceConstraintsName"));
			lasSurfaceConstraintsInfo.setOriginFilePath(recordset.getString("SurfaceConstraintsSource"));
			lasSurfaceConstraintsInfo.setType(recordset.getString("SurfaceConstraintsType"));
			lasSurfaceConstraintsInfo.setZFieldName(recordset.getString("SurfaceConstraintsZField"));

			lasinfos.add(lasSurfaceConstraintsInfo);

			recordset.moveNext();
		}
		recordset.dispose();
		return lasinfos;
	}

	/**
	 *
	 * 返回 LAS 数据集中所有文件的元数据信息。
	 *
	 * @param filePathArr
	 *            LAS 数据集中文件名信息。
	 * @return LAS 数据集中所有文件的元数据信息。
	 */
	public HashMap<String, LasFileMetaData> getFilesMetaData(String... filePathArr) {
		checkHandle("getFilesMetaData()");
		HashMap<String, LasFileMetaData> hashMap = new HashMap<>();

		// Null or no arguments mean every file path of the dataset, as returned by
		// getAllFilesPath.
		if (filePathArr == null || filePathArr.length == 0) {
			filePathArr = this.getAllFilesPath();
		}

		// Paths are matched with List.contains, i.e. exact string equality; a requested path with
		// no footprint record is simply absent from the returned map.
		List list = Arrays.asList(filePathArr);

		// Footprint records drive the loop; each record whose FilePath was requested becomes one
		// map entry, and a later record with the same path replaces an earlier one.
		DatasetVector footPrintDatasetVector = getFootprintDataset();
		Recordset recordset = footPrintDatasetVector.getRecordset(false, CursorType.STATIC);
		recordset.moveFirst();

		while (!recordset.isEOF()) {
			LasFileMetaData lasFileMetaData = new LasFileMetaData();
			lasFileMetaData.setFilePath(recordset.getString("FilePath"));

			if (list.contains(lasFileMetaData.getFilePath())) {
				lasFileMetaData.setGenerateSoftware(recordset.getString("GenerateSoftware"));

				lasFileMetaData.setCreateTime(recordset.getString("CreateTime"));
				lasFileMetaData.setVersion(recordset.getString("LasVersion"));
				lasFileMetaData.setPointFormat(recordset.getInt16("PointFormat"));
				lasFileMetaData.setPointRecordLength(recordset.getInt64("PointRecordLength"));
				lasFileMetaData.setPointsNumber(recordset.getInt64("PointNumber"));
				// The record geometry is cast to GeoRegion to take its bounds, so footprint
				// records must hold region geometry.
				lasFileMetaData.setBounds(((GeoRegion)recordset.getGeometry()).getBounds());
				lasFileMetaData.setMaxZ(recordset.getDouble("MaxZ"));
				lasFileMetaData.setMinZ(recordset.getDouble("MinZ"));

				hashMap.put(lasFileMetaData.getFilePath(), lasFileMetaData);
			}

			recordset.moveNext();

		}
		recordset.dispose();
		return hashMap;
	}

	/**
	 * 为 LAS 数据集建立金字塔。
	 *
	 * @return 返回 true 表示建立金字塔成功，否则失败。
	 */
	public boolean buildPyramid() {
		checkHandle("buildPyramid()");
		return DatasetLasNative.jni_BuildPyramid(this.getHandle());
	}

	/**
	 * 删除当前 LAS 数据集中的所有金字塔数据。
	 *
	 * @return 如果删除成功，则返回 true，否则返回 false。
	 */
	public boolean removePyramid() {

		checkHandle("removePyramid()");
		return DatasetLasNative.jni_RemovePyramid(this.getHandle());
	}

	/**
	 * 获取 LAS 数据集的金字塔路径
	 *
	 * @return LAS 数据集金字塔路径
	 */
	public String getPyramidPath() {

		checkHandle("getPyramidPath");
		return DatasetLasNative.jni_GetPyramidPath(this.getHandle());
	}

	/**
	 *
	 * 计算点云数据化信息
	 *
	 * @param resultFileName
	 *            结果文件路径
	 * @param type
	 *            统计信息方式
	 * @param decimalSeparator
	 *            小数分隔符
	 * @param chunkSeparator
	 *            字段分隔符
	 * @param stepListener
	 *            计算过程中的进度条
	 */
	public boolean computeStatisticInfo(String resultFileName, LasStatisticsType type,
										LasStatisticsSeparator decimalSeparator, LasStatisticsSeparator chunkSeparator,
										LasSteppedListener stepListener) {
		checkHandle("computeStatisticInfo");
		// Same listener wrapping as addFiles; type and both separators are passed as their
		// getValue() integers, so none of them may be null.
		SteppedListenerHandle listener = new SteppedListenerHandle();
		if (null != stepListener) {
			listener.setListener(stepListener);
		}
		return DatasetLasNative.jni_ComputeStatisticInfo(this.getHandle(), resultFileName, type.getValue(),
				decimalSeparator.getValue(), chunkSeparator.getValue(), listener.getHandle());

	}
}
