/*
 * Runs raster and vector generalization analyses (aggregation, resampling, reclassification, value
 * replacement, slicing, interval ranges, and the deprecated dissolve and eliminate) by passing
 * native handles to GeneralizeAnalystNative. Most grid operations follow one path. They verify the
 * license, validate arguments, and resolve the target datasource. Then they apply the grid name
 * prefix, check that the name is free, and run the analysis on a per-call native analysis object.
 * Finally they wrap the returned handle as a dataset and register it in the target's dataset
 * collection. State shared by every caller lives in static fields: the license, a class-owned copy
 * of the analysis setting, and the listener list. Progress events reach that list through
 * steppedCallBack.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.License;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * <p>
 * 数据泛化分析类。
 * </p>
 * <p>
 * “数据泛化分析”包括简化分析和统计分析。
 * </p>
 * <p>
 * 简化分析（Simplify）：在较大比例尺的地图下，以满足用户分析真实或模拟事物为目的的基础上，删除一些细小地物
 * ，合并、融合或夸大主要现象，以达到抽象一般空间关系的目的。该分析以数据源中的数据集为原始输入，以数据量少、泛化程度高的新数据集为结果
 * ，在本类中我们提供了合并，简化数据的基本利器。
 * </p>
 * <p>
 * 统计分析（Statistical Analysis）：数据间存在着诸多关系，这就需要对数据加以统计。该分析以栅格数据集为原始输入，以新的栅格数据集为结果
 * ，本类中将提供诸如聚合（Aggregate）、重采样（Resample）、重分类（Reclassification）、替代（Replace）和分片大小（Slice）这一类的统计分析。
 * 统计分析是根据结果数据间的数学关系，寻求它们的统计规律。
 * </p>
 */

public class GeneralizeAnalyst {

	// 用来添加License限制
	private static License license = InternalToolkitSpatialAnalyst
			.verifyLicense(InternalToolkitSpatialAnalyst
					.managerProducts(InternalToolkitSpatialAnalyst
							.getSpatialAnalystProducts()));

	// 记录用户添加的SteppedListener，以便成批触发
	private static transient Vector steppedListeners;

	// 用镜像格网进行分析的设置。
	private static GridAnalystSetting analystSetting;

	/**
	 * @exclude
	 *          <p>
	 *          构造函数。
	 */
	private GeneralizeAnalyst() {
		// The setting field is static, so running this constructor discards whatever setting was
		// installed through setAnalystSetting for every caller in the process.
		analystSetting = null;
	}

	/**
	 * <p>
	 * 栅格数据集进行分析时的环境设置镜像。
	 * </p>
	 * <p>
	 * 如果镜像为null，则表示无环境设置。
	 * </p>
	 */
	public static GridAnalystSetting getAnalystSetting() {
		// Returns the class-owned instance itself, not a snapshot. Changing it through this
		// reference affects every later analysis without another call to setAnalystSetting.
		return analystSetting;
	}

	/**
	 * <p>
	 * 设置栅格数据集进行栅格分析时的环境设置镜像的对象。
	 * </p>
	 * <p>
	 * 想要取消该镜像的设置，则在调用该方法时对该参数传入null
	 * 。注意此时调用分析的栅格分析方法将按不使用镜像来处理。
	 * </p>
	 * 
	 * @param settings
	 *            栅格数据集进行分析时的环境设置镜像。
	 */
	public static void setAnalystSetting(GridAnalystSetting settings) {
		// Passing null switches the setting off. Later analyses then skip the progress and bounds
		// configuration, add no name prefix, and fall back to the source dataset's datasource.
		if (settings == null) {
			analystSetting = null;
			return;
		}
		// The caller's object is not kept. Its field values are transferred one by one into an
		// instance owned by this class, which is created on the first non-null call and reused
		// after that.
		if (analystSetting == null) {
			analystSetting = new GridAnalystSetting();
		}
		analystSetting.setBounds(settings.getBounds());
		analystSetting.setBoundsType(settings.getBoundsType());
		analystSetting.setCellSizeType(settings.getCellSizeType());
		analystSetting.setCellSize(settings.getCellSize());
		analystSetting.setOutputDatasource(settings.getOutputDatasource());
		analystSetting
				.setGridOutputNamePrefix(settings.getGridOutputNamePrefix());
		analystSetting
				.setVectorOutputNamePrefix(settings.getVectorOutputNamePrefix());
		analystSetting.setValidRegion(settings.getValidRegion());
		analystSetting.setShowProgress(settings.isShowProgress());
	}

	/**
	 * <p>
	 * 聚合分析
	 * </p>
	 * <p>
	 * 以指定的聚合类型定义源栅格数据集指定像元邻域内的像元值的聚合方式，
	 * 创建一个类似输入栅格数据集但单元更大的新的栅格数据集。聚合栅格数据的方法为：将源栅格中多个相邻的单元值计算为新的单元值进行聚合。
	 * 例如：在对栅格中2*2、3*3或4*4个相邻的单元计算后生成新的栅格。 指定的输出单元和输入单元的比值为聚合因子。
	 * </p>
	 * 
	 * @param dataset
	 *            源数据集。
	 * @param aggregationFactor
	 *            聚合因子。指定的输出单元和输入单元的比值。
	 * @param aggregationType
	 *            聚合类型。用于单元聚合方式的参数。
	 * @param circleNeighbourhood
	 *            是否用循环邻域。
	 * @param ignoreNoData
	 *            是否忽略NoData。
	 * @param targetDatasource
	 *            目标数据源。
	 * @param datasetName
	 *            指定输出对象的名称。
	 * @return 聚合后的格网数据集。
	 */
	public static DatasetGrid aggregate(DatasetGrid dataset,
			int aggregationFactor, AggregationType aggregationType,
			boolean circleNeighbourhood, boolean ignoreNoData,
			Datasource targetDatasource, String datasetName) {
		// The license is checked before any argument, so a failed verification raises
		// IllegalStateException even when the arguments are also invalid.
		checkLicense();
		// A zero native handle is treated like null. The dataset object exists but has no native
		// object behind it to analyze.
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("sourceDataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// The target datasource is chosen in order: the argument if it has a live handle, then the
		// setting's output datasource, then the source dataset's own datasource.
		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			if (analystSetting != null
					&& analystSetting.getOutputDatasource() != null) {
				targetDatasource = analystSetting.getOutputDatasource();
			} else {
				targetDatasource = dataset.getDatasource();
			}
		}
		// The handle is tested again after the fallback because the datasource taken from the
		// setting may itself have been disposed.
		if (InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource
					.loadString(
							"targetDatasource",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == datasetName) {
			String message = InternalResource.loadString("targetDatasetName",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// The prefix is prepended before the availability check. For example, prefix "tmp_" and
		// name "agg" produce "tmp_agg", and that full name must be free in the target.
		if (null != analystSetting
				&& null != analystSetting.getGridOutputNamePrefix())
			datasetName = analystSetting.getGridOutputNamePrefix() + datasetName;
		if (!targetDatasource.getDatasets().isAvailableDatasetName(datasetName)) {
			String message = InternalResource.loadString("targetDatasetName",
					"GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long handleDataset = InternalHandle.getHandle(dataset);

		long handleDatasource = InternalHandle.getHandle(targetDatasource);
		int aggregationMode = InternalEnum.getUGCValue(aggregationType);
		// A fresh native analysis object carries the options for this single call only. It is
		// deleted right after jni_Aggregate returns, so no state carries over between calls.
		long handle = GeneralizeAnalystNative.jni_New();

		// Without a setting, the native defaults for progress display and output extent apply.
		// With one, the bounds type and the rectangle's left, bottom, right and top are sent in
		// that order.
		if (null != analystSetting) {
			GeneralizeAnalystNative.jni_SetShowProgress(handle,
					analystSetting.isShowProgress());
			Rectangle2D bounds = analystSetting.getBounds();
			GeneralizeAnalystNative.jni_SetTargetBounds(handle,
					analystSetting.getBoundsType().value(), bounds.getLeft(),
					bounds.getBottom(), bounds.getRight(), bounds.getTop());

		}
		// The native call returns the handle of the newly created grid, or 0 if nothing was
		// produced.
		long newAnalystHandle = GeneralizeAnalystNative.jni_Aggregate(handle,
				handleDataset, aggregationFactor, aggregationMode,
				circleNeighbourhood, ignoreNoData, handleDatasource, datasetName);
		GeneralizeAnalystNative.jni_Delete(handle);
		DatasetGrid datasetGrid = null;
		// A zero handle yields a null result with nothing registered. Otherwise the wrapper is
		// added to the target's Datasets so the collection lists the new grid.
		if (newAnalystHandle != 0) {
			datasetGrid = InternalDatasetGrid.createInstance(newAnalystHandle,
					targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetGrid);
		}
		return datasetGrid;
	}

	/**
	 * <p>
	 * 重采样分析。
	 * </p>
	 * <p>
	 * 按照新的分辨率更改栅格数据的单元大小，该函数能按照新的精度生成新的栅格或影像。
	 * </p>
	 * 
	 * @param dataset
	 *            源栅格或影像数据集。
	 * @param cellSize
	 *            输出新单元的大小。
	 * @param resampleMode
	 *            定义重采样类型的重采样模式。
	 * @param targetDatasource
	 *            目标数据源。
	 * @param datasetName
	 *            输出对象的名称。
	 * @return 重采样后的数据集。
	 */
	public static Dataset resample(Dataset dataset, double cellSize,
			ResampleMode resampleMode, Datasource targetDatasource,
			String datasetName) {
		checkLicense();
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("sourceDataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			if (analystSetting != null
					&& analystSetting.getOutputDatasource() != null) {
				targetDatasource = analystSetting.getOutputDatasource();
			} else {
				targetDatasource = dataset.getDatasource();
			}
		}
		if (InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource
					.loadString(
							"targetDatasource",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == datasetName) {
			String message = InternalResource.loadString("targetDatasetName",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null != analystSetting
				&& null != analystSetting.getGridOutputNamePrefix())
			datasetName = analystSetting.getGridOutputNamePrefix() + datasetName;
		if (!targetDatasource.getDatasets().isAvailableDatasetName(datasetName)) {
			String message = InternalResource.loadString("targetDatasetName",
					"GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long handleDataset = InternalHandle.getHandle(dataset);

		long handleDatasource = InternalHandle.getHandle(targetDatasource);
		// The Java enum is converted to the native integer code before crossing JNI, the same way
		// aggregate converts AggregationType.
		int resampleType = InternalEnum.getUGCValue(resampleMode);
		long handle = GeneralizeAnalystNative.jni_New();

		if (null != analystSetting) {
			GeneralizeAnalystNative.jni_SetShowProgress(handle,
					analystSetting.isShowProgress());
			Rectangle2D bounds = analystSetting.getBounds();
			GeneralizeAnalystNative.jni_SetTargetBounds(handle,
					analystSetting.getBoundsType().value(), bounds.getLeft(),
					bounds.getBottom(), bounds.getRight(), bounds.getTop());

		}
		long newAnalystHandle = GeneralizeAnalystNative.jni_Resample(handle,
				handleDataset, cellSize, resampleType, handleDatasource,
				datasetName);
		GeneralizeAnalystNative.jni_Delete(handle);

		if (newAnalystHandle != 0) {
			// The wrapper type follows the source dataset's type. An IMAGE source yields a
			// DatasetImage, and every other source type yields a DatasetGrid.
			if (dataset.getType() == DatasetType.IMAGE) {
				DatasetImage datasetImage = InternalDatasetImage
						.createInstance(newAnalystHandle, targetDatasource);
				InternalDatasets.add(targetDatasource.getDatasets(),
						datasetImage);
				return datasetImage;
			} else {
				DatasetGrid datasetGrid = InternalDatasetGrid.createInstance(
						newAnalystHandle, targetDatasource);
				InternalDatasets.add(targetDatasource.getDatasets(), datasetGrid);
				return datasetGrid;
			}
		}
		// Reached only when the native call returned 0, meaning no dataset was created.
		return null;
	}

	/**
	 * <p>
	 * 栅格数据的重分类。
	 * </p>
	 * <p>
	 * 按照重分类映射表中设置的映射关系，将源栅格数据集的像元值重新分类，生成新的栅格数据集。
	 * </p>
	 * 
	 * @param dataset
	 *            原几何对象（栅格数据集）。
	 * @param reclassMappingTable
	 *            重分类映射表。利用该对象设置栅格重分类时的映射关系。
	 * @param reclassPixelFormat
	 *            新数据集的像素格式。
	 * @param targetDatasource
	 *            目标数据源。
	 * @param datasetName
	 *            指定输出对象的名称。
	 * @return 结果数据集。
	 */
	public static DatasetGrid reclass(DatasetGrid dataset,
			ReclassMappingTable reclassMappingTable,
			ReclassPixelFormat reclassPixelFormat, Datasource targetDatasource,
			String datasetName) {
		checkLicense();
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("sourceDataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// The mapping table needs a live native object because only its handle is passed to
		// jni_Reclass.
		if (reclassMappingTable == null
				|| InternalHandle.getHandle(reclassMappingTable) == 0) {
			String message = InternalResource.loadString("reclassMappingTable",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			if (analystSetting != null
					&& analystSetting.getOutputDatasource() != null) {
				targetDatasource = analystSetting.getOutputDatasource();
			} else {
				targetDatasource = dataset.getDatasource();
			}
		}
		if (InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource
					.loadString(
							"targetDatasource",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == datasetName) {
			String message = InternalResource.loadString("targetDatasetName",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null != analystSetting
				&& null != analystSetting.getGridOutputNamePrefix())
			datasetName = analystSetting.getGridOutputNamePrefix() + datasetName;
		if (!targetDatasource.getDatasets().isAvailableDatasetName(datasetName)) {
			String message = InternalResource.loadString("targetDatasetName",
					"GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long handleDataset = InternalHandle.getHandle(dataset);

		long handleReclassMappingTable = InternalHandle
				.getHandle(reclassMappingTable);
		long handleDatasource = InternalHandle.getHandle(targetDatasource);
		int enumReclassPixelFormat = InternalEnum
				.getUGCValue(reclassPixelFormat);
		long handle = GeneralizeAnalystNative.jni_New();

		if (null != analystSetting) {
			GeneralizeAnalystNative.jni_SetShowProgress(handle,
					analystSetting.isShowProgress());
			Rectangle2D bounds = analystSetting.getBounds();
			GeneralizeAnalystNative.jni_SetTargetBounds(handle,
					analystSetting.getBoundsType().value(), bounds.getLeft(),
					bounds.getBottom(), bounds.getRight(), bounds.getTop());
		}
		long datasetHandle = GeneralizeAnalystNative.jni_Reclass(handle,
				handleDataset, handleReclassMappingTable,
				enumReclassPixelFormat, handleDatasource, datasetName);
		GeneralizeAnalystNative.jni_Delete(handle);
		DatasetGrid datasetGrid = null;
		if (datasetHandle != 0) {
			datasetGrid = InternalDatasetGrid.createInstance(datasetHandle,
					targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetGrid);
		}
		// This call comes after the native work so that the mapping table object stays reachable
		// for the whole of jni_Reclass, whose only reference to it is a raw handle.
		InternalHandleDisposable.makeSureNativeObjectLive(reclassMappingTable);
		return datasetGrid;
	}

	/**
	 * <p>
	 * 取代值函数
	 * </p>
	 * <p>
	 * 获得经过用户指定的取代值后新的格网数据集。该函数中的 translationMap
	 * 参数包含了一组像元值，每个值在输出栅格中均被用户指定的取代值取代。
	 * </p>
	 * 
	 * @param dataset
	 *            源栅格数据集。
	 * @param translationMap
	 *            需要取代的像元值集合和每个值对应的取代值。
	 * @param targetDatasource
	 *            目标数据源。
	 * @param datasetName
	 *            指定输出对象的名称。
	 * @return 处理后得到的新的格网数据集。
	 */
	@SuppressWarnings("unchecked")
	public static DatasetGrid replace(DatasetGrid dataset,
			Map<Double, Double> translationMap, Datasource targetDatasource,
			String datasetName) {
		checkLicense();
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("sourceDataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// Both a null map and an empty map are rejected with IllegalArgumentException, not
		// NullPointerException.
		if (translationMap == null || translationMap.size() == 0) {
			String message = InternalResource.loadString("replaceTable",
					"Global_ShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			if (analystSetting != null
					&& analystSetting.getOutputDatasource() != null) {
				targetDatasource = analystSetting.getOutputDatasource();
			} else {
				targetDatasource = dataset.getDatasource();
			}
		}
		if (InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource
					.loadString(
							"targetDatasource",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == datasetName) {
			String message = InternalResource.loadString("targetDatasetName",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null != analystSetting
				&& null != analystSetting.getGridOutputNamePrefix())
			datasetName = analystSetting.getGridOutputNamePrefix() + datasetName;
		if (!targetDatasource.getDatasets().isAvailableDatasetName(datasetName)) {
			String message = InternalResource.loadString("targetDatasetName",
					"GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long handleDataset = InternalHandle.getHandle(dataset);
		// The map is flattened into two parallel arrays in keySet iteration order, and index i
		// pairs an old value with its replacement. For example, {1.0→10.0, 2.0→20.0} gives
		// oldValues [1.0, 2.0] and newValues [10.0, 20.0], in whatever order the map yields its
		// keys. A null replacement value throws NullPointerException at doubleValue.
		Set<Double> set = translationMap.keySet();
		Object[] sets = set.toArray();
		double[] oldValues = new double[sets.length];
		double[] newValues = new double[sets.length];
		for (int i = 0; i < newValues.length; i++) {
			oldValues[i] = (Double) sets[i];
			newValues[i] = translationMap.get((oldValues[i])).doubleValue();
		}
		long handleDatasource = InternalHandle.getHandle(targetDatasource);
		long handle = GeneralizeAnalystNative.jni_New();

		// Only the progress flag is taken from the setting here. The setting's target bounds are
		// not passed for replacement.
		if (null != analystSetting) {
			GeneralizeAnalystNative.jni_SetShowProgress(handle,
					analystSetting.isShowProgress());

		}
		long newAnalystHandle = GeneralizeAnalystNative.jni_Replace(handle,
				handleDataset, oldValues, newValues, handleDatasource,
				datasetName);
		GeneralizeAnalystNative.jni_Delete(handle);
		DatasetGrid datasetGrid = null;
		if (newAnalystHandle != 0) {
			datasetGrid = InternalDatasetGrid.createInstance(newAnalystHandle,
					targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetGrid);
		}
		return datasetGrid;
	}

	/**
	 * <p>
	 * 分片大小分析。
	 * </p>
	 * <p>
	 * 将输入栅格数据集的像元值按指定的分组数进行分组，生成新的栅格数据集。
	 * </p>
	 * 
	 * @param datasetGrid
	 *            输入数据集。
	 * @param targetDatasource
	 *            目标数据源。
	 * @param datasetName
	 *            指定输出对象的名称。
	 * @param numberZones
	 *            值的分组数，为正整数。
	 * @param baseZone
	 *            分组从其开始的值。
	 * @return 处理后的分片大小分析结果
	 */
	public static DatasetGrid slice(DatasetGrid datasetGrid,
			Datasource targetDatasource, String datasetName, int numberZones,
			int baseZone) {
		// Slicing calls no license check and has no setting fallback. A null source is reported
		// with IllegalArgumentException, and the target datasource must be supplied with a live
		// handle.
		if (null == datasetGrid || InternalHandle.getHandle(datasetGrid) == 0) {
			String message = InternalResource.loadString("sourceDataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == targetDatasource
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// At least one zone is required. For example, numberZones 5 with baseZone 1 asks the
		// native side for five groups numbered from 1.
		if (numberZones < 1) {
			String message = InternalResource.loadString("numberZones",
					"Global_ArgumentNull",
					"GlobalGreaterThanZero");
			throw new IllegalArgumentException(message);
		}
		// The name is checked exactly as given. No grid output prefix is applied for slicing.
		if (!targetDatasource.getDatasets().isAvailableDatasetName(datasetName)) {
			String message = InternalResource.loadString("numberZones",
					"Global_ArgumentNull",
					"GlobalDatasetNameInvalid");
			throw new IllegalArgumentException(message);
		}
		// No per-call analysis object is created here, so the setting's progress flag and bounds
		// have no effect on slicing.
		long newAnalystHandle = GeneralizeAnalystNative.jni_Slice(
				InternalHandle.getHandle(datasetGrid),
				InternalHandle.getHandle(targetDatasource), datasetName,
				numberZones, baseZone);
		DatasetGrid datasetGridResult = null;
		if (newAnalystHandle != 0) {
			datasetGridResult = InternalDatasetGrid.createInstance(
					newAnalystHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(),
					datasetGridResult);
		}
		return datasetGridResult;
	}

	/**
	 * <p>
	 * 根据源栅格数据集的单元范围，计算等间隔数据范围。
	 * </p>
	 * 
	 * @param datasetGrid
	 *            输入数据集。
	 * @param count
	 *            间隔数。
	 * @return 计算得到的数据范围。
	 */
	public static double[] ComputeRange(DatasetGrid datasetGrid, int count) {
		// Null or disposed sources are rejected before the native call, which receives only the
		// raw handle.
		if (null == datasetGrid || InternalHandle.getHandle(datasetGrid) == 0) {
			String message = InternalResource.loadString("sourceDataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// The interval count must be at least 1. The native array is returned unchanged, and its
		// length and layout are decided on the native side.
		if (count < 1) {
			String message = InternalResource.loadString("count",
					"Global_ArgumentNull",
					"GlobalGreaterThanZero");
			throw new IllegalArgumentException(message);
		}
		return GeneralizeAnalystNative.jni_ComputeRange(
				InternalHandle.getHandle(datasetGrid), count);
	}

	/**
	 * <p>
	 * 根据源矢量数据集，计算等间隔数据范围。
	 * </p>
	 * 
	 * @param datesetVector
	 *            输入矢量数据集。
	 * @param fieldExp
	 *            字段表达式。
	 * @param count
	 *            间隔数。
	 * @return 计算得到的数据范围。
	 */
	public static double[] ComputeRange(DatasetVector datesetVector,
			String fieldExp, int count) {
		// The vector variant checks the dataset and count the same way. The field expression is
		// passed through without validation.
		if (null == datesetVector
				|| InternalHandle.getHandle(datesetVector) == 0) {
			String message = InternalResource.loadString("sourceDataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (count < 1) {
			String message = InternalResource.loadString("count",
					"Global_ArgumentNull",
					"GlobalGreaterThanZero");
			throw new IllegalArgumentException(message);
		}
		return GeneralizeAnalystNative.jni_ComputeRange1(
				InternalHandle.getHandle(datesetVector), fieldExp, count);
	}

	/**
	 * <p>
	 * 检查是否具有空间分析模块的许可。
	 * 
	 * @exception IllegalStateException
	 *                许可验证失败时抛出。
	 */
	private static void checkLicense() {
		// The license object is shared by every analysis method, so verify runs under its lock.
		// Any result other than 0 is turned into a message by License.getErrorMessage and thrown
		// as IllegalStateException.
		int verifyResult = -1;
		synchronized (license) {
			verifyResult = license.verify();
		}
		if (verifyResult != 0) {
			String message = License.getErrorMessage(verifyResult);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * <p>
	 * 增加分析过程中事件的用户。
	 * </p>
	 * <p>
	 * 此方法用来给事件源
	 * GeneralizeAnalyst增加一个事件处理用户，以便在分析过程中响应针对该事件源的事件。
	 * 如果SteppedListener已经被添加，不会重复添加。
	 * </p>
	 * 
	 * @param listener
	 *            分析过程中进度条显示变化事件定义对象。
	 */
	public static synchronized void addSteppedListener(SteppedListener listener) {
		// The list is created on first registration. contains uses equals, so adding the same
		// listener twice leaves a single entry.
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);
		}
	}

	/**
	 * <p>
	 * 删除事件监听器。
	 * </p>
	 * <p>
	 * 此方法用来给事件源GeneralizeAnalyst 删除事件处理监听器。
	 * </p>
	 * <p>
	 * 如果SteppedListener中指定的事件处理监听器并没有被注册过，则没有效果。
	 * </p>
	 * 
	 * @param listener
	 *            分析过程中进度条显示变化事件定义对象。
	 */
	public static synchronized void removeSteppedListener(
			SteppedListener listener) {
		// Removing a listener that was never added, or removing before any listener exists, does
		// nothing.
		if (steppedListeners != null) {
			if (steppedListeners.contains(listener)) {
				steppedListeners.remove(listener);
			}
		}
	}

	/**
	 * <p>
	 * 触发分析过程中的进度事件，依次通知已注册的监听器。
	 * </p>
	 * <p>
	 * 如果要取消本次分析操作，可修改本事件参数中的Cancel参数。
	 * </p>
	 * 
	 * @param e
	 *            分析过程中进度条显示变化事件定义对象。
	 */
	protected static void fireStepped(final SteppedEvent e) {
		// When no listener has ever been registered, events are dropped and nothing is created.
		if (steppedListeners == null) {
			return;
		}
		// Dispatch runs over a copy, which Vector.clone produces under the vector's own lock. A
		// listener that adds or removes listeners during the loop therefore does not shift the
		// indices being iterated.
		final Vector lis = (Vector) steppedListeners.clone();
		int count = lis.size();
		for (int i = 0; i < count; i++) {
			((SteppedListener) lis.elementAt(i)).stepped(e);
		}
	}

	/**
	 * Turns one progress report into a SteppedEvent whose source is a new plain Object and whose
	 * type is "GeneralizeAnalyst", then hands it to every registered listener.
	 */
	static void steppedCallBack(int percent, long remainTime, String title,
			String message, long handle) {
		String type = "GeneralizeAnalyst";
		InternalToolkitSpatialAnalyst.getHandleBooleanValue(handle);
		Object source = new Object();
		SteppedEvent e = new SteppedEvent(source, percent, remainTime, title,
				message, type);
		// Listeners run synchronously. Any of them may set the event's cancel flag before the flag
		// is read back below.
		fireStepped(e);
		// The final cancel state is written into the native boolean identified by handle, so a
		// cancel request from any listener is sent back through that value.
		InternalToolkitSpatialAnalyst.setHandleBooleanValue(handle,
				e.getCancel());
	}
	/**
	 * 融合分析。
	 * 将矢量面数据集中的相邻面合并为一个更大的面。
	 * 
	 * @deprecated 本方法已废弃，停止维护。
	 * @param sourceDataset
	 *            要进行融合操作的矢量面数据集。
	 * @param resultDataSource
	 *            目标数据源。融合操作生成的结果矢量面数据集将添加到此数据源。
	 * @param resultDatasetName
	 *            指定融合操作所生成的结果矢量面数据集的名称。
	 * @param parameter
	 *            融合分析参数。融合操作所依赖的条件参数。
	 * @throws NullPointerException
	 *             当数据集为null、数据源为null时抛出空指针异常。
	 * @return 融合分析的结果矢量面数据集。
	 */
	@Deprecated
	public static DatasetVector dissolve(DatasetVector sourceDataset,
			Datasource resultDataSource, String resultDatasetName,
			DissolveParameter parameter) {
		// Dissolve does not use the shared setting. There is no datasource fallback and no name
		// prefix, and no per-call analysis object is created.
		checkLicense();
		if (sourceDataset == null
				|| InternalHandle.getHandle(sourceDataset) == 0) {
			String message = InternalResource.loadString("sourceDatasetVector",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// A missing or disposed result datasource throws NullPointerException here, before the
		// name is looked up in its Datasets.
		if (resultDataSource == null
				|| InternalHandle.getHandle(resultDataSource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (!resultDataSource.getDatasets().isAvailableDatasetName(
				resultDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName",
					"GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (resultDataSource == null
				|| InternalHandle.getHandle(resultDataSource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// A null parameter is rejected because only its native handle is passed to jni_Dissolve.
		if (parameter == null) {
			String message = InternalResource.loadString("dissolveParameter",
					"OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = GeneralizeAnalystNative.jni_Dissolve(
				InternalHandle.getHandle(sourceDataset),
				InternalHandle.getHandle(resultDataSource), resultDatasetName,
				InternalHandle.getHandle(parameter));
		DatasetVector datasetVector = null;
		// A zero handle means no result was produced and null is returned. Otherwise the new
		// vector dataset is wrapped and registered in the result datasource.
		if (handle != 0) {
			datasetVector = InternalDatasetVector.createInstance(handle,
					resultDataSource);
			InternalDatasets.add(resultDataSource.getDatasets(), datasetVector);
		}
		// Keeps the parameter object reachable until after jni_Dissolve has finished with its
		// handle.
		InternalHandleDisposable.makeSureNativeObjectLive(parameter);
		return datasetVector;
	}

	/**
	 * <p>
	 * 面消除分析。
	 * </p>
	 * <p>
	 * 删除矢量面数据集合中的面（区域）实体。根据给定的容限将一个或一组面（区域）实体删除。
	 * </p>
	 * 
	 * @deprecated 本方法已废弃，停止维护。
	 * @param dataset
	 *            要进行操作的矢量面数据集。
	 * @param selectBundAreaSize
	 *            面容限，不能小于0。
	 * @param deselectNeighborsSize
	 *            节点容限，不能小于0。
	 * @param retainedNeighborsWay
	 *            以选择保留的邻接面的准则。
	 * @param isSpatialIndexUsed
	 *            指定是否使用空间索引加速运算。
	 */
	@Deprecated
	public static boolean eliminate(DatasetVector dataset,
			double selectBundAreaSize, double deselectNeighborsSize,
			EliminateMode retainedNeighborsWay, boolean isSpatialIndexUsed) {
		// Eliminate works on the given dataset's handle alone and returns the native boolean. It
		// creates and registers no new dataset and does not check the license.
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("sourceDatasetVector",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Only region datasets are accepted. Any other type is rejected before the tolerances are
		// examined.
		if (dataset.getType() != DatasetType.REGION) {
			String message = InternalResource.loadString("sourceDatasetVector",
					"GlobalUnsportedType",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// A zero tolerance is allowed, and only negative values are rejected.
		if (selectBundAreaSize < 0) {
			String message = InternalResource.loadString("regionTolerance",
					"GlobalGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (deselectNeighborsSize < 0) {
			String message = InternalResource.loadString("vertexTolerance",
					"GlobalGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (retainedNeighborsWay == null) {
			String message = InternalResource.loadString("eliminateMode",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// The elimination mode is sent as its integer value(), not through InternalEnum as in the
		// grid methods.
		long handle = InternalHandle.getHandle(dataset);
		return GeneralizeAnalystNative.jni_Eliminate(handle, selectBundAreaSize,
				deselectNeighborsSize, retainedNeighborsWay.value(),
				isSpatialIndexUsed);

	}

}
