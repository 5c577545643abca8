/*
 * Runs raster statistics through a native library: each public method first verifies the shared
 * license, then validates its arguments, turns datasets, datasources and enums into native handles
 * and integer codes, and calls StatisticsAnalystNative. Native handle results are wrapped as a
 * histogram, a basic-statistics result, a zonal result, or grid and vector datasets that are added
 * to the target datasource's dataset collection. A zero handle or an empty array from the native
 * side gives null rather than an exception. Static state shared by all calls is the license, an
 * optional GridAnalystSetting and a listener list. steppedCallBack passes native progress to those
 * listeners and writes their cancel choice back.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.License;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

/**
 * 栅格统计分析类。
 * <p>
 * 用于提供栅格数组主要的统计分析方法，主要包括栅格总体统计分析和栅格分区统计分析两种方法。
 * </p>
 * <p>
 * <b>栅格总体统计分析</b>
 * </p>
 * <p>
 * 总体统计分析主要计算栅格数据的各种统计属性生成各种分析结果，主要包括基本统计分析、统计值及统计百分比、制作统计直方图等。
 * </p>
 * <p>
 * <b>栅格分区统计分析</b>
 * </p>
 * <p>
 * 分区统计分析按分析条件的不同分为三类：栅格分区统计分析、邻域统计分析和矢量区域统计分析。
 * </p>
 * <p>
 * <b>栅格分区统计分析</b>是以另一栅格的值作为分区条件，统计栅格在此区域上的最大值、最小值、平均值、总和、中值、多样性、少数、多数、标准方差、方差、范围、最少或最多。
 * </p>
 * <p>
 * <b>邻域统计分析</b>的分区条件分为四类：矩形邻域、圆形邻域、扇形邻域、圆环邻域。分析函数包括最大值、最小值、平均值、总和、中值、多样性、少数、多数、标准方差、方差、范围、最少或最多。
 * </p>
 * <p>
 * <b>矢量区域统计</b>以一个矢量面数据集作为分区条件与栅格数据冲叠，统计栅格在此面上的最大值、最小值、平均值、总和、中值、多样性、少数、多数、标准方差、方差、范围、最小或最多。
 * </p>
 */
public class StatisticsAnalyst {
	// //////////////////////////////////////////////////////////
	private static License license = InternalToolkitSpatialAnalyst
			.verifyLicense(InternalToolkitSpatialAnalyst
					.managerProducts(InternalToolkitSpatialAnalyst
							.getSpatialAnalystProducts()));
	// 事件监听器对象
	private static transient java.util.Vector steppedListeners;
	/**
	 * Shared defaults for the output methods. When a call gives no target datasource, this
	 * setting's output datasource is used, and its name prefix is put in front of the target
	 * dataset name. While it is null, such calls throw NullPointerException.
	 */
	private static GridAnalystSetting analystSetting;

	// 构造函数私有
	private StatisticsAnalyst() {
	}

	/**
	 * Returns the shared instance itself rather than a copy, so any change made to it applies to
	 * every later analysis.
	 */
	private static com.torrerio.analyst.spatialanalyst.GridAnalystSetting getAnalystSetting() {
		return analystSetting;
	}

	/**
	 * Stores the values in its own GridAnalystSetting instead of keeping the caller's object. The
	 * instance is created on first use and reused afterwards, so later changes to the caller's
	 * object do not reach the stored fields.
	 */
	private static void setAnalystSetting(
			com.torrerio.analyst.spatialanalyst.GridAnalystSetting value) {
		// A null argument clears the defaults, so later calls must name a target datasource
		// explicitly.
		if (value == null) {
			analystSetting = null;
			return;
		}
		if (analystSetting == null) {
			analystSetting = new com.torrerio.analyst.spatialanalyst.GridAnalystSetting();
		}
		analystSetting.setBounds(value.getBounds());
		analystSetting.setBoundsType(value.getBoundsType());
		analystSetting.setCellSizeType(value.getCellSizeType());
		analystSetting.setCellSize(value.getCellSize());
		analystSetting.setOutputDatasource(value.getOutputDatasource());
		analystSetting.setGridOutputNamePrefix(value.getGridOutputNamePrefix());
		analystSetting.setVectorOutputNamePrefix(value
				.getVectorOutputNamePrefix());
		analystSetting.setValidRegion(value.getValidRegion());
		analystSetting.setShowProgress(value.isShowProgress());
	}

	// //////////////////////////////////////////////////////////

	/**
	 * 对栅格数据集进行直方图统计。
	 * <p>
	 * 本方法使用 changeRatio 属性值的计算公式为：
	 * </p>
	 * <p>
	 * changeRatio<i> i</i> = count<i> i </i> / sum^n<i> i </i> = 0
	 * count<i> i </i>×100% ，其中，changeRatio<i> i
	 * </i>为第<i>i</i>个栅格范围的变化率，count
	 * <i>i</i>为值落在第<i>i</i>个栅格范围内栅格数量，n为groupCount总数
	 * </p>
	 * 
	 * @param grid
	 *            栅格数据集。
	 * @param groupCount
	 *            栅格范围的总数量。
	 * @return 表示栅格直方图的对象。
	 */
	public static GridHistogram createHistogram(DatasetGrid grid,
			int groupCount) {
		// Same as the three-argument overload with FunctionType.NONE, so it has the same
		// validation and also returns null when the native call fails.
		return StatisticsAnalyst.createHistogram(grid, groupCount,
				FunctionType.NONE);
	}

	/**
	 * 对栅格数据集进行直方图统计。
	 * <p>
	 * 本方法使用 changeRatio 属性值的计算公式为：
	 * </p>
	 * <p>
	 * changeRatio<i> i</i> = count<i> i </i> / sum^n<i> i </i> = 0
	 * count<i> i </i>×100% ，其中，changeRatio<i> i
	 * </i>为第<i>i</i>个栅格范围的变化率，count
	 * <i>i</i>为值落在第<i>i</i>个栅格范围内栅格数量，n为groupCount总数
	 * </p>
	 * 
	 * @param grid
	 *            栅格数据集。
	 * @param groupCount
	 *            栅格范围的总数量。
	 * @param type
	 *            统计样本值数组中各元素时添加到计算统计器中的方式。
	 * @return 表示栅格直方图的对象。
	 */
	public static GridHistogram createHistogram(DatasetGrid grid,
			int groupCount, FunctionType type) {
		// The license is checked before any argument, so an unlicensed call throws
		// IllegalStateException even when the arguments are invalid.
		StatisticsAnalyst.checkLicense();
		GridHistogram result = null;
		// A grid whose native handle is 0 is rejected the same way as a null grid.
		if ((grid == null) || (InternalHandle.getHandle(grid) == 0)) {
			String info = InternalResource.loadString("statisticsGrid",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		// At least one group is required; 0 or a negative count throws IllegalArgumentException.
		if (groupCount <= 0) {
			String info = InternalResource.loadString("groupCount",
					"Global_ShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(info);
		}
		// LOG needs every value to be positive and is judged by the dataset's stored minimum: a
		// minimum of 0 throws, a minimum of 0.5 passes.
		if ((type == FunctionType.LOG) && (grid.getMinValue() <= 0)) {
			String info = InternalResource.loadString("functionType",
					"InvalidFunctionType",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(info);
		}
		// ARCSIN needs the whole value range inside [-1, 1]: a minimum of -1 with a maximum of 1
		// passes, and a maximum of 1.2 throws.
		if ((type == FunctionType.ARCSIN)
				&& ((grid.getMinValue() < -1) || (grid.getMaxValue() > 1))) {
			String info = InternalResource.loadString("functionType",
					"InvalidFunctionType",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(info);
		}
		long histogramhandle = StatisticsAnalystNative.jni_CreateHistogram(
				InternalHandle.getHandle(grid), groupCount,
				InternalEnum.getUGCValue(type));
		// A zero handle from the native side means no histogram was made; the method then returns
		// null, so callers must check for it.
		if (0 != histogramhandle) {
			result = new GridHistogram(histogramhandle);
		}
		return result;
	}

	/**
	 * 对栅格数据集进行基本的统计分析。
	 * 
	 * @param grid
	 *            栅格数据集。
	 * @return 基本统计分析的结果对象。
	 */
	public static BasicStatisticsAnalystResult basicStatistics(DatasetGrid grid) {
		// Delegates with FunctionType.NONE, so the grid check is the only validation that can
		// fail.
		return StatisticsAnalyst.basicStatistics(grid, FunctionType.NONE);
	}

	/**
	 * 对栅格数据集进行基本的统计分析。
	 * 
	 * @param grid
	 *            栅格数据集。
	 * @param func
	 *            统计样本值数组中各元素时添加到计算统计器中的方式。
	 * @return 基本统计分析的结果对象。
	 */
	public static BasicStatisticsAnalystResult basicStatistics(
			DatasetGrid grid, FunctionType func) {
		StatisticsAnalyst.checkLicense();
		BasicStatisticsAnalystResult result = null;
		if ((grid == null) || (InternalHandle.getHandle(grid) == 0)) {
			String info = InternalResource.loadString("statisticsGrid",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		// Same function-type range rules as createHistogram: LOG needs a minimum above 0, and
		// ARCSIN needs all values within [-1, 1].
		if ((func == FunctionType.LOG) && (grid.getMinValue() <= 0)) {
			String info = InternalResource.loadString("functionType",
					"InvalidFunctionType",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(info);
		}
		if ((func == FunctionType.ARCSIN)
				&& ((grid.getMinValue() < -1) || (grid.getMaxValue() > 1))) {
			String info = InternalResource.loadString("functionType",
					"InvalidFunctionType",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(info);
		}
		double[] info = StatisticsAnalystNative.jni_BasicStatistics(
				InternalHandle.getHandle(grid), InternalEnum.getUGCValue(func));
		// A null or zero-length array from the native side yields a null result instead of an
		// empty result object.
		if (null != info && info.length > 0) {
			result = new BasicStatisticsAnalystResult(info);
		}
		return result;
	}

	/**
	 * 对栅格数据集中的每一个栅格与常量值进行比较。
	 * 
	 * @param grid
	 *            要进行比较的栅格数据集。
	 * @param compareValue
	 *            用于比较的常量值。
	 * @param compareType
	 *            栅格与比较值的比较方式。
	 * @param ignoreNoValue
	 *            表示对于栅格中的 NoValue 值是否不参与计算。true 表示不参与计算；false 表示参与计算。
	 * @param targetDatasource
	 *            存放比较结果的数据源，不设置则使用工作空间分析环境中的结果数据源。
	 * @param targetDatasetName
	 *            存放比较结果的数据集的名称。
	 * @return 比较结果的栅格数据集，true 值为 1，false 值为 0。
	 */
	public static DatasetGrid commonStatistics(DatasetGrid grid,
			double compareValue, StatisticsCompareType compareType,
			boolean ignoreNoValue, Datasource targetDatasource,
			String targetDatasetName) {
		StatisticsAnalyst.checkLicense();
		// The arguments are copied into locals so that defaults and the prefix can replace them
		// while the caller's values stay as they were.
		Datasource datasource = targetDatasource;
		String datasetName = targetDatasetName;
		if ((grid == null) || (InternalHandle.getHandle(grid) == 0)) {
			String info = InternalResource.loadString("statisticsGrid",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		// Resolution order: an explicit datasource with a non-zero handle wins, then the shared
		// setting's output datasource, otherwise NullPointerException.
		if ((datasource == null) || (InternalHandle.getHandle(datasource) == 0)) {
			if ((StatisticsAnalyst.analystSetting == null)
					|| (StatisticsAnalyst.analystSetting.getOutputDatasource() == null)) {
				String info = InternalResource.loadString("targetDatasource",
						"Global_ArgumentNull",
						"spatialanalyst_resources");
				throw new NullPointerException(info);
			}
			datasource = StatisticsAnalyst.analystSetting.getOutputDatasource();
		}
		// Only null is rejected here; an empty or clashing name is left to isAvailableDatasetName
		// below.
		if (datasetName == null) {
			String info = InternalResource.loadString("targetDatasetName",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		// Prepends the shared setting's vector output prefix. For example, prefix "out_" and name
		// "cmp" give "out_cmp", which is the name checked and created.
		if ((StatisticsAnalyst.analystSetting != null)
				&& (StatisticsAnalyst.analystSetting
						.getVectorOutputNamePrefix() != null)) {
			datasetName = StatisticsAnalyst.analystSetting
					.getVectorOutputNamePrefix()
					+ datasetName;
		}
		DatasetGrid targetDataset = null;
		// Availability is tested on the final prefixed name, so a name that is taken or invalid
		// fails before any native work starts.
		if (!datasource.getDatasets().isAvailableDatasetName(datasetName)) {
			String info = InternalResource.loadString("targetDatasetName",
					"GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(info);
		}
		long gridHandle = InternalHandle.getHandle(grid);
		long targetDatasourceHandle = InternalHandle.getHandle(datasource);
		long result = 0;
		result = StatisticsAnalystNative.jni_CommonStatistics(gridHandle,
				compareValue, InternalEnum.getUGCValue(compareType),
				ignoreNoValue, targetDatasourceHandle, datasetName);
		// A non-zero handle is wrapped and added to the datasource's dataset collection, so the
		// new grid shows up through getDatasets(). A zero handle returns null and adds nothing.
		if (result != 0) {
			targetDataset = InternalDatasetGrid.createInstance(result,
					datasource);
			InternalDatasets.add(datasource.getDatasets(), targetDataset);
		}
		return targetDataset;
	}

	/**
	 * 对栅格数据集进行合并统计分析。
	 * <p>
	 * 本方法对多个栅格数据集进行合并运算返回合并结果。
	 * </p>
	 * 
	 * @param grid1
	 *            栅格数据集 1。
	 * @param grids
	 *            用于比较的栅格数据集 2。
	 * @param compareType
	 *            栅格与比较值的比较方式。
	 * @param ignoreNoValue
	 *            表示对于栅格中的 NoValue 值是否不参与计算。true 表示不参与计算；false 表示参与计算。
	 * @param targetDatasource
	 *            存放比较结果的数据源，不设置则使用工作空间分析环境中的结果数据源。
	 * @param targetDatasetName
	 *            存放比较结果的数据集的名称。
	 * @return 合并运算结果的栅格数据集， true 值为 1，false 值为 0。
	 */
	public static DatasetGrid commonStatistics(DatasetGrid grid1,
			DatasetGrid[] grids, StatisticsCompareType compareType,
			boolean ignoreNoValue, Datasource targetDatasource,
			String targetDatasetName) {
		StatisticsAnalyst.checkLicense();
		Datasource datasource = targetDatasource;
		String datasetName = targetDatasetName;
		// Only the first grid is checked here; the elements of grids are checked later, after the
		// target name has passed.
		if ((grid1 == null) || (InternalHandle.getHandle(grid1) == 0)) {
			String info = InternalResource.loadString("statisticsGrid",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		if ((datasource == null) || (InternalHandle.getHandle(datasource) == 0)) {
			if ((StatisticsAnalyst.analystSetting == null)
					|| (StatisticsAnalyst.analystSetting.getOutputDatasource() == null)) {
				String info = InternalResource.loadString("targetDatasource",
						"Global_ArgumentNull",
						"spatialanalyst_resources");
				throw new NullPointerException(info);
			}
			datasource = StatisticsAnalyst.analystSetting.getOutputDatasource();
		}
		if (datasetName == null) {
			String info = InternalResource.loadString("targetDatasetName",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		// This overload uses the grid output prefix; "out_" plus "merge" becomes "out_merge".
		if ((StatisticsAnalyst.analystSetting != null)
				&& (StatisticsAnalyst.analystSetting.getGridOutputNamePrefix() != null)) {
			datasetName = StatisticsAnalyst.analystSetting
					.getGridOutputNamePrefix()
					+ datasetName;
		}
		DatasetGrid targetDataset = null;
		if (!datasource.getDatasets().isAvailableDatasetName(datasetName)) {
			String info = InternalResource.loadString("targetDatasetName",
					"GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(info);
		}
		// Builds an array of handles in the same order as grids. The first element with handle 0
		// throws IllegalArgumentException before the native call, and an empty grids array passes
		// as a zero-length handle array.
		long[] gridHandles = new long[grids.length];
		for (int i = 0; i < grids.length; i++) {
			long tempHandle = InternalHandle.getHandle(grids[i]);
			gridHandles[i] = tempHandle;
			if (tempHandle == 0) {
				String info = InternalResource.loadString("dataset",
						"Global_ArgumentNull",
						"spatialanalyst_resources");
				throw new IllegalArgumentException(info);
			}
		}

		long grid1Handle = InternalHandle.getHandle(grid1);
		long targetDatasourceHandle = InternalHandle.getHandle(datasource);
		long result = 0;
		result = StatisticsAnalystNative.jni_CommonStatistics2(grid1Handle,
				gridHandles, InternalEnum.getUGCValue(compareType),
				ignoreNoValue, targetDatasourceHandle, datasetName);
		if (result != 0) {
			targetDataset = InternalDatasetGrid.createInstance(result,
					datasource);
			InternalDatasets.add(datasource.getDatasets(), targetDataset);
		}
		return targetDataset;
	}

	/**
	 * 根据 NeighbourStatisticsParameter 类型的参数进行邻域统计分析。
	 * 
	 * @param parameter
	 *            邻域统计分析的参数对象。
	 * @return 栅格数据集，邻域统计结果。
	 */
	public static DatasetGrid neighbourStatistics(
			NeighbourStatisticsParameter parameter) {
		StatisticsAnalyst.checkLicense();
		// The native parameter object is created only after every argument check, so an early
		// throw leaves nothing to dispose.
		long parameterHandle = 0;
		if (parameter == null) {
			String info = InternalResource.loadString("parameter",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		// Here the default datasource is used only when getTargetDatasource() is null; a non-null
		// datasource is kept whatever its handle.
		Datasource datasource = parameter.getTargetDatasource();
		String datasetName = parameter.getTargetDatasetName();
		if (parameter.getSourceDataset() == null) {
			String info = InternalResource.loadString("SourceDataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		if (parameter.getTargetDatasource() == null) {
			if ((StatisticsAnalyst.analystSetting == null)
					|| (StatisticsAnalyst.analystSetting.getOutputDatasource() == null)) {
				String info = InternalResource.loadString("targetDatasource",
						"Global_ArgumentNull",
						"spatialanalyst_resources");
				throw new NullPointerException(info);
			}
			datasource = StatisticsAnalyst.analystSetting.getOutputDatasource();
		}
		if (datasetName == null) {
			String info = InternalResource.loadString("targetDatasetName",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		if ((StatisticsAnalyst.analystSetting != null)
				&& (StatisticsAnalyst.analystSetting.getGridOutputNamePrefix() != null)) {
			datasetName = StatisticsAnalyst.analystSetting
					.getGridOutputNamePrefix()
					+ datasetName;
		}
		DatasetGrid targetDataset = null;
		if (!datasource.getDatasets().isAvailableDatasetName(datasetName)) {
			String info = InternalResource.loadString("targetDatasetName",
					"GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(info);
		}
		// Copies the Java parameter into a new native parameter object: unit type and shape first,
		// then the size values for the matching shape.
		parameterHandle = NeighbourStatisticsParameterNative.jni_New();
		NeighbourStatisticsParameterNative.jni_SetUnitType(parameterHandle,
				InternalEnum.getUGCValue(parameter.getUnitType()));
		// The native shape code selects the branch and the subclass cast below: 1 rectangle, 2
		// circle, 3 annulus, 4 wedge.
		int shapeType = InternalEnum.getUGCValue(parameter.getShapeType());
		NeighbourStatisticsParameterNative.jni_SetShapeType(parameterHandle,
				shapeType);
		// 邻域大小上限：地理单位取范围短边的一半，栅格单位取行列数较小者的一半
		double radius_temp = Math.min(parameter.getSourceDataset().getBounds()
				.getHeight(), parameter.getSourceDataset().getBounds()
				.getWidth()) / 2;
		// rad is the cell-unit limit and uses integer division: 100 rows by 250 columns gives 50,
		// and 101 rows by 250 columns also gives 50.
		int radiusHeight = parameter.getSourceDataset().getHeight();
		int radiusWidth = parameter.getSourceDataset().getWidth();
		int rad = Math.min(radiusHeight, radiusWidth) / 2;
		switch (shapeType) {
		case 1:
			// The cast relies on the runtime parameter class matching the shape code; a different
			// subclass throws ClassCastException.
			NeighbourStatisticsRectangleParameter rparam = (NeighbourStatisticsRectangleParameter) parameter;
			// Cell units are compared with rad, all other units with the half short side of the
			// bounds. The test is strictly greater, so with rad 50 a width of 50 passes and 51
			// throws.
			if (rparam.getUnitType() == NeighbourUnitType.CELL) {
				if (rparam.getHeight() > rad || rparam.getWidth() > rad) {
					String info = InternalResource.loadString("parameter",
							"NeighbourhoodIsTooLarge",
							"spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			} else {
				if (rparam.getHeight() > radius_temp
						|| rparam.getWidth() > radius_temp) {
					String info = InternalResource.loadString("parameter",
							"NeighbourhoodIsTooLarge",
							"spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			}
			// The size is set only after both width and height pass the limit.
			NeighbourStatisticsParameterNative.jni_SetWidthHeight(
					parameterHandle, rparam.getWidth(), rparam.getHeight());
			break;
		case 2:
			NeighbourStatisticsCircleParameter cparam = (NeighbourStatisticsCircleParameter) parameter;
			if (cparam.getUnitType() == NeighbourUnitType.CELL) {
				// A circle radius equal to the limit is accepted; only a larger radius throws.
				if (cparam.getRadius() > rad) {
					String info = InternalResource.loadString("parameter",
							"NeighbourhoodIsTooLarge",
							"spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			} else {
				if (cparam.getRadius() > radius_temp) {
					String info = InternalResource.loadString("parameter",
							"NeighbourhoodIsTooLarge",
							"spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			}
			NeighbourStatisticsParameterNative.jni_SetRadius(parameterHandle,
					cparam.getRadius());
			break;
		case 3:
			NeighbourStatisticsAnnulusParameter aparam = (NeighbourStatisticsAnnulusParameter) parameter;
			if (aparam.getUnitType() == NeighbourUnitType.CELL) {
				// Both annulus radii are checked against the same limit; the order of inner and
				// outer radius is not checked here.
				if ((aparam.getInnerRadius() > rad)
						|| (aparam.getOuterRadius() > rad)) {
					String info = InternalResource.loadString("parameter",
							"NeighbourhoodIsTooLarge",
							"spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			} else {
				if ((aparam.getInnerRadius() > radius_temp)
						|| (aparam.getOuterRadius() > radius_temp)) {
					String info = InternalResource.loadString("parameter",
							"NeighbourhoodIsTooLarge",
							"spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			}
			NeighbourStatisticsParameterNative.jni_SetAnnulusRadius(
					parameterHandle, aparam.getInnerRadius(),
					aparam.getOuterRadius());
			break;
		case 4:
			// Only the wedge radius is limited; the start and end angles are passed to the native
			// side unchecked.
			NeighbourStatisticsWedgeParameter wparam = (NeighbourStatisticsWedgeParameter) parameter;
			if (wparam.getUnitType() == NeighbourUnitType.CELL) {
				if (wparam.getRadius() > rad) {
					String info = InternalResource.loadString("parameter",
							"NeighbourhoodIsTooLarge",
							"spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			} else {
				if (wparam.getRadius() > radius_temp) {
					String info = InternalResource.loadString("parameter",
							"NeighbourhoodIsTooLarge",
							"spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			}
			NeighbourStatisticsParameterNative.jni_SetRadius(parameterHandle,
					wparam.getRadius());
			NeighbourStatisticsParameterNative.jni_SetWedgeAngle(
					parameterHandle, wparam.getStartAngle(),
					wparam.getEndAngle());
			break;
		// For any other shape code no size is set; the unit type and shape are the only values the
		// native parameter receives.
		default:
			break;
		}

		long sourceDatasetHandle = InternalHandle.getHandle(parameter
				.getSourceDataset());
		long targetDatasourceHandle = InternalHandle.getHandle(datasource);
		int statisticsMode = InternalEnum.getUGCValue(parameter
				.getStatisticsMode());
		long result = 0;
		result = StatisticsAnalystNative.jni_NeighbourStatistics(sourceDatasetHandle,
				parameterHandle, statisticsMode, parameter.isIgnoreNoValue(),
				targetDatasourceHandle, datasetName);
		// The native parameter is disposed right after the analysis whatever the result, because
		// nothing uses it afterwards.
		NeighbourStatisticsParameterNative.jni_Dispose(parameterHandle);
		// As in the other grid methods, a zero handle returns null and registers nothing.
		if (result != 0) {
			targetDataset = InternalDatasetGrid.createInstance(result,
					datasource);
			InternalDatasets.add(datasource.getDatasets(), targetDataset);
		}
		return targetDataset;
	}

	/**
	 * 基于栅格数据的分区统计分析。
	 * 
	 * @param parameter
	 *            分区统计分析的参数对象。
	 * @return 分区统计分析的结果对象。
	 */
	public static ZonalStatisticsAnalystResult zonalStatisticsOnRasterValue(
			ZonalStatisticsAnalystParameter parameter) {
		StatisticsAnalyst.checkLicense();

		if (parameter == null) {
			String info = InternalResource.loadString("parameter",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		Datasource datasource = parameter.getTargetDatasource();
		// Falls back to the shared output datasource only when none is given; without one it
		// throws NullPointerException.
		if (parameter.getTargetDatasource() == null) {
			if ((StatisticsAnalyst.analystSetting == null)
					|| (StatisticsAnalyst.analystSetting.getOutputDatasource() == null)) {
				String info = InternalResource.loadString("targetDatasource",
						"Global_ArgumentNull",
						"spatialanalyst_resources");
				throw new NullPointerException(info);
			}
			datasource = StatisticsAnalyst.analystSetting.getOutputDatasource();
		}
		String datasetName = parameter.getTargetDatasetName();
		if (datasetName == null) {
			String info = InternalResource.loadString("targetDatasetName",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		// The grid output prefix also applies to the name of the result grid here; the target
		// table name is passed without a prefix.
		if ((StatisticsAnalyst.analystSetting != null)
				&& (StatisticsAnalyst.analystSetting.getGridOutputNamePrefix() != null)) {
			datasetName = StatisticsAnalyst.analystSetting
					.getGridOutputNamePrefix()
					+ datasetName;
		}
		if (!datasource.getDatasets().isAvailableDatasetName(datasetName)) {
			String info = InternalResource.loadString("targetDatasetName",
					"GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(info);
		}
		long zonalHandle = InternalHandle.getHandle(parameter.getZonalDataset());
		long valueHandle = InternalHandle.getHandle(parameter.getValueDataset());
		long targetDatasourceHandle = 0;
		if (datasource != null) {
			targetDatasourceHandle = InternalHandle.getHandle(datasource);
		}
		int statisticsMode = InternalEnum.getUGCValue(parameter
				.getStatisticsMode());
		// The same datasource handle is passed twice, for the result grid and for the result
		// table, so both outputs go to one datasource.
		long[] result = StatisticsAnalystNative.jni_ZonalStatisticsOnRasterValue(
				zonalHandle, parameter.getZonalFieldName(),
				valueHandle, statisticsMode, targetDatasourceHandle,
				datasetName, targetDatasourceHandle, parameter
						.getTargetTableName(), parameter.isIgnoreNoValue());
		ZonalStatisticsAnalystResult info = null;
		// The native side must return exactly two handles, the grid in [0] and the vector table in
		// [1]. Any other length, or null, returns null and registers neither.
		if (null != result && result.length == 2) {
			DatasetGrid resultGrid = null;
			resultGrid = InternalDatasetGrid.createInstance(result[0],
					datasource);
			// Each dataset is added to the collection before the next one is wrapped, and the
			// result object holds both.
			InternalDatasets.add(datasource.getDatasets(), resultGrid);
			DatasetVector resultVector = null;
			resultVector = InternalDatasetVector.createInstance(result[1],
					datasource);
			InternalDatasets.add(datasource.getDatasets(), resultVector);
			info = new ZonalStatisticsAnalystResult(resultGrid, resultVector);
		}
		return info;
	}

	private static boolean zonalVectorStatistics(
			ZonalStatisticsAnalystParameter parameter) {
		// Unlike the public methods, this has no fallback to the shared setting and puts no prefix
		// on the name; a null target datasource always throws.
		StatisticsAnalyst.checkLicense();
		if (parameter == null) {
			String info = InternalResource.loadString("parameter",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		if (parameter.getTargetDatasource() == null) {
			String info = InternalResource.loadString("TargetDatasource",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
		// The name is checked as given, so a name that is taken or invalid throws
		// IllegalArgumentException.
		boolean newFlag = parameter.getTargetDatasource().getDatasets()
				.isAvailableDatasetName(parameter.getTargetDatasetName());
		if (!newFlag) {
			String info = InternalResource.loadString("TargetDatasetName",
					"GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(info);
		}
		long zonalHandle = InternalHandle
				.getHandle(parameter.getZonalDataset());
		long valueHandle = InternalHandle
				.getHandle(parameter.getValueDataset());
		// The pixel format and statistics mode are sent as native integer codes.
		int pixelFormat = InternalEnum.getUGCValue(parameter.getPixelFormat());
		int statisticsMode = InternalEnum.getUGCValue(parameter
				.getStatisticsMode());
		// The native boolean is returned unchanged.
		return StatisticsAnalystNative
				.jni_ZonalStatisticVectorOnVector(zonalHandle,
						parameter.getZonalFieldName(), null,
						valueHandle, null, 0, pixelFormat, statisticsMode);
	}

	private static void checkLicense() {
		int returnValue = -1;
		// Locks the shared license object so that concurrent analyses never call verify() at the
		// same time.
		synchronized (StatisticsAnalyst.license) {
			returnValue = StatisticsAnalyst.license.verify();
		}
		// Any non-zero verify code throws IllegalStateException with the message License gives for
		// that code; 0 lets the call go on.
		if (returnValue != 0) {
			String info = com.torrerio.License.getErrorMessage(returnValue);
			throw new IllegalStateException(info);
		}
	}

	/**
	 * 添加分析过程的进度条事件处理器。
	 * 
	 * @param listener
	 *            要添加的事件处理器。
	 */
	public static synchronized void addSteppedListener(SteppedListener listener) {
		// The list is created on the first add. The method is synchronized on the class, so two
		// first adds cannot each create a list.
		if (StatisticsAnalyst.steppedListeners == null) {
			StatisticsAnalyst.steppedListeners = new java.util.Vector();
		}
		// Duplicates are ignored by Vector.contains, which compares with equals, so a listener
		// added twice is notified once per event.
		if (!StatisticsAnalyst.steppedListeners.contains(listener)) {
			StatisticsAnalyst.steppedListeners.add(listener);
		}
	}

	/**
	 * 移除分析过程的进度条事件处理器。
	 * 
	 * @param listener
	 *            要移除的事件处理器。
	 */
	public static synchronized void removeSteppedListener(
			SteppedListener listener) {
		// Removing a listener that was never added, or removing before any add, does nothing.
		if (StatisticsAnalyst.steppedListeners != null) {
			if (StatisticsAnalyst.steppedListeners.contains(listener)) {
				StatisticsAnalyst.steppedListeners.remove(listener);
			}
		}
	}

	/**
	 * The loop walks a copy of the list, so a listener removed during dispatch causes no index
	 * error.
	 */
	protected static void fireStepped(SteppedEvent evt) {
		if (StatisticsAnalyst.steppedListeners != null) {
			java.util.Vector listeners = (java.util.Vector) StatisticsAnalyst.steppedListeners.clone();
			// Listeners are notified in the order they were added, and all of them share one
			// event, so a cancel set by an earlier listener is seen by later ones.
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(evt);
			}
		}
	}

	/**
	 * Entry point for native progress reports. info refers to native memory that holds the cancel
	 * flag read and written around the dispatch.
	 */
	static void steppedCallBack(int percent, long sender, String title,
			String message, long info) {
		String name = "StatisticsAnalyst";
		InternalToolkitSpatialAnalyst.getHandleBooleanValue(info);
		// A new plain Object is the event source on every call; the name "StatisticsAnalyst" is
		// what identifies the origin to listeners.
		Object objSender = new Object();
		SteppedEvent evt = new SteppedEvent(objSender, percent, sender, title,
				message, name);
		fireStepped(evt);
		// The event's cancel flag is written back after every listener has run. Its final value is
		// what the native side sees, so a later listener can undo an earlier cancel.
		InternalToolkitSpatialAnalyst.setHandleBooleanValue(info, evt
				.getCancel());
	}
}
