/*
 * Runs terrain visibility analyses over elevation grids by turning points into flat x, y, z double
 * arrays and passing them, with native dataset handles, to VisibilityAnalystNative. Each public
 * analysis first verifies the shared license and then validates the grid. Calls that produce
 * datasets also resolve the output datasource and prefixed name from the static analyst setting
 * before the native call. Returned native handles are wrapped as Java datasets or geometries, and
 * datasets are registered with their target datasource; a zero handle yields null. Progress from
 * native code comes back through steppedCallBack, which sends events to the static listener list
 * and writes the cancel state back.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoLine;
import com.torrerio.License;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p>
 * 通视分析类。
 * </p>
 * <p>
 * 该类提供两点通视分析、两点间通视线计算、多点与多点间通视分析、视域分析以及雷达遮蔽角分析等方法。
 * </p>
 * <p>
 * 可通过 {@link #setAnalystSetting} 设置的 <code>GridAnalystSetting</code> 指定结果数据源、结果数据集名称前缀以及是否显示进度。
 * </p>
 */
public class VisibilityAnalyst {
	// 通视侦听器集合
	private static transient Vector steppedListeners;
	/**
	 * 用于验证当前调用者是否有对应产品的使用权限
	 */
	private static License license = InternalToolkitSpatialAnalyst.verifyLicense(InternalToolkitSpatialAnalyst
			.managerProducts(InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()));

	/**
	 * Private, so callers reach the class only through its static members, whose state is shared
	 * by every caller.
	 */
	private VisibilityAnalyst() {
		analystSetting = null;
	}

	/**
	 * Process-wide settings read by the methods that produce datasets. A non-null output
	 * datasource replaces a missing target, the grid or vector name prefix is put in front of the
	 * requested name, and the show-progress flag is passed to the viewshed calls. Null means none
	 * of these apply.
	 */
	private static GridAnalystSetting analystSetting;

	/**
	 * 返回通视分析使用的栅格分析环境设置，未设置时为 null。
	 */
	public static GridAnalystSetting getAnalystSetting() {
		// Returns the internal instance itself, so changes made through its setters affect every
		// later analysis call.
		return analystSetting;
	}

	/**
	 * 设置通视分析使用的栅格分析环境。传入 null 时清除设置，否则复制传入设置的各项属性。
	 */
	public static void setAnalystSetting(GridAnalystSetting setting) {
		// Null clears the shared setting, after which the methods fall back to the grid's own
		// datasource and unprefixed names.
		if (setting == null) {
			analystSetting = null;
		} else {
			// The first non-null setting creates an internal instance, and later calls overwrite
			// its properties one by one. The caller's object itself is not stored.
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
	 * <p>
	 * 根据单个起点和终点判断两点是否通视。
	 * </p>
	 * 
	 * @param grid
	 *            待分析的地形数据集，一般为地形高程格网。
	 * @param startPoint
	 *            视线分析的起始点。
	 * @param endPoint
	 *            视线分析的终点。
	 * @return 两点通视分析结果。
	 */
	public static VisibleResult isVisible(DatasetGrid grid, Point3D startPoint, Point3D endPoint) {

		// The license check runs before any argument check, so an unlicensed call fails with
		// IllegalStateException even when the arguments are also invalid.
		checkLicense();

		// A grid with native handle 0 is treated like a null grid and raises NullPointerException.
		if (grid == null || InternalHandle.getHandle(grid) == 0) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long handle = InternalHandle.getHandle(grid);

		// Points travel to native code as x, y, z triples. The remaining arrays are outputs sized
		// for exactly one point pair, which the native call fills in.
		double[] startPoint3D = new double[3];
		double[] endPoint3D = new double[3];
		boolean[] visible = new boolean[1];
		// Slot 0 receives the from-point index and slot 1 the to-point index.
		int[] arrIndex = new int[2];
		double[] barrierPoint3D = new double[3];
		double[] barrierAlterHeight = new double[1];
		// A null startPoint or endPoint fails here with NullPointerException, after the license
		// and grid checks have passed.
		startPoint3D[0] = startPoint.getX();
		startPoint3D[1] = startPoint.getY();
		startPoint3D[2] = startPoint.getZ();
		endPoint3D[0] = endPoint.getX();
		endPoint3D[1] = endPoint.getY();
		endPoint3D[2] = endPoint.getZ();
		VisibilityAnalystNative.jni_IsVisible(handle, startPoint3D, endPoint3D, visible, arrIndex, barrierPoint3D,
				barrierAlterHeight);

		// The barrier point is built from whatever the native call wrote. Java arrays start at
		// zero, so an unwritten barrier slot reads as (0, 0, 0).
		Point3D barrierPoint = new Point3D();
		barrierPoint.setX(barrierPoint3D[0]);
		barrierPoint.setY(barrierPoint3D[1]);
		barrierPoint.setZ(barrierPoint3D[2]);
		return new VisibleResult(visible[0], arrIndex[0], arrIndex[1], barrierPoint, barrierAlterHeight[0]);
	}

	/**
	 * 计算两点间的通视线，并将结果保存到新建的矢量数据集中。
	 */
	private static DatasetVector lineOfSightDataset(DatasetGrid grid, Point3D startPoint, Point3D endPoint,
			Datasource targetDatasource, String targetDatasetName) {
		checkLicense();

		if (grid == null || InternalHandle.getHandle(grid) == 0) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// Resolves the output datasource: an explicit datasource with a live handle wins, then the
		// setting's output datasource, then the datasource that holds the source grid.
		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
			if (analystSetting != null && analystSetting.getOutputDatasource() != null) {
				targetDatasource = analystSetting.getOutputDatasource();
			} else {
				targetDatasource = grid.getDatasource();
			}
		}
		// Checked again after the fallback because the chosen datasource, such as the one from the
		// setting, can itself have a 0 handle. This case raises IllegalArgumentException rather
		// than NullPointerException.
		if (InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == targetDatasetName) {
			String message = InternalResource
					.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// The vector prefix is applied before the availability check, so the check covers the
		// final name: with prefix "vis_" and name "line", the dataset is checked and created as
		// "vis_line".
		if (null != analystSetting && null != analystSetting.getVectorOutputNamePrefix()) {
			targetDatasetName = analystSetting.getVectorOutputNamePrefix() + targetDatasetName;
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);

		}

		long handle = InternalHandle.getHandle(grid);
		long targetHandle = InternalHandle.getHandle(targetDatasource);
		long datasetHandle = 0l;

		double[] startPoint3D = new double[3];
		double[] endPoint3D = new double[3];

		startPoint3D[0] = startPoint.getX();
		startPoint3D[1] = startPoint.getY();
		startPoint3D[2] = startPoint.getZ();
		endPoint3D[0] = endPoint.getX();
		endPoint3D[1] = endPoint.getY();
		endPoint3D[2] = endPoint.getZ();

		// Native code creates the dataset in the target datasource and returns its handle; 0 is
		// treated as no result.
		datasetHandle = VisibilityAnalystNative.jni_LineOfSight(handle, startPoint3D, endPoint3D, targetHandle,
				targetDatasetName);

		DatasetVector datasetvector = null;
		// A non-zero handle is wrapped and added to the datasource's dataset collection so the new
		// dataset appears there; a 0 handle makes the method return null.
		if (datasetHandle != 0) {
			datasetvector = InternalDatasetVector.createInstance(datasetHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetvector);
		}

		return datasetvector;
	}

	/**
	 * 计算两点间的通视线，返回通视线几何对象数组。
	 */
	public static GeoLine[] lineOfSight(DatasetGrid grid, Point3D startPoint, Point3D endPoint) {
		checkLicense();

		if (grid == null || InternalHandle.getHandle(grid) == 0) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		long handle = InternalHandle.getHandle(grid);

		double[] startPoint3D = new double[3];
		double[] endPoint3D = new double[3];

		startPoint3D[0] = startPoint.getX();
		startPoint3D[1] = startPoint.getY();
		startPoint3D[2] = startPoint.getZ();
		endPoint3D[0] = endPoint.getX();
		endPoint3D[1] = endPoint.getY();
		endPoint3D[2] = endPoint.getZ();

		// Native code returns one handle per line geometry. Each handle is wrapped and cast to
		// GeoLine in the returned order, and an empty handle array gives an empty result.
		long[] lineHandles = VisibilityAnalystNative.jni_LineOfSightGeoLine(handle, startPoint3D, endPoint3D);
		GeoLine[] geolines = new GeoLine[lineHandles.length];
		for (int i = 0; i < geolines.length; i++) {
			geolines[i] = (GeoLine) InternalGeometry.createInstance(lineHandles[i]);

		}

		return geolines;
	}

	/**
	 * <p>
	 * 判断多个起点和多个终点两两之间是否通视。
	 * </p>
	 * <p>
	 * 注意：结果数组包含所有起点与终点的组合，即长度为起点数与终点数之积。
	 * </p>
	 * 
	 * @param grid
	 *            待分析的地形数据集，一般为地形高程格网。
	 * @param startPoints
	 *            多个观察点。
	 * @param endPoints
	 *            多个目标点。
	 * @return 两点通视分析结果数组。
	 */
	public static VisibleResult[] isVisible(DatasetGrid grid, Point3Ds startPoints, Point3Ds endPoints) {

		checkLicense();

		if (grid == null || InternalHandle.getHandle(grid) == 0) {

			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);

		}

		long handle = InternalHandle.getHandle(grid);
		// Points are flattened as consecutive triples: point i occupies slots 3i, 3i+1 and 3i+2.
		double[] startPoint3D = new double[startPoints.getCount() * 3];
		double[] endPoint3D = new double[endPoints.getCount() * 3];

		for (int i = 0; i < startPoints.getCount(); i++) {
			startPoint3D[3 * i] = startPoints.getItem(i).getX();
			startPoint3D[3 * i + 1] = startPoints.getItem(i).getY();
			startPoint3D[3 * i + 2] = startPoints.getItem(i).getZ();

		}

		for (int j = 0; j < endPoints.getCount(); j++) {
			endPoint3D[3 * j] = endPoints.getItem(j).getX();
			endPoint3D[3 * j + 1] = endPoints.getItem(j).getY();
			endPoint3D[3 * j + 2] = endPoints.getItem(j).getZ();
		}
		// There is one result per start/end combination. With 2 start points and 3 end points,
		// length is 6, so arrIndex gets 12 slots, barrierPoint3D gets 18, and visible and
		// barrierAlterHeight get 6 each. Empty point lists give length 0 and an empty result
		// array.
		int length = startPoints.getCount() * endPoints.getCount();
		boolean[] visible = new boolean[length];
		int[] arrIndex = new int[length * 2];
		double[] barrierPoint3D = new double[length * 3];
		double[] barrierAlterHeight = new double[length];

		// Uses the same native entry as the single-pair overload; only the array sizes differ.
		VisibilityAnalystNative.jni_IsVisible(handle, startPoint3D, endPoint3D, visible, arrIndex, barrierPoint3D,
				barrierAlterHeight);

		// Result i reads its index pair from slots 2i and 2i+1 and its barrier point from slots 3i
		// to 3i+2. The stored indices, not the position i, identify which start and end point the
		// result belongs to.
		VisibleResult[] result = new VisibleResult[length];
		for (int i = 0; i < length; i++) {
			Point3D barrierPoint = new Point3D();
			barrierPoint.setX(barrierPoint3D[3 * i]);
			barrierPoint.setY(barrierPoint3D[3 * i + 1]);
			barrierPoint.setZ(barrierPoint3D[3 * i + 2]);

			result[i] = new VisibleResult(visible[i], arrIndex[2 * i], arrIndex[2 * i + 1], barrierPoint,
					barrierAlterHeight[i]);

		}
		return result;
	}

	/**
	 * 计算单个视点的视域。根据视点、水平视角、垂直视角和分析半径计算可视范围，结果保存为新建的栅格数据集。
	 */
	public static DatasetGrid calculateViewShed(DatasetGrid grid, Point3D viewPoint, double horizontalAngle,
			double verticalAngle, double radius, Datasource targetDatasource, String targetDatasetName) {
		checkLicense();

		if (grid == null || InternalHandle.getHandle(grid) == 0) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
			if (analystSetting != null && analystSetting.getOutputDatasource() != null) {
				targetDatasource = analystSetting.getOutputDatasource();
			} else {
				targetDatasource = grid.getDatasource();
			}
		}
		if (InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == targetDatasetName) {
			String message = InternalResource
					.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Grid results take the grid output prefix, whereas lineOfSightDataset uses the vector
		// prefix.
		if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
			targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// Progress display is off unless the shared setting turns it on.
		boolean showProgress = false;

		if (null != analystSetting) {
			showProgress = analystSetting.isShowProgress();
		}
		long handle = InternalHandle.getHandle(grid);
		long targetHandle = InternalHandle.getHandle(targetDatasource);

		double[] viewPoint3D = new double[3];

		long datasetHandle = 0l;

		viewPoint3D[0] = viewPoint.getX();
		viewPoint3D[1] = viewPoint.getY();
		viewPoint3D[2] = viewPoint.getZ();

		// Native code builds the viewshed grid inside the target datasource. A 0 handle means
		// nothing was created, and null is returned.
		datasetHandle = VisibilityAnalystNative.jni_CalculateViewShed(handle, viewPoint3D, horizontalAngle,
				verticalAngle, radius, targetHandle, targetDatasetName, showProgress);

		DatasetGrid datasetgrid = null;
		if (datasetHandle != 0) {
			datasetgrid = InternalDatasetGrid.createInstance(datasetHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetgrid);
		}

		return datasetgrid;
	}

	/**
	 * 计算多个视点的视域。根据各视点的水平视角、垂直视角和分析半径计算可视范围，按指定的视域类型合并，结果保存为新建的栅格数据集。
	 */
	public static DatasetGrid calculateViewShed(DatasetGrid grid, Point3Ds viewPoints, double[] horizontalAngles,
			double[] verticalAngles, double[] radii, Datasource targetDatasource, String targetDatasetName,
			ViewShedType type) {

		checkLicense();

		if (grid == null || InternalHandle.getHandle(grid) == 0) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
			if (analystSetting != null && analystSetting.getOutputDatasource() != null) {
				targetDatasource = analystSetting.getOutputDatasource();
			} else {
				targetDatasource = grid.getDatasource();
			}
		}
		if (InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == targetDatasetName) {
			String message = InternalResource
					.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
			targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		boolean showProgress = false;

		if (null != analystSetting) {
			showProgress = analystSetting.isShowProgress();
		}
		long handle = InternalHandle.getHandle(grid);
		long targetHandle = InternalHandle.getHandle(targetDatasource);

		// All view points are flattened into one triple array. The angle and radius arrays are
		// passed through as given, with no length check in this method.
		double[] viewPoint3D = new double[viewPoints.getCount() * 3];
		long datasetHandle = 0l;
		for (int i = 0; i < viewPoints.getCount(); i++) {
			viewPoint3D[3 * i] = viewPoints.getItem(i).getX();
			viewPoint3D[3 * i + 1] = viewPoints.getItem(i).getY();
			viewPoint3D[3 * i + 2] = viewPoints.getItem(i).getZ();

		}

		// type.value() converts the enum to the integer the native call takes; a null type throws
		// NullPointerException here, after every argument check has passed.
		datasetHandle = VisibilityAnalystNative.jni_CalculateViewShed2(handle, viewPoint3D, horizontalAngles,
				verticalAngles, radii, targetHandle, targetDatasetName, type.value(), showProgress);

		DatasetGrid datasetgrid = null;
		if (datasetHandle != 0) {
			// As with the single-point viewshed, the new grid is registered in the target
			// datasource's collection.
			datasetgrid = InternalDatasetGrid.createInstance(datasetHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetgrid);
		}
		return datasetgrid;
	}

	/**
	 * <p>
	 * 添加进度侦听器。
	 * </p>
	 * <p>
	 * 同一侦听器只会被添加一次。
	 * </p>
	 */
	public synchronized static void addSteppedListener(SteppedListener steppedListener) {
		// The list is created on the first add. Add and remove both synchronize on the class, so
		// the null check and the contains-then-add pair run as one step.
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}

		// contains compares with equals, so adding the same listener twice registers it once and
		// it is notified once per event.
		if (!steppedListeners.contains(steppedListener)) {
			steppedListeners.add(steppedListener);
		}
	}

	/**
	 * <p>
	 * 移除进度侦听器。
	 * </p>
	 */
	public synchronized static void removeSteppedListener(SteppedListener steppedListener) {
		// Removing a listener that was never added, or calling this before any add, does nothing.
		if (steppedListeners != null) {
			if (steppedListeners.contains(steppedListener)) {
				steppedListeners.remove(steppedListener);
			}
		}
	}

	/**
	 * 将进度事件依次通知给所有已添加的侦听器。
	 */
	protected static void fireStepped(SteppedEvent e) {
		if (steppedListeners != null) {
			// This copies the Vector without the class lock.
			Vector tempListeners = (Vector) steppedListeners.clone();
			int count = tempListeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) tempListeners.elementAt(i)).stepped(e);
			}
		}
	}

	/**
	 * 供本地代码调用的进度回调：触发进度事件，并将侦听器设置的取消状态写回句柄。
	 */
	static void steppedCallBack(int percent, long currentCount, String message, String typeName, long cancelHandle) {
		// Events raised here carry the type "VisibilityAnalyst" and a new Object as their source.
		String type = "VisibilityAnalyst";
		InternalToolkitSpatialAnalyst.getHandleBooleanValue(cancelHandle);
		Object source = new Object();
		SteppedEvent steppedEvent = new SteppedEvent(source, percent, currentCount, message, typeName, type);
		fireStepped(steppedEvent);
		// After every listener has run, the event's cancel state is written back through
		// cancelHandle so the native side can read it.
		InternalToolkitSpatialAnalyst.setHandleBooleanValue(cancelHandle, steppedEvent.getCancel());
	}

	private static void checkLicense() {
		int type = -1;
		// verify runs under a lock on the shared license object, so concurrent analyses never call
		// it at the same time.
		synchronized (license) {
			type = license.verify();
		}
		// A result of 0 means the license check passed; any other code is turned into its message
		// and thrown as IllegalStateException.
		if (type != 0) {
			String message = com.torrerio.License.getErrorMessage(type);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * <p>
	 * 根据给定的视点及视线参数进行雷达遮蔽角分析，并将计算结果输出到新创建的矢量数据集中。
	 * </p>
	 * 
	 * @param grid
	 *            用于雷达遮蔽角分析的格网数据集，即地形数据集。
	 * @param viewPoint
	 *            视点坐标，其 Z 值必须大于 0。
	 * @param horizontalAngle
	 *            水平视角。
	 * @param verticalAngle
	 *            垂直视角。
	 * @param radius
	 *            分析半径。
	 * @param targetDatasource
	 *            存放结果矢量数据集的数据源。
	 * @param targetDatasetName
	 *            新生成的矢量数据集的名称。
	 * @param interval
	 *            生成扇区的角度间隔，必须大于 0。
	 * @return 创建的矢量数据集对象。
	 */
	public static DatasetVector radarShieldAngle(DatasetGrid grid, Point3D viewPoint, double horizontalAngle,
			double verticalAngle, double radius, Datasource targetDatasource, String targetDatasetName, double interval) {

		checkLicense();

		// Checks run in this order: view point height, interval, grid, then target. A null
		// viewPoint throws NullPointerException at this read, and a z of exactly 0 is rejected
		// like a negative one.
		if (viewPoint.z <= 0) {
			String message = InternalResource.loadString("viewPoint", "Global_ShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// An interval of 0 or less is rejected before native code runs.
		if (interval <= 0) {
			String message = InternalResource.loadString("interval", "Global_ShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (grid == null || InternalHandle.getHandle(grid) == 0) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// Uses the same target fallback as the other dataset-producing methods: explicit
		// datasource, then the setting's output datasource, then the grid's own datasource.
		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
			if (analystSetting != null && analystSetting.getOutputDatasource() != null) {
				targetDatasource = analystSetting.getOutputDatasource();
			} else {
				targetDatasource = grid.getDatasource();
			}
		}
		if (InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == targetDatasetName) {
			String message = InternalResource
					.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
			targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);

		}

		long handle = InternalHandle.getHandle(grid);
		long targetHandle = InternalHandle.getHandle(targetDatasource);

		double[] viewPoint3D = new double[3];

		long datasetHandle = 0l;

		viewPoint3D[0] = viewPoint.getX();
		viewPoint3D[1] = viewPoint.getY();
		viewPoint3D[2] = viewPoint.getZ();

		// Returns the handle of the new vector dataset, or 0 when none was created, in which case
		// null is returned.
		datasetHandle = VisibilityAnalystNative.jni_RadarShieldAngle(handle, viewPoint3D, horizontalAngle, verticalAngle,
				radius, targetHandle, targetDatasetName, interval);

		DatasetVector datasetvector = null;
		if (datasetHandle != 0) {
			datasetvector = InternalDatasetVector.createInstance(datasetHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetvector);
		}

		return datasetvector;
	}

	/**
	 * <p>
	 * 根据给定的视点及视线参数，对多个格网数据集进行雷达遮蔽角分析，并将计算结果输出到新创建的矢量数据集中。
	 * </p>
	 * @param grids
	 *            用于雷达遮蔽角分析的格网数据集数组，至少包含两个数据集。
	 * @param viewPoint
	 *            视点坐标，其 Z 值必须大于 0。
	 * @param horizontalAngle
	 *            水平视角。
	 * @param verticalAngle
	 *            垂直视角。
	 * @param radius
	 *            分析半径。
	 * @param targetDatasource
	 *            存放结果矢量数据集的数据源。
	 * @param targetDatasetName
	 *            新生成的矢量数据集的名称。
	 * @param interval
	 *            生成扇区的角度间隔，必须大于 0。
	 * @return 创建的矢量数据集对象。
	 */
	public static DatasetVector radarShieldAngle(DatasetGrid grids[], Point3D viewPoint, double horizontalAngle,
			double verticalAngle, double radius, Datasource targetDatasource, String targetDatasetName, double interval) {

		checkLicense();

		if (viewPoint.z <= 0) {
			String message = InternalResource.loadString("viewPoint", "Global_ShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (interval <= 0) {
			String message = InternalResource.loadString("interval", "Global_ShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (grids == null) {
			String message = InternalResource.loadString("sourceDatasets", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// At least two grids are required; an array of length 0 or 1 raises
		// IllegalArgumentException.
		if (grids.length < 2) {
			String message = InternalResource.loadString("sourceDatasets", "DatasetsCountLessThanTwo",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// Handles are collected in array order while each element is checked, so any null or
		// 0-handle grid stops the call before native code runs.
		long[] handles = new long[grids.length];
		for (int i = 0; i < grids.length; i++) {
			if (grids[i] == null || InternalHandle.getHandle(grids[i]) == 0) {
				String message = InternalResource.loadString("sourceDatasets", "Global_ArgumentNull",
						"spatialanalyst_resources");
				throw new NullPointerException(message);
			} else {
				handles[i] = InternalHandle.getHandle(grids[i]);
			}
		}

		// Unlike the single-grid overload, this one has no fallback: a missing or 0-handle target
		// datasource raises NullPointerException, and the setting's output datasource is not
		// consulted.
		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (null == targetDatasetName) {
			String message = InternalResource
					.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
			targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long targetHandle = InternalHandle.getHandle(targetDatasource);

		double[] viewPoint3D = new double[3];

		long datasetHandle = 0l;

		viewPoint3D[0] = viewPoint.getX();
		viewPoint3D[1] = viewPoint.getY();
		viewPoint3D[2] = viewPoint.getZ();

		// The grid handles are passed as one array in the caller's order, together with the single
		// view point.
		datasetHandle = VisibilityAnalystNative.jni_RadarShieldAngleArr(handles, viewPoint3D, horizontalAngle,
				verticalAngle, radius, targetHandle, targetDatasetName, interval);

		DatasetVector datasetvector = null;
		if (datasetHandle != 0) {
			datasetvector = InternalDatasetVector.createInstance(datasetHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetvector);
		}

		return datasetvector;
	}

}
