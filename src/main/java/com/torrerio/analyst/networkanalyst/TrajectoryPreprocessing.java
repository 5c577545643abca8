/*
 * Wraps a native trajectory-preprocessing object behind a handle. The constructor creates it, the
 * setters push measurement error, sharp angle, redundant-point removal, coordinate system and
 * valid region into it, and dispose frees it. After dispose, every handle-checked method throws
 * IllegalStateException. Rectifying a point array flattens the points into parallel coordinate and
 * time arrays, runs the native correction, then reads the changed points and the changed and
 * removed indexes back into a TrajectoryPreprocessingResult. The dataset overload fills a new
 * dataset built from the source's template, and the static splitTrack cuts one track into segments
 * by time gaps without needing an instance.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldType;
import com.torrerio.data.Point2D;
import com.torrerio.data.PrjCoordSys;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 轨迹数据预处理类，该类支持单条根轨迹数据的预处理。包括轨迹数据的坐标数据的纠正。能够根据时间对轨迹数据进行分段。
 * </p>
 */
public class TrajectoryPreprocessing extends InternalHandleDisposable {
	/**
	 * Java-side copies of the last valid region and coordinate system that were set. The native
	 * object receives only their handles, and the getters return these fields rather than reading
	 * native state.
	 */
	private DatasetVector validRegion = null;
	private PrjCoordSys prjCoordSys = null;

	/**
	 * 建立一个新的轨迹数据处理对象。
	 */
	public TrajectoryPreprocessing() {
		// A zero result means native creation failed, and in that case no handle is set here.
		long result = TrajectoryPreprocessingNative.jni_New();

		if (result != 0) {
			setHandle(result, true);
		}
	}

	@Override
	public void dispose() {
		// Deleting only a non-zero handle lets dispose run twice. Resetting to 0 afterwards makes
		// the later handle checks throw instead of passing a freed handle to native code.
		if (getHandle() != 0) {
			TrajectoryPreprocessingNative.jni_Delete(getHandle());
		}

		setHandle(0);
	}

	/**
	 * 设置测量误差值，必须大于0。
	 * 
	 * @param error
	 *            测量误差值。
	 * @return 当前对象。
	 */
	public TrajectoryPreprocessing setMeasurementError(double error) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setInterval()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		// Zero and negative values are rejected before reaching native code; for example, 0.0
		// throws IllegalArgumentException while 5.0 is passed on.
		if (error > 0) {
			TrajectoryPreprocessingNative.jni_SetMeasurementError(getHandle(), error);

			return this;
		} else {
			String message = InternalResource.loadString("interval", "MustBeGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * 返回测量误差值。
	 * 
	 * @return 测量误差值。
	 */
	public double getMeasurementError() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMeasurementError()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		return TrajectoryPreprocessingNative.jni_GetMeasurementError(getHandle());
	}

	/**
	 * 设置坐标系。
	 * 
	 * @param coordSys
	 *            坐标系。
	 * @return 当前对象。
	 */
	public TrajectoryPreprocessing setPrjCoordSys(PrjCoordSys coordSys) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setPrjCoordSys()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Null is rejected, and so is a coordinate system whose own handle is 0, since only that
		// handle reaches native code.
		if (coordSys == null) {
			String message = InternalResource.loadString("prjCoordSys", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}
		if (InternalHandle.getHandle(coordSys) == 0) {
			String message = InternalResource.loadString("prjCoordSys",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// The field is set just before the native call with the same object, so getPrjCoordSys
		// returns what was last sent.
		prjCoordSys = coordSys;

		TrajectoryPreprocessingNative.jni_SetPrjCoordSys(getHandle(), InternalHandle.getHandle(coordSys));

		return this;
	}

	/**
	 * 获取坐标系 获取设置的坐标系。
	 * 
	 * @return 坐标系。
	 */
	public PrjCoordSys getPrjCoordSys() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setPrjCoordSys()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Returns the object stored by setPrjCoordSys, or null if none was set; the native side is
		// not read.
		return this.prjCoordSys;
	}

	/**
	 * 设置数据规则范围 设置纠正时验证点是否在规则范围之内的数据集，该数据集必须为面数据集。传入 null 则清除。
	 * 
	 * @param datasetValidRegion
	 *            有效区域数据集。
	 * @return 当前对象。
	 */
	public TrajectoryPreprocessing setValidRegion(DatasetVector datasetValidRegion) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setValidRegion()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		// Null clears the region by passing handle 0 to native code. A non-null dataset must still
		// have a live handle and be of type REGION.
		if (datasetValidRegion != null) {
			if (InternalHandle.getHandle(datasetValidRegion) == 0) {
				String message = InternalResource.loadString("datasetValidRegion",
						"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}

			if (datasetValidRegion.getType() != DatasetType.REGION) {
				String message = InternalResource.loadString("datasetValidRegion", "DatasetTypeMustBeRegion",
						"networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}

			TrajectoryPreprocessingNative.jni_SetValidRegion(getHandle(), InternalHandle.getHandle(datasetValidRegion));
		} else {
			TrajectoryPreprocessingNative.jni_SetValidRegion(getHandle(), 0);
		}

		// Stored after the native call, including null, so getValidRegion reflects the last setter
		// call that got this far.
		this.validRegion = datasetValidRegion;

		return this;
	}

	/**
	 * 获取数据规则范围
	 * 
	 * @return 有效区域数据集。
	 */
	public DatasetVector getValidRegion() {
		// Reads only the Java-side field, so unlike the other getters it makes no handle check and
		// still answers after dispose.
		return this.validRegion;
	}

	/**
	 * 设置锐角 纠正时所给定的锐角的角度。
	 * 
	 * @param sharpAngle
	 *            锐角的角度。
	 * @return 当前对象。
	 */
	public TrajectoryPreprocessing setSharpAngle(double sharpAngle) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSharpAngle()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		// The angle goes to native code as given, with no range check on the Java side.
		TrajectoryPreprocessingNative.jni_SetSharpAngle(getHandle(), sharpAngle);

		return this;
	}

	/**
	 * 返回锐角的角度值。
	 * 
	 * @return 锐角的角度值。
	 */
	public double getSharpAngle() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSharpAngle()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		return TrajectoryPreprocessingNative.jni_GetSharpAngle(getHandle());
	}

	/**
	 * 设置是否剔除冗余点
	 * 
	 * @param remove
	 *            如果设置为true，则在纠正时剔除冗余点。
	 * @return 当前对象。
	 */
	public TrajectoryPreprocessing setRemoveRedundantPoints(boolean remove) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setRemoveRedundantPoints()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		TrajectoryPreprocessingNative.jni_SetRemoveRedundantPoints(getHandle(), remove);

		return this;
	}

	/**
	 * 返回是否剔除冗余点。
	 * 
	 * @return 如果剔除冗余点，则返回true ，否则返回false。
	 */
	public boolean isRemoveRedundantPoints() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isRemoveRedundantPoints()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		return TrajectoryPreprocessingNative.jni_IsRemoveRedundantPoints(getHandle());
	}

	/**
	 * 纠正数据
	 * 
	 * @param points
	 *            轨迹点，至少三个。
	 * @return 纠正结果，纠正失败时返回 null。
	 */
	public TrajectoryPreprocessingResult rectify(TrackPoint[] points) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("rectity", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (points == null) {
			String message = InternalResource.loadString("points", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// At least three points are required, so two or fewer throw IllegalArgumentException
		// before any native work.
		if (points.length < 3) {
			String message = InternalResource.loadString("points", "PointsCountMustBeGreaterThanTwo",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// The native call takes parallel arrays: element i of xs, ys and times all describe
		// points[i].
		double[] xs = new double[points.length];
		double[] ys = new double[points.length];
		long[] times = new long[points.length];

		for (int i = 0; i < points.length; i++) {
			xs[i] = points[i].getPoint().x;
			ys[i] = points[i].getPoint().y;

			Date time = points[i].getTime();

			// A point without a time keeps the array default of 0 in times.
			if (time != null) {
				times[i] = time.getTime();
			}
		}

		// The three result getters are called on the same handle directly after this call and only
		// when it returns true, so they read what this rectification produced.
		if (TrajectoryPreprocessingNative.jni_Rectify(getHandle(), xs, ys, times)) {
			double[] changedPoints = TrajectoryPreprocessingNative.jni_GetResultChangedPoints(getHandle());
			int[] changedIndexes = TrajectoryPreprocessingNative.jni_GetResultChangedIndexes(getHandle());
			int[] removedIndexes = TrajectoryPreprocessingNative.jni_GetResultRemovedIndexes(getHandle());

			// Changed points come back as a flat x, y sequence, so the count is half the length;
			// for example, {10, 20, 11, 21} yields (10, 20) and (11, 21).
			Point2D[] resultPoints = new Point2D[changedPoints.length / 2];

			for (int i = 0; i < resultPoints.length; i++) {
				resultPoints[i] = new Point2D(changedPoints[2 * i], changedPoints[2 * i + 1]);
			}

			// The source points go along so the result can keep the original times and the
			// positions of untouched points.
			return new TrajectoryPreprocessingResult(resultPoints, changedIndexes, removedIndexes, points);
		}

		// A native failure is reported as null rather than as an exception.
		return null;
	}

	/**
	 * 对数据集进行纠正处理
	 * 
	 * @param sourceDataset
	 *            输入的数据集。
	 * @param idField
	 *            单个轨迹的标识字段。
	 * @param timeField
	 *            时间字段。
	 * @param splitTimeMilliseconds
	 *            时间阈值（毫秒）。间隔时间大于此阈值视为 分段点。
	 * @param outputDatasource
	 *            输出数据源。
	 * @param outputDatasetName
	 *            输出数据集名称。
	 * @param resultIndexField
	 *            分段结果的标识字段。
	 * @return 结果数据集，失败时返回 null。
	 */
	public DatasetVector rectify(DatasetVector sourceDataset, String idField, String timeField,
			double splitTimeMilliseconds, Datasource outputDatasource, String outputDatasetName,
			String resultIndexField) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("rectifyDataset",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		if (sourceDataset == null) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// The time field is looked up twice. The first lookup confirms it exists so the get call
		// below finds it, and the second reads its type, which must be TIME or DATETIME.
		if (sourceDataset.getFieldInfos().indexOf(timeField) == -1) {
			String message = InternalResource.loadString("timeField", "FieldNotInDatasetVector",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		FieldType fieldType = sourceDataset.getFieldInfos().get(timeField).getType();

		if (fieldType != FieldType.TIME && fieldType != FieldType.DATETIME) {
			String message = InternalResource.loadString("timeField", "FieldType_UnSupport",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (splitTimeMilliseconds <= 0) {
			String message = InternalResource.loadString("splitTimeMilliseconds",
					"MustBeGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (outputDatasource == null) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		if (outputDatasetName == null) {
			String message = InternalResource.loadString("outputDatasetName", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// The name must be free in the output datasource, because createFromTemplate then makes a
		// dataset with the source dataset's structure under that name for native code to fill.
		if (!outputDatasource.getDatasets().isAvailableDatasetName(outputDatasetName)) {
			String message = InternalResource.loadString("outputDatasetName", "Datasource_DatasetNameIsInvalid",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		DatasetVector outputDataset = (DatasetVector) outputDatasource.getDatasets()
				.createFromTemplate(outputDatasetName, sourceDataset);

		// If template creation fails, null is returned before any native work.
		if (outputDataset == null) {
			return null;
		}

		// On success the dataset created above is returned as the result.
		if (TrajectoryPreprocessingNative.jni_Rectify2(getHandle(), InternalHandle.getHandle(sourceDataset), idField,
				timeField, splitTimeMilliseconds, InternalHandle.getHandle(outputDataset), resultIndexField)) {
			return outputDataset;
		}

		// On native failure the created dataset is deleted by name, so a failed run leaves no
		// empty dataset under outputDatasetName and the name stays usable.
		outputDatasource.getDatasets().delete(outputDataset.getName());

		return null;
	}

	/**
	 * 对单个轨迹的点根据时间分割
	 * 
	 * @param points
	 *            轨迹点。
	 * @param splitTimeMilliseconds
	 *            时间阈值（毫秒）。间隔时间大于此阈值视为 分段点。
	 * @return 分段结果。
	 */
	public static List<TrackPoint[]> splitTrack(TrackPoint[] points, double splitTimeMilliseconds) {
		// Static, so it works on the arrays alone and uses no handle or settings from an instance.
		// The checks match rectify, plus a positive split threshold.
		if (points == null) {
			String message = InternalResource.loadString("points", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		if (points.length < 3) {
			String message = InternalResource.loadString("points", "PointsCountMustBeGreaterThanTwo",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (splitTimeMilliseconds <= 0) {
			String message = InternalResource.loadString("splitTimeMilliseconds",
					"MustBeGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		double[] xs = new double[points.length];
		double[] ys = new double[points.length];
		long[] times = new long[points.length];

		for (int i = 0; i < points.length; i++) {
			xs[i] = points[i].getPoint().x;
			ys[i] = points[i].getPoint().y;

			Date time = points[i].getTime();

			if (time != null) {
				times[i] = time.getTime();
			}
		}

		// 结果按段排列：每段先是点数，后跟该段各点在原数组中的索引
		int[] result = TrajectoryPreprocessingNative.jni_SplitTrack(xs, ys, times, splitTimeMilliseconds);

		List<TrackPoint[]> list = new ArrayList<TrackPoint[]>();

		// A null or empty native result is turned into a single segment built from every input
		// point in order.
		if (result == null || result.length == 0) {
			TrackPoint[] splitedPoints = new TrackPoint[points.length];

			for (int i = 0; i < points.length; i++) {
				splitedPoints[i] = new TrackPoint(points[i]);
			}

			list.add(splitedPoints);
		} else {
			// Each segment starts with its point count, so the loop jumps count + 1 to the next
			// header. For example, {2, 0, 1, 3, 2, 3, 4} gives points 0 and 1, then i = 3 gives
			// points 2, 3 and 4, then i = 7 ends the loop.
			for (int i = 0; i < result.length; i += result[i] + 1) {
				TrackPoint[] splitedPoints = new TrackPoint[result[i]];

				for (int j = 0; j < result[i]; j++) {
					// The offset i + j + 1 skips the count header. Each entry is a new TrackPoint
					// built from the input point at that index.
					splitedPoints[j] = new TrackPoint(points[result[i + j + 1]]);
				}

				list.add(splitedPoints);
			}
		}

		return list;
	}

}
