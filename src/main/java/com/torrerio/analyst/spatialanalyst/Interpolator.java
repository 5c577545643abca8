/*
 * Runs spatial interpolation of point values into a new grid dataset through native calls, and
 * relays progress events to registered listeners. The record-set overload is the main path: it
 * checks the license, validates its inputs, and fills in a missing output datasource, name prefix,
 * bounds and resolution from the static GridAnalystSetting. It then calls native code, restores
 * the caller's parameter and registers the resulting grid in the target datasource. The dataset
 * overload opens a record set and delegates to it, while the array overload validates its
 * arguments and calls a separate native routine without those fallbacks. The analyst setting and
 * the listener list are static, so every caller in the process shares them.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.License;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.Point2D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Toolkit;

import java.util.Vector;

/**
 * <p>Title:空间插值 </p>
 * <p>
 * <p>Description: 该类是用户进行空间科学插值计算的工具类。</p>
 *
 */

public class Interpolator {
	// ///////////////////////////////////////////////////
	// 静态变量声明部分
	private static License license;

	/**
	 * Listeners for progress events; stays null until the first addSteppedListener call, and the
	 * add and remove methods hold the class lock while changing it.
	 */
	private static transient Vector steppedListeners;

	/**
	 * Shared setting read by the record-set interpolate overload for its fallback datasource, name
	 * prefix, bounds, cell size and progress flag; null means no fallbacks apply.
	 */
	private static GridAnalystSetting analystSetting;

	// ///////////////////////////////////////////////////
	// 静态块声明部分
	static {
		// The license object is built once when the class loads and is then checked by
		// checkLicense before each record-set interpolation.
		license = InternalToolkitSpatialAnalyst.verifyLicense(InternalToolkitSpatialAnalyst
				.managerProducts(InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()));
	}

	// ///////////////////////////////////////////////////
	// 构造函数声明部分
	private Interpolator() {
		analystSetting = null;
	}

	// ///////////////////////////////////////////////////
	// 对象操作部分

	/**
	 * @return 返回全局的栅格分析环境。
	 */

	public static GridAnalystSetting getAnalystSetting() {
		// Returns the shared instance itself, not a copy, so edits made to it affect later
		// interpolations.
		return analystSetting;
	}

	/**
	 * @param setting 要设置给全局的栅格分析环境。
	 */
	public static void setAnalystSetting(GridAnalystSetting setting) {
		// Passing null clears the shared setting; otherwise each property is copied into the
		// class's own instance, which is created on first use, so the passed object itself is
		// never stored.
		if (setting == null) {
			analystSetting = null;
		} else {
			if (analystSetting == null) {
				analystSetting = new GridAnalystSetting();
			}
			analystSetting.setBounds(setting.getBounds());
			analystSetting.setBoundsType(setting.getBoundsType());
			analystSetting.setCellSizeType(setting.getCellSizeType());
			analystSetting.setCellSize(setting.getCellSize());
            analystSetting.setOutputDatasource(setting.getOutputDatasource());
			analystSetting.setGridOutputNamePrefix(setting.getGridOutputNamePrefix());
			analystSetting.setVectorOutputNamePrefix(setting.getVectorOutputNamePrefix());
			analystSetting.setValidRegion(setting.getValidRegion());
			analystSetting.setShowProgress(setting.isShowProgress());
		}
	}

	/**
	 * 根据指定的数据集和属性字段进行空间插值，并且将结果数据集保存的指定的数据源下
	 *
	 * @param parameter            插值参数类
	 * @param interpolatedPoint    参与插值计算的点数据集，其中所有点的值为要插值的属性值字段
	 * @param zValueFieldName      点数据集中参与插值的属性字段名称。Z字段的字段类型应该为以下类型之一：
	 *                             double, int16, int32, int64, single。
	 * @param zValueScale          按照该比例放大点数据集的参与插值的属性值,使得用户可以根据所指定的比例处理模型精度与系统响应规模的关系
	 * @param targetDatasource     用于存储结果数据集的数据源
	 * @param targetDatasetName    结果数据集的名称。如果设置了全局分析环境中的栅格数据集名称前缀，结果数 据集名称将由名称前缀+该名称组成
	 * @param PixelFormat          插值分析的结果栅格数据像素格式
	 * @return 插值结果数据集
	 */
	public static DatasetGrid interpolate(InterpolationParameter parameter, DatasetVector interpolatedPoint,
			String zValueFieldName, double zValueScale, Datasource targetDatasource, String targetDatasetName,
			PixelFormat PixelFormat) {
		// 进行点数据集的类型检查
		Boolean bPoint = interpolatedPoint.getType().equals(DatasetType.POINT);
		// Only point datasets are accepted; any other type fails before a record set is opened.
		if (!bPoint) {
			String message = InternalResource.loadString("interpolatedPoint", "Interpolator_UnsupportedDatasetType",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// A static-cursor record set is opened here and disposed after the record-set overload
		// returns.
		Recordset recordset = interpolatedPoint.getRecordset(false, CursorType.STATIC);
		DatasetGrid datasetGrid = interpolate(parameter, recordset, zValueFieldName, zValueScale, targetDatasource,
				targetDatasetName, PixelFormat);
		recordset.dispose();
		return datasetGrid;
	}

	/**
	 * 通过指定的记录集及属性字段进行空间插值分析，并且将结果数据集保存至指定的数据源下
	 *
	 * @param parameter         插值参数类
	 * @param interpolatedPoint 参与插值计算的点数据记录集，其中所有点的值为要插值的属性值字段
	 * @param zValueFieldName   点记录集中参与插值的属性字段名称。Z字段的字段类型应该为以下类型之一：
	 *                          double, int16, int32, int64, single。
	 * @param zValueScale       按照该比例放大点数据集的参与插值的属性值,
	 *                          使得用户可以根据所指定的比例处理模型精度与系统响应规模的关系
	 * @param targetDatasource  用于存储结果数据集的数据源
	 * @param targetDatasetName 结果数据集的名称。如果设置了全局分析环境中的栅格数据集名称前缀，结果数 据集名称将由名称前缀+该名称组成
	 * @param PixelFormat       插值分析的结果栅格数据像素格式
	 * @return 插值结果数据集
	 */
	public static DatasetGrid interpolate(InterpolationParameter parameter, Recordset interpolatedPoint,
			String zValueFieldName, double zValueScale, Datasource targetDatasource, String targetDatasetName,
			PixelFormat PixelFormat) {
		// The license is verified before any argument is inspected, so an invalid license fails
		// with IllegalStateException even when the input is also bad.
		checkLicense();

		// 参数的有效性检查,包括数据集和记录集是否合法，栅格数据集是否合法
		DatasetVector datasetVector;
		// A record set whose native handle is 0 is treated like null and rejected.
		if ((interpolatedPoint == null) || (InternalHandle.getHandle(interpolatedPoint) == 0)) {
			String message = InternalResource.loadString("interpolatedPoint", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		} else {
			// The owning dataset supplies the type check here and, later, the default bounds.
			datasetVector = interpolatedPoint.getDataset();
			Boolean bPoint = datasetVector.getType().equals(DatasetType.POINT);
			if (!bPoint) {
				String message = InternalResource.loadString("interpolatedPoint",
						"Interpolator_UnsupportedDatasetType",
						"spatialanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// 栅格像素格式验证
		if (PixelFormat.equals(PixelFormat.BIT64)) {
			String message = InternalResource.loadString("pixelFormat", "InterPolator_UnsupportedPixelFormat",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 检查参与插值的属性字段名称是否存在
		if (interpolatedPoint.getFieldInfos().indexOf(zValueFieldName) == -1) {
			String message = InternalResource.loadString("zValueFieldName", "GlobalSpecifiedNameNotExists",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 检查参与插值的属性字段类型是否是数值型
		FieldInfo fieldInfo = interpolatedPoint.getFieldInfos().get(zValueFieldName);
		// Only DOUBLE, INT16, INT32, INT64 and SINGLE fields pass; text and every other field type
		// are rejected.
		if (fieldInfo == null
				|| (fieldInfo.getType() != FieldType.DOUBLE && fieldInfo.getType() != FieldType.INT16
						&& fieldInfo.getType() != FieldType.INT32 && fieldInfo.getType() != FieldType.INT64
						&& fieldInfo.getType() != FieldType.SINGLE)) {
			String message = InternalResource.loadString("zValueFieldName", "InterPolator_UnsupportedFieldType",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 栅格数据集名称及数据源是否合法
		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
			if (analystSetting == null || analystSetting.getOutputDatasource() == null) {
				String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull",
						"spatialanalyst_resources");
				throw new NullPointerException(message);
			} else {
                targetDatasource = analystSetting.getOutputDatasource();
			}
		}
		if (targetDatasetName == null) {
			String message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// 如果设置全局参数中存在栅格数据集名称前缀，则把该前缀加上输入的名称为结果名称
		if (analystSetting != null && analystSetting.getGridOutputNamePrefix() != null) {
			// Example: with prefix "g_" and name "dem" the dataset is created as "g_dem", and the
			// availability check below tests this prefixed name.
			targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
		}

		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// Empty bounds on the parameter mean defaults are used: the global bounds when they are
		// set and non-empty, otherwise the point dataset's own bounds.
		boolean isDefaultBounds = parameter.getBounds().isEmpty();
		if (isDefaultBounds) {
			if (analystSetting != null && !analystSetting.getBounds().isEmpty()) {
				parameter.setBounds(analystSetting.getBounds());
			} else {
				parameter.setBounds(datasetVector.getBounds());
			}
		}

		// 如果未设置分辨率或分辨率为负数，则根据全局环境中的栅格单元大小按指定原则设置分辨率，否则从参数中取得
		boolean isDefaultResolution = false;
		// The caller's original resolution is kept so that it can be put back after the native
		// call.
		double resolution = parameter.getResolution();
		// A zero (per Toolkit.isZero) or negative resolution selects a default: the global cell
		// size when it is non-zero, otherwise one 500th of the smaller side of the bounds; for
		// bounds 1000 wide and 400 high that gives 400 / 500 = 0.8.
		if (Toolkit.isZero(parameter.getResolution()) || parameter.getResolution() < 0) {
			isDefaultResolution = true;
			if (analystSetting != null && !Toolkit.isZero(analystSetting.getCellSize())) {
				parameter.setResolution(analystSetting.getCellSize());
			} else {
				// 默认分辨率取范围宽、高中较小者的 1/500
				parameter.setResolution(Math.min(parameter.getBounds().getHeight(), parameter.getBounds().getWidth())
						/ 500.0);
			}
		}

		// 从全局环境中获取是否显示进度条的信息
		boolean isShowProgress = false;
		if (analystSetting != null) {
			isShowProgress = analystSetting.isShowProgress();
		}

		// Native interpolation receives handles for the parameter, record set and datasource, the
		// pixel format as its internal enum value, and the progress flag; a return of 0 means no
		// grid was created.
		long nResultHandle = InterpolationAnalystNative.jni_Interpolate(InternalHandle.getHandle(parameter),
				InternalHandle.getHandle(interpolatedPoint), zValueFieldName, zValueScale,
				InternalHandle.getHandle(targetDatasource), targetDatasetName, InternalEnum.getUGCValue(PixelFormat),
				isShowProgress);

		// 如果使用了默认值，则需要将默认值还原
		if (isDefaultBounds) {
			parameter.setBounds(Rectangle2D.getEMPTY());
		}
		if (isDefaultResolution) {
			parameter.setResolution(resolution);
		}
		DatasetGrid resultDataset = null;
		// A zero handle gives a null result rather than an exception.
		if (nResultHandle != 0) {
			// The new grid is wrapped and added to the datasource's dataset collection, so it can
			// be found there like any other dataset.
			resultDataset = InternalDatasetGrid.createInstance(nResultHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
		}
		// Referencing the parameter and the record set after the native call keeps them reachable
		// until it returns, so they cannot be collected while native code uses their handles.
		InternalHandleDisposable.makeSureNativeObjectLive(parameter);
		InternalHandleDisposable.makeSureNativeObjectLive(interpolatedPoint);

		return resultDataset;
	}

	/**
	 * @param parameter         插值参数类
	 * @param interpolatedPoint 要插值的点的x,y坐标
	 * @param zValues           插值点的属性值，其数组下标应该和interpolatedPoint参数的下标一一相对应
	 * @param prjCoordSys       插值点的投影坐标系统信息
	 * @param zValueScale       按照该比例放大点数据集的参与插值的属性值,使得用户可以根据所指定的比例处理模型精度与系统响应规模的关系
	 * @param targetDatasource  用于存储结果数据集的数据源
	 * @param targetDatasetName 结果数据集的名称
	 * @param PixelFormat       插值分析的结果栅格数据像素格式
	 * @return 插值结果数据集
	 */
	public static DatasetGrid interpolate(InterpolationParameter parameter, Point2D[] interpolatedPoint, double[] zValues,
			PrjCoordSys prjCoordSys, double zValueScale, Datasource targetDatasource, String targetDatasetName,
			PixelFormat PixelFormat) {
		// 参数检查
		if (PixelFormat.equals(PixelFormat.BIT64)) {
			String message = InternalResource.loadString("pixelFormat", "InterPolator_UnsupportedPixelFormat",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Empty point or value arrays are rejected, and the two arrays must be the same length
		// because value i belongs to point i.
		if (interpolatedPoint.length < 1) {
			String message = InternalResource.loadString("points", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (zValues.length < 1) {
			String message = InternalResource.loadString("values", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (interpolatedPoint.length != zValues.length) {
			String message = InternalResource.loadString("points values", "PointsCount_MustEqual_ValuesCount",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 栅格数据集名称及数据源是否合法
		if (targetDatasetName == null) {
			String message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// A zero scale is rejected.
		if (zValueScale == 0) {
			String message = InternalResource.loadString("zValueScale", "CanNotBeZero",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// Coordinates are split into parallel x and y arrays for the native call; the loop runs to
		// zValues.length, which equals the point count after the check above.
		double[] pX = new double[interpolatedPoint.length];
		double[] pY = new double[interpolatedPoint.length];
		for (int ii = 0; ii < zValues.length; ii++) {
			pX[ii] = interpolatedPoint[ii].x;
			pY[ii] = interpolatedPoint[ii].y;
		}
		boolean isLogicPoint = true;
		long nResultHandle = InterpolationAnalystNative.jni_Interpolate2(InternalHandle.getHandle(parameter), pX, pY,
				zValues, InternalHandle.getHandle(prjCoordSys), zValueScale, InternalHandle.getHandle(targetDatasource),
				targetDatasetName, InternalEnum.getUGCValue(PixelFormat), isLogicPoint);
		DatasetGrid resultDataset = null;
		// As in the record-set overload, a zero handle yields null; otherwise the grid is
		// registered in the target datasource.
		if (nResultHandle != 0) {
			resultDataset = InternalDatasetGrid.createInstance(nResultHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
		}
		return resultDataset;
	}

	/**
	 * 增加插值步进事件的侦听者
	 *
	 * @param listener 要增加的进度条事件
	 */
	public static synchronized void addSteppedListener(SteppedListener listener) {
		// The list is created lazily, and a listener that is already present is not added twice.
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);
		}
	}

	/**
	 * 删除指定的插值步进事件的侦听者
	 *
	 * @param listener 要删除的进度条事件
	 */
	public static synchronized void removeSteppedListener(SteppedListener listener) {
		// Removing a listener that was never added, or calling this before any listener exists,
		// does nothing.
		if (steppedListeners != null) {
			if (steppedListeners.contains(listener)) {
				steppedListeners.remove(listener);
			}
		}
	}

	/**
	 * 激发步进事件
	 *
	 * @param evt 进度条事件
	 */
	protected static void fireStepped(SteppedEvent evt) {
		// The list is copied and its size read up front.
		if (steppedListeners != null) {
			// Iterating over a snapshot lets a listener add or remove listeners during dispatch
			// without disturbing this loop.
			Vector listeners = (Vector) steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(evt);
			}
		}
	}

	/**
	 * Builds a SteppedEvent tagged with the module name Interpolate and dispatches it to all
	 * listeners, then writes the event's cancel state back through the cancel handle so that a
	 * listener can request cancellation.
	 */
	static void steppedCallBack(int percent, long lHandle, String title, String message, long cancel) {
		String moduleName = "Interpolate";
		InternalToolkitSpatialAnalyst.getHandleBooleanValue(cancel);
		Object source = new Object();
		SteppedEvent evt = new SteppedEvent(source, percent, lHandle, title, message, moduleName);
		fireStepped(evt);
		InternalToolkitSpatialAnalyst.setHandleBooleanValue(cancel, evt.getCancel());
	}

	// ///////////////////////////////////////////////////
	// 私有函数声明部分
	private static void checkLicense() {
		int version = -1;

		// verify runs under the license object's lock, so concurrent interpolations never check
		// the license at the same moment.
		synchronized (license) {
			version = license.verify();
		}

		// Any code other than 0 is a failure; its message comes from License.getErrorMessage and
		// is thrown as an IllegalStateException.
		if (version != 0) {
			String message = com.torrerio.License.getErrorMessage(version);
			throw new java.lang.IllegalStateException(message);
		}
	}
}
