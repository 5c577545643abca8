/*
 * Runs proximity analysis on point data through native entry points: Thiessen polygons, which are
 * either written to a dataset or returned as regions; minimum or in-range distances to reference
 * features, which are either written to a table or returned as result objects; point rarefying;
 * and point summarizing. Each operation validates its arguments before any native work, throwing
 * NullPointerException or IllegalArgumentException with messages loaded from
 * spatialanalyst_resources, and every Thiessen overload first verifies the shared license. Inputs
 * become native handles or parallel coordinate arrays, and a single ProximityAnalystNative call
 * does the work. Where that call returns a dataset handle, a non-zero one is wrapped and
 * registered with the output datasource's datasets, and 0 gives null. Progress goes through
 * steppedCallBack to one listener list shared by all callers, and the event's cancel flag is then
 * written back through a handle.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Unit;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 邻近分析者类。该类提供邻近性分析的计算相关方法，其中包括泰森多边形的生成、点压缩与点综合等。
 *
 */
public class ProximityAnalyst {

	/**
	 * Private, so no instance is ever made and the class is used only through its static members.
	 */
	private ProximityAnalyst() {
	}
	/**
	 * One listener list for the whole process, shared by every caller of every method here. It is
	 * created lazily by addSteppedListener, so it stays null until the first add, and fireStepped
	 * treats null as no listeners.
	 */
	private static transient Vector<SteppedListener> steppedListeners = null;

	/**
	 * Resolved once, when the class is initialized, from the spatial-analyst product list.
	 * checkLicense locks on this object and verifies it at the start of each Thiessen overload.
	 */
	private static License license = InternalToolkitSpatialAnalyst
			.verifyLicense(InternalToolkitSpatialAnalyst.managerProducts(InternalToolkitSpatialAnalyst
					.getSpatialAnalystProducts()));

	/**
	 * 根据源点生成泰森多边形，新数据集中的记录数等同源点数据集中的记录数。
	 * 
	 * @param sourcePoint 源点数据集。
	 * @param outputDatasource 用于存储结果数据的数据源。
	 * @param outputDatasetName 结果数据集名称。
	 * @param bound 限制生成多边形范围的边界多边形。
	 * @return 生成的泰森多边形数据集。
	 */
	public static DatasetVector createThiessenPolygon(DatasetVector sourcePoint, Datasource outputDatasource,
			String outputDatasetName, GeoRegion bound) {
		// 检查License
		checkLicense();

		// 参数合法性检查
		long sourceDtHandle = InternalHandle.getHandle(sourcePoint);
		// A null dataset and one whose handle is 0 are both reported as a missing argument with
		// NullPointerException, before the type check on the next statement can run.
		if ((sourcePoint == null) || (sourceDtHandle == 0)) {
			String message = InternalResource.loadString("sourcePoint", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// Only point datasets can seed the polygons. Any other dataset type is an
		// IllegalArgumentException, raised before the output arguments are looked at.
		if (!sourcePoint.getType().equals(DatasetType.POINT)) {
			String message = InternalResource.loadString("sourcePoint",
					"ProximityAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long outputDataSourceHandle = InternalHandle.getHandle(outputDatasource);
		if ((outputDatasource == null) || (outputDataSourceHandle == 0)) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The output name must pass isAvailableDatasetName on the target datasource before the
		// native call. A refused name is an IllegalArgumentException, so nothing is created under
		// it.
		if (!outputDatasource.getDatasets().isAvailableDatasetName(outputDatasetName)) {
			String message = InternalResource.loadString("outputDatasetName",
					"GlobalDatasetNameInvalid", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// bound is optional: a null bound, or one whose handle is 0, reaches native code as handle
		// 0.
		long boundHandle = 0;
		if ((bound != null) && (InternalHandle.getHandle(bound) != 0)) {
			boundHandle = InternalHandle.getHandle(bound);
		}

		// Native code builds the polygon dataset inside the output datasource and returns its
		// handle. A return of 0 makes this method return null below rather than throw.
		long resultHandle = ProximityAnalystNative.jni_CreateThiessenPolygon(sourceDtHandle, outputDataSourceHandle,
				outputDatasetName, boundHandle);
		// Keeps the bound referenced until after the native call that used its handle has
		// returned.
		InternalHandleDisposable.makeSureNativeObjectLive(bound);

		DatasetVector datasetVector = null;
		// The new handle is wrapped and added to the datasource's dataset collection so the Java
		// side lists the dataset. Skipping that add would leave a dataset in the datasource that
		// the collection does not hold.
		if (resultHandle != 0) {
			datasetVector = InternalDatasetVector.createInstance(resultHandle, outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), datasetVector);
		}
		return datasetVector;
	}

	/**
	 * 根据源点记录集生成泰森多边形，新数据集中的记录数等同源点数据集中的记录数。
	 * 
	 * @param sourcePointRecordset 源点记录集。
	 * @param outputDatasource 用于存储结果数据的数据源。
	 * @param outputDatasetName 结果数据集名称。
	 * @param bound 限制生成多边形范围的边界多边形。
	 * @return 生成的泰森多边形数据集。
	 */
	public static DatasetVector createThiessenPolygon(Recordset sourcePointRecordset, Datasource outputDatasource,
			String outputDatasetName, GeoRegion bound) {
		// 检查License
		checkLicense();

		// 参数合法性检查
		long recordsetHandle = InternalHandle.getHandle(sourcePointRecordset);
		// Same rules as the dataset overload, but the point-type test below goes through the
		// recordset's parent dataset.
		if (sourcePointRecordset == null || recordsetHandle == 0) {
			String message = InternalResource.loadString("sourcePointRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException((message));
		}

		if (!sourcePointRecordset.getDataset().getType().equals(DatasetType.POINT)) {
			String message = InternalResource.loadString("sourcePointRecordset",
					"ProximityAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long outDatasourceHandle = InternalHandle.getHandle(outputDatasource);
		if (outputDatasource == null || outDatasourceHandle == 0) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (!outputDatasource.getDatasets().isAvailableDatasetName(outputDatasetName)) {
			String message = InternalResource.loadString("outputDatasetName",
					"GlobalDatasetNameInvalid", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long boundHandle = 0;
		if ((bound != null) && (InternalHandle.getHandle(bound) != 0)) {
			boundHandle = InternalHandle.getHandle(bound);
		}

		// The recordset handle, not its dataset's handle, is what native code receives here.
		long resultHandle = ProximityAnalystNative.jni_CreateThiessenPolygonByRecordset(recordsetHandle,
				outDatasourceHandle, outputDatasetName, boundHandle);
		// Both the recordset and the bound are kept referenced until after the native call, since
		// both handles were passed.
		InternalHandleDisposable.makeSureNativeObjectLive(sourcePointRecordset);
		InternalHandleDisposable.makeSureNativeObjectLive(bound);
		DatasetVector resultDatasetVector = null;
		if (resultHandle != 0) {
			resultDatasetVector = InternalDatasetVector.createInstance(resultHandle,
					outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), resultDatasetVector);
		}
		return resultDatasetVector;
	}

	/**
	 * 根据源Point2D生成泰森多边形，新数据集中的记录数等同源 Point2D 对象中的点个数。
	 * 
	 * @param sourcePoints 源点 Point2D 。
	 * @param outputDatasource 用于存储结果数据的数据源。
	 * @param outputDatasetName 结果数据集名称。
	 * @param bound 限制生成多边形范围的边界多边形。
	 * @return 生成的泰森多边形数据集。
	 */
	public static DatasetVector createThiessenPolygon(Point2Ds sourcePoints, Datasource outputDatasource,
			String outputDatasetName, GeoRegion bound) {
		// 检查License
		checkLicense();

		// 参数合法性检查
		if (sourcePoints == null || sourcePoints.getCount() == 0) {
			// An empty Point2Ds is reported with the same null-argument message and
			// NullPointerException as a null one. Any count of one or more is accepted by this
			// overload.
			String message = InternalResource.loadString("sourcePoints", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		long outDatasourceHandle = InternalHandle.getHandle(outputDatasource);
		if (outputDatasource == null || outDatasourceHandle == 0) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (!outputDatasource.getDatasets().isAvailableDatasetName(outputDatasetName)) {
			String message = InternalResource.loadString("outputDatasetName",
					"GlobalDatasetNameInvalid", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long boundHandle = 0;
		if ((bound != null) && (InternalHandle.getHandle(bound) != 0)) {
			boundHandle = InternalHandle.getHandle(bound);
		}

		// The coordinates are copied into two parallel arrays, x and y at the same index, because
		// the native entry point takes plain double arrays. For example, points (1,2) and (3,4)
		// give xArray {1,3} and yArray {2,4}.
		double[] xArray = new double[sourcePoints.getCount()];
		double[] yArray = new double[sourcePoints.getCount()];

		for (int i = 0; i < sourcePoints.getCount(); i++) {
			xArray[i] = sourcePoints.getItem(i).getX();
			yArray[i] = sourcePoints.getItem(i).getY();
		}

		// Native code creates the dataset from the copied coordinates and returns its handle, or
		// 0, in which case the method returns null.
		long resultDatasetVectorHandle = ProximityAnalystNative.jni_CreateThiessPolygonByPoints2Ds(xArray, yArray,
				outDatasourceHandle, outputDatasetName, boundHandle);
		// Only the bound holds a handle in this call; the source points were sent as copied
		// arrays.
		InternalHandleDisposable.makeSureNativeObjectLive(bound);
		DatasetVector resultDatasetVector = null;
		if (resultDatasetVectorHandle != 0) {
			resultDatasetVector = InternalDatasetVector.createInstance(resultDatasetVectorHandle,
					outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), resultDatasetVector);
		}
		return resultDatasetVector;

	}

	/**
	 * 根据源点生成泰森多边形。
	 * 
	 * @param sourcePoint 源点数据集。
	 * @param bound 限制生成多边形范围的边界多边形。
	 * @return 生成的泰森多边形 GeoRegion 对象数组。
	 */
	public static GeoRegion[] createThiessenPolygon(DatasetVector sourcePoint, GeoRegion bound) {
		// 检查License
		checkLicense();

		// 参数合法性检查
		long sourceDtHandle = InternalHandle.getHandle(sourcePoint);
		if ((sourcePoint == null) || (sourceDtHandle == 0)) {
			String message = InternalResource.loadString("sourcePoint", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (!sourcePoint.getType().equals(DatasetType.POINT)) {
			String message = InternalResource.loadString("sourcePoint",
					"ProximityAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// Opens a static cursor with getRecordset(false, CursorType.STATIC). It is handed to the
		// recordset overload, and this method disposes it once the regions have been built.
		Recordset sourceRecordset = sourcePoint.getRecordset(false, CursorType.STATIC);
		// Delegates to the recordset overload, which builds the regions through a temporary
		// dataset in the source's own datasource.
		GeoRegion[] destRegions = ProximityAnalyst.createThiessenPolygon(sourceRecordset, bound);
		InternalHandleDisposable.makeSureNativeObjectLive(bound);
		// Disposed after the regions have been read. The returned regions come from the temporary
		// dataset's own recordset, not from this cursor.
		sourceRecordset.dispose();
		return destRegions;
	}

	/**
	 * 根据源点数据集的记录集生成泰森多边形。
	 * 
	 * @param sourcePointRecordset 源点记录集。
	 * @param bound 限制生成多边形范围的边界多边形。
	 * @return 生成的泰森多边形 GeoRegion 对象数组。
	 */
	public static GeoRegion[] createThiessenPolygon(Recordset sourcePointRecordset, GeoRegion bound) {
		// 检查License
		checkLicense();

		// 参数合法性检查
		long recordsetHandle = InternalHandle.getHandle(sourcePointRecordset);
		if (sourcePointRecordset == null || recordsetHandle == 0) {
			String message = InternalResource.loadString("sourcePointRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException((message));
		}

		if (!sourcePointRecordset.getDataset().getType().equals(DatasetType.POINT)) {
			String message = InternalResource.loadString("sourcePointRecordset",
					"ProximityAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// 先在源数据源中创建临时结果数据集，取出其中的多边形后再删除该数据集
		Datasource sourceDatasource = sourcePointRecordset.getDataset().getDatasource();
		// The temporary dataset's name comes from getAvailableDatasetName with "name" as the base.
		// The called overload then runs it through its isAvailableDatasetName check.
		String outDatasetName = sourceDatasource.getDatasets().getAvailableDatasetName("name");
		// Creates the temporary polygon dataset in the source datasource. The called overload
		// repeats the license and source checks already done above.
		DatasetVector destDatasetVector = ProximityAnalyst.createThiessenPolygon(sourcePointRecordset,
				sourceDatasource, outDatasetName, bound);
		// When native code produced no dataset there is nothing to read or delete, so an empty
		// array is returned instead of null.
		if (destDatasetVector == null) {
			return new GeoRegion[0];
		}
		// 把生成的Recordset对象转成GeoRegion[]
		ArrayList<GeoRegion> geoRegions = new ArrayList<GeoRegion>();
		// Walks every record of the temporary dataset from the first until isEOF, casting each
		// geometry to GeoRegion. The list keeps them in record order.
		Recordset destRecordset = destDatasetVector.getRecordset(false, CursorType.STATIC);
		destRecordset.moveFirst();
		while (!destRecordset.isEOF()) {
			geoRegions.add((GeoRegion) (destRecordset.getGeometry()));
			destRecordset.moveNext();
		}
		// Copies the list into an array of the same order and size. For three records, result
		// holds the regions of records 0, 1 and 2.
		GeoRegion[] result = new GeoRegion[geoRegions.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = geoRegions.get(i);
		}
		// The cursor over the temporary dataset is released before that dataset is deleted on the
		// next statement.
		destRecordset.dispose();

		// Removes the temporary dataset by its actual name, so it does not stay in the source
		// datasource. The returned array holds the GeoRegion objects read before the delete.
		sourceDatasource.getDatasets().delete(destDatasetVector.getName());
		return result;
	}

	/**
	 * 根据源点生成泰森多边形。
	 * 
	 * @param sourcePoints 源点 Point2Ds 对象。
	 * @param bound 限制生成多边形范围的边界多边形。
	 * @return 生成的泰森多边形 GeoRegion 对象数组。
	 */
	public static GeoRegion[] createThiessenPolygon(Point2Ds sourcePoints, GeoRegion bound) {
		// 检查License
		checkLicense();

		// 参数合法性检查
		if (sourcePoints == null || sourcePoints.getCount() < 3) {
			// Null, or fewer than three points, is rejected with the Global_ArgumentNull message
			// and a NullPointerException. Two points throw; three pass.
			String message = InternalResource.loadString("sourcePoints", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		long boundHandle = 0;
		if ((bound != null) && (InternalHandle.getHandle(bound) != 0)) {
			boundHandle = InternalHandle.getHandle(bound);
		}

		// 获得x、y坐标数组
		double[] dXs = new double[sourcePoints.getCount()];
		double[] dYs = new double[sourcePoints.getCount()];
		for (int i = 0; i < dXs.length; i++) {
			dXs[i] = sourcePoints.getItem(i).getX();
			dYs[i] = sourcePoints.getItem(i).getY();
		}

		// 由点数据集生成泰森多边形Region的数组
		long[] regionHandles = ProximityAnalystNative.jni_CreateThiessPolygonByPoints2DsSecond(dXs, dYs, boundHandle);
		// Only the bound needs to stay referenced, because the points were sent as coordinate
		// arrays.
		InternalHandleDisposable.makeSureNativeObjectLive(bound);
		GeoRegion[] results = null;
		// A null handle array from native code becomes an empty array, so this overload never
		// returns null.
		if (regionHandles == null) {
			results = new GeoRegion[0];
		} else {
			results = new GeoRegion[regionHandles.length];
			// 拷贝Region
			for (int i = 0; i < regionHandles.length; i++) {
				// Each handle is wrapped as a geometry and cast to GeoRegion, one region per
				// handle, in the order native code returned them.
				results[i] = (GeoRegion) (InternalGeometry.createInstance(regionHandles[i]));
			}
		}
		return results;
	}

	/**
	 * 根据参考记录集，为源点记录集中的每一个点计算其到参考记录集中的最小距离，结果存储至指定数据集中。
	 * <p>
	 * 必须设置 minDist 参数。由于创建方法重载关系，若想使用默认 maxDist 参数，请指定 maxDist 参数值为负值或小于 0
	 * 的值。
	 * </p>
	 *
	 * @param sources 源记录集。
	 * @param references 参考记录集。
	 * @param minDist 最小距离。
	 * @param maxDist 最大距离。
	 * @param referencedDatasource 用于存储新数据集的数据源。
	 * @param name 用于存储新数据集的名称。
	 * @return true 或 false ，如果计算成功返回 true；否则，返回 false。
	 */
	public static boolean computeMinDistance(Recordset sources, Recordset references, double minDist, double maxDist,
			Datasource referencedDatasource, String name) {
		// Runs the shared table-writing path with MINDISTANCE; all validation and creation of the
		// output table happen there.
		return computeDistanceToDataset(sources, references, minDist, maxDist, referencedDatasource, name,
				ComputeDistanceType.MINDISTANCE);
	}

	/**
	 * 根据参考记录集，为源几何对象数据集中的每一个几何对象计算其到参考记录集中的最小距离，结果存储至指定数据集中。
	 * <p>
	 * 必须设置 minDist 参数。由于创建方法重载关系，若想使用默认 maxDist 参数，请指定 maxDist 参数值为负值或小于 0
	 * 的值。
	 * </p>
	 *
	 * @param sourceGeometries 源几何对象数据集中点几何对象数组。
	 * @param references 参考记录集。
	 * @param minDist 最小距离。
	 * @param maxDist 最大距离。
	 * @param referencedDatasource 用于存储新数据集的数据源。
	 * @param name 用于存储新数据集的名称。
	 * @return true 或 false ，如果计算成功返回 true；否则，返回 false。
	 */
	public static boolean computeMinDistance(Geometry[] sourceGeometries, Recordset references, double minDist,
			double maxDist, Datasource referencedDatasource, String name) {
		// Same table-writing path as the recordset form, but the sources are an array of point
		// geometries.
		return computeDistanceToDatasetFromGeometries(sourceGeometries, references, minDist, maxDist,
				referencedDatasource, name, ComputeDistanceType.MINDISTANCE);
	}

	/**
	 * 根据参考记录集，为源记录集中的每一个点计算其到参考记录集中的最小距离。
	 *
	 * @param sources 源记录集。
	 * @param references 参考记录集。
	 * @param minDist 最小距离。
	 * @param maxDist 最大距离。
	 * @return 邻近分析结果 ComputeDistanceResult 对象。
	 */
	public static ComputeDistanceResult[] computeMinDistance(Recordset sources, Recordset references, double minDist,
			double maxDist) {
		// Returns the results in memory instead of writing a table. The result is null when native
		// code returns no result handles.
		return computeDistanceResults(sources, references, minDist, maxDist, ComputeDistanceType.MINDISTANCE);
	}

	/**
	 * 根据参考记录集，为源记录集中的每一个几何对象计算其到参考记录集中的最小距离。
	 *
	 * @param sourceGeometries 源几何对象数据集中点几何对象数组。
	 * @param references 参考记录集。
	 * @param minDist 最小距离。
	 * @param maxDist 最大距离。
	 * @return 邻近分析结果 ComputeDistanceResult 对象。
	 */
	public static ComputeDistanceResult[] computeMinDistance(Geometry[] sourceGeometries, Recordset references,
			double minDist, double maxDist) {
		// In-memory MINDISTANCE over point geometries. Null entries in the array are skipped, and
		// an array with no non-null entry is refused.
		return computeDistanceResultsFromGeometries(sourceGeometries, references, minDist, maxDist,
				ComputeDistanceType.MINDISTANCE);
	}

	/**
	 * 根据参考记录集，为源记录集中的每一个点计算其到参考记录集中落入搜索范围内的所有要素，结果存储至指定数据集中。
	 * <p>
	 * 必须设置 minDist 参数。若需要指定 maxDist 参数，可设置大于最小距离（minDist）的值。动态距离(maxDist
	 * 小于0)无法进行该计算。
	 * </p>
	 *
	 * @param sources 源记录集。
	 * @param references 参考记录集。
	 * @param minDist 最小距离。
	 * @param maxDist 最大距离。
	 * @param referencedDatasource 用于存储新数据集的数据源。
	 * @param name 用于存储新数据集的名称。
	 * @return true 或 false ，如果计算成功返回 true；否则，返回 false。
	 */
	public static boolean computeRangeDistance(Recordset sources, Recordset references, double minDist, double maxDist,
			Datasource referencedDatasource, String name) {
		// With RANGEDISTANCE the checks require maxDist greater than 0, so the negative maxDist
		// that computeMinDistance accepts is refused here.
		return computeDistanceToDataset(sources, references, minDist, maxDist, referencedDatasource, name,
				ComputeDistanceType.RANGEDISTANCE);
	}

	/**
	 * 根据参考记录集，为源几何对象数据集中的每一个几何对象计算其到参考记录集中落入搜索范围内的所有要素，结果存储至指定数据集中。
	 * <p>
	 * 必须设置 minDist 参数。若需要指定 maxDist 参数，可设置大于最小距离（minDist）的值。动态距离(maxDist
	 * 小于0)无法进行该计算。
	 * </p>
	 *
	 * @param sourceGeometries 源几何对象数据集中点几何对象数组。
	 * @param references 参考记录集。
	 * @param minDist 最小距离。
	 * @param maxDist 最大距离。
	 * @param referencedDatasource 用于存储新数据集的数据源。
	 * @param name 用于存储新数据集的名称。
	 * @return true 或 false ，如果计算成功返回 true；否则，返回 false。
	 */
	public static boolean computeRangeDistance(Geometry[] sourceGeometries, Recordset references, double minDist,
			double maxDist, Datasource referencedDatasource, String name) {
		// Range form of the geometry-array table path. maxDist must be positive and, like every
		// form here, not below minDist.
		return computeDistanceToDatasetFromGeometries(sourceGeometries, references, minDist, maxDist,
				referencedDatasource, name, ComputeDistanceType.RANGEDISTANCE);
	}

	/**
	 * 根据参考记录集，为源记录集中的每一个点计算其到参考记录集中落入搜索范围内的所有要素。
	 *
	 * @param sources 源记录集。
	 * @param references 参考记录集。
	 * @param minDist 最小距离。
	 * @param maxDist 最大距离。
	 * @return 邻近分析结果 ComputeDistanceResult 对象。
	 */
	public static ComputeDistanceResult[] computeRangeDistance(Recordset sources, Recordset references, double minDist,
			double maxDist) {
		// In-memory range results for a recordset source, with the same maxDist rules as the table
		// form.
		return computeDistanceResults(sources, references, minDist, maxDist, ComputeDistanceType.RANGEDISTANCE);
	}

	/**
	 * 根据参考记录集，为源记录集中的每一个几何对象计算其到参考记录集中落入搜索范围内的所有要素。
	 *
	 * @param sourceGeometries 源几何对象数据集中点几何对象数组。
	 * @param references 参考记录集。
	 * @param minDist 最小距离。
	 * @param maxDist 最大距离。
	 * @return 邻近分析结果 ComputeDistanceResult 对象。
	 */
	public static ComputeDistanceResult[] computeRangeDistance(Geometry[] sourceGeometries, Recordset references,
			double minDist, double maxDist) {
		// In-memory range results for point geometries, which combines the geometry-array checks
		// with the range rules on maxDist.
		return computeDistanceResultsFromGeometries(sourceGeometries, references, minDist, maxDist,
				ComputeDistanceType.RANGEDISTANCE);
	}

	/**
	 * Validates, then creates an empty TABULAR dataset named name in referencedDatasource, and
	 * lets native code fill it for the single source recordset. If native code reports failure,
	 * the new table is deleted. If the table cannot be created, the method returns false without
	 * throwing.
	 */
	private static boolean computeDistanceToDataset(Recordset sources, Recordset references, double minDist,
			double maxDist, Datasource referencedDatasource, String name, ComputeDistanceType type) {
		// 参数合法性检查
		checkDistanceParameters(sources, references, minDist, maxDist, type);

		// The native call takes an array of source handles, a count and a geometry flag. A
		// recordset is sent as one handle with isGeometry false; the geometry form sends one
		// handle per point.
		long[] sourceDatasets = new long[1];
		sourceDatasets[0] = InternalHandle.getHandle(sources);
		int count = 1;
		boolean isGeometry = false;

		// The output datasource and name are checked only after checkDistanceParameters, so a
		// distance or source error is reported first.
		if (referencedDatasource == null) {
			throw new NullPointerException(
					InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
							"spatialanalyst_resources"));
		}

		long referencedDatasourceHandle = InternalHandle.getHandle(referencedDatasource);
		if (referencedDatasourceHandle == 0) {
			throw new NullPointerException(
					InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
							"spatialanalyst_resources"));
		}

		if (name == null) {
			throw new NullPointerException(
					InternalResource.loadString("outputDatasetName", "Global_ArgumentNull",
							"spatialanalyst_resources"));
		}

		// A null name was refused just above, so isAvailableDatasetName never receives null. A
		// name it refuses is an IllegalArgumentException.
		if (!referencedDatasource.getDatasets().isAvailableDatasetName(name)) {
			throw new IllegalArgumentException(
					InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalid",
							"spatialanalyst_resources"));
		}

		// The output is created as a TABULAR dataset, which stays empty until the native call
		// writes into it.
		DatasetVectorInfo datasetVectorInfo = new DatasetVectorInfo();
		datasetVectorInfo.setName(name);
		datasetVectorInfo.setType(DatasetType.TABULAR);

		DatasetVector referencedDataset = referencedDatasource.getDatasets().create(datasetVectorInfo);
		// If creation fails, the method returns false before any native work, leaving nothing to
		// clean up.
		if (referencedDataset == null) {
			return false;
		}

		long outputDatasetHandle = InternalHandle.getHandle(referencedDataset);
		// type.value() sends the enum's numeric code. minDist and maxDist go to native code as
		// this method received them.
		boolean result = ProximityAnalystNative.jni_ComputeDistance(sourceDatasets, count, isGeometry,
				InternalHandle.getHandle(references), outputDatasetHandle, minDist, maxDist, type.value());
		InternalHandleDisposable.makeSureNativeObjectLive(sources);
		InternalHandleDisposable.makeSureNativeObjectLive(references);
		// On failure the table created above is deleted by name, so a failed call does not leave
		// an empty table behind.
		if (!result) {
			referencedDatasource.getDatasets().delete(name);
		}
		return result;
	}

	/**
	 * Like computeDistanceToDataset, but the sources are point geometries: null entries are
	 * skipped, and every non-null entry must be a GEOPOINT.
	 */
	private static boolean computeDistanceToDatasetFromGeometries(Geometry[] sourceGeometries, Recordset references,
			double minDist, double maxDist, Datasource referencedDatasource, String name, ComputeDistanceType type) {
		// 参数合法性检查
		checkDistanceParameters(sourceGeometries, references, minDist, maxDist, type);

		// The first pass counts non-null entries to size the handle array. For example, {p1, null,
		// p2} gives validCount 2, and an empty or all-null array throws below.
		int validCount = 0;
		for (int i = 0; i < sourceGeometries.length; i++) {
			if (sourceGeometries[i] != null) {
				validCount++;
			}
		}

		if (validCount == 0) {
			throw new IllegalArgumentException(
					InternalResource.loadString("sourceGeometries",
							"Global_ArrayLengthShouldGreaterThanZero",
							"spatialanalyst_resources"));
		}

		long[] sourceDatasets = new long[validCount];
		int index = 0;
		boolean isGeometry = true;
		int count = validCount;
		// The second pass fills the handles in array order and skips nulls, so for {p1, null, p2}
		// the array is [handle of p1, handle of p2]. A non-point entry throws partway through,
		// before any dataset is created.
		for (int i = 0; i < sourceGeometries.length; i++) {
			if (sourceGeometries[i] != null) {
				if (sourceGeometries[i].getType() != GeometryType.GEOPOINT) {
					throw new IllegalArgumentException(InternalResource.loadString("sourceGeometries",
							"GeometryTypeMustBePoint", "spatialanalyst_resources"));
				}
				sourceDatasets[index++] = InternalHandle.getHandle(sourceGeometries[i]);
			}
		}

		// The output checks come after the geometry checks, so a bad source array is reported
		// before a bad datasource or name.
		if (referencedDatasource == null) {
			throw new NullPointerException(
					InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
							"spatialanalyst_resources"));
		}

		long referencedDatasourceHandle = InternalHandle.getHandle(referencedDatasource);
		if (referencedDatasourceHandle == 0) {
			throw new NullPointerException(
					InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
							"spatialanalyst_resources"));
		}

		if (name == null) {
			throw new NullPointerException(
					InternalResource.loadString("outputDatasetName", "Global_ArgumentNull",
							"spatialanalyst_resources"));
		}

		if (!referencedDatasource.getDatasets().isAvailableDatasetName(name)) {
			throw new IllegalArgumentException(
					InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalid",
							"spatialanalyst_resources"));
		}

		DatasetVectorInfo datasetVectorInfo = new DatasetVectorInfo();
		datasetVectorInfo.setName(name);
		datasetVectorInfo.setType(DatasetType.TABULAR);

		DatasetVector referencedDataset = referencedDatasource.getDatasets().create(datasetVectorInfo);
		if (referencedDataset == null) {
			return false;
		}

		long outputDatasetHandle = InternalHandle.getHandle(referencedDataset);

		boolean result = ProximityAnalystNative.jni_ComputeDistance(sourceDatasets, count, isGeometry,
				InternalHandle.getHandle(references), outputDatasetHandle, minDist, maxDist, type.value());

		// The whole source array is kept referenced, since its elements' handles were sent to
		// native code.
		InternalHandleDisposable.makeSureNativeObjectLive(sourceGeometries);
		InternalHandleDisposable.makeSureNativeObjectLive(references);

		if (!result) {
			referencedDatasource.getDatasets().delete(name);
		}
		return result;

	}

	/**
	 * In-memory variant. Native code returns one handle per result, each of which is read through
	 * ComputeDistanceResultInternal and copied into a plain ComputeDistanceResult, and the
	 * internal object is then disposed.
	 */
	private static ComputeDistanceResult[] computeDistanceResults(Recordset sources, Recordset references,
			double minDist, double maxDist, ComputeDistanceType type) {
		// 参数合法性检查
		checkDistanceParameters(sources, references, minDist, maxDist, type);

		long[] sourceDatasets = new long[1];
		sourceDatasets[0] = InternalHandle.getHandle(sources);
		int count = 1;
		boolean isGeometry = false;
		// jni_ComputeDistance1 takes no output dataset and returns result handles instead of a
		// success flag.
		long[] sourceResultHandles = ProximityAnalystNative.jni_ComputeDistance1(sourceDatasets, count, isGeometry,
				InternalHandle.getHandle(references), minDist, maxDist, type.value());

		InternalHandleDisposable.makeSureNativeObjectLive(sources);
		InternalHandleDisposable.makeSureNativeObjectLive(references);

		// When there are no results, including an empty handle array, the method returns null
		// rather than an empty array.
		if (sourceResultHandles == null || sourceResultHandles.length == 0) {
			return null;
		}

		// The array has one slot per returned handle, and the slot of a skipped result stays null,
		// so the returned array can hold nulls. For example, results with source IDs 5, -1 and 7
		// give {r5, null, r7}.
		ComputeDistanceResult[] sourceResults = new ComputeDistanceResult[sourceResultHandles.length];
		double distance;
		int[] referenceIDs;
		for (int i = 0; i < sourceResultHandles.length; i++) {
			ComputeDistanceResultInternal internalResult = new ComputeDistanceResultInternal(sourceResultHandles[i]);
			// Results that are skipped are still disposed, so every internal result created in
			// this loop is disposed exactly once.
			if (internalResult.getSourceGeometryID() < 0) {
				// 此返回值说明该源对象是无效的
				internalResult.dispose();
				continue;
			}

			// 拷贝Result
			distance = internalResult.getDistance();
			referenceIDs = internalResult.getReferenceGeometryIDs();
			ComputeDistanceResult destResult = new ComputeDistanceResult();
			destResult.setSourceGeometryID(internalResult.getSourceGeometryID());
			destResult.setReferenceGeometryIDs(referenceIDs);
			destResult.setDistance(distance);
			sourceResults[i] = destResult;
			internalResult.dispose();
		}
		return sourceResults;
	}

	/**
	 * Combines the null-skipping handle collection of computeDistanceToDatasetFromGeometries with
	 * the in-memory copying of computeDistanceResults.
	 */
	private static ComputeDistanceResult[] computeDistanceResultsFromGeometries(Geometry[] sourceGeometries,
			Recordset references, double minDist, double maxDist, ComputeDistanceType type) {
		// 参数合法性检查
		checkDistanceParameters(sourceGeometries, references, minDist, maxDist, type);

		// Counts non-null entries; an empty or all-null array throws, just as in the table-writing
		// geometry path.
		int validCount = 0;
		for (int i = 0; i < sourceGeometries.length; i++) {
			if (sourceGeometries[i] != null) {
				validCount++;
			}
		}

		if (validCount == 0) {
			throw new IllegalArgumentException(
					InternalResource.loadString("sourceGeometries",
							"Global_ArrayLengthShouldGreaterThanZero",
							"spatialanalyst_resources"));
		}

		long[] sourceDatasets = new long[validCount];
		int index = 0;
		boolean isGeometry = true;
		int count = validCount;
		// Collects the handles in array order and skips nulls. Any entry that is not a GEOPOINT
		// throws before native code runs.
		for (int i = 0; i < sourceGeometries.length; i++) {
			if (sourceGeometries[i] != null) {
				if (sourceGeometries[i].getType() != GeometryType.GEOPOINT) {
					throw new IllegalArgumentException(InternalResource.loadString("sourceGeometries",
							"GeometryTypeMustBePoint",
							"spatialanalyst_resources"));
				}
				sourceDatasets[index++] = InternalHandle.getHandle(sourceGeometries[i]);
			}
		}

		long[] sourceResultHandles = ProximityAnalystNative.jni_ComputeDistance1(sourceDatasets, count, isGeometry,
				InternalHandle.getHandle(references), minDist, maxDist, type.value());

		InternalHandleDisposable.makeSureNativeObjectLive(sourceGeometries);
		InternalHandleDisposable.makeSureNativeObjectLive(references);
		// Null or empty native output gives null, not an empty array.
		if (sourceResultHandles == null || sourceResultHandles.length == 0) {
			return null;
		}

		// Slot i matches the i-th returned handle, not the i-th input geometry. Slots for negative
		// source IDs stay null.
		ComputeDistanceResult[] sourceResults = new ComputeDistanceResult[sourceResultHandles.length];
		double distance;
		int[] referenceIDs;
		for (int i = 0; i < sourceResultHandles.length; i++) {
			ComputeDistanceResultInternal internalResult = new ComputeDistanceResultInternal(sourceResultHandles[i]);
			// Skipped results are disposed too, just like the ones that are copied.
			if (internalResult.getSourceGeometryID() < 0) {
				// 此返回值说明该源对象是无效的
				internalResult.dispose();
				continue;
			}

			// 拷贝Result
			distance = internalResult.getDistance();
			referenceIDs = internalResult.getReferenceGeometryIDs();
			ComputeDistanceResult destResult = new ComputeDistanceResult();
			destResult.setSourceGeometryID(internalResult.getSourceGeometryID());
			destResult.setReferenceGeometryIDs(referenceIDs);
			destResult.setDistance(distance);
			sourceResults[i] = destResult;
			internalResult.dispose();
		}
		return sourceResults;
	}

	/**
	 * Checks the references recordset, then the distance range, then the source array, and throws
	 * on the first failure. It has no path that returns false, so reaching the end means every
	 * check passed.
	 */
	private static boolean checkDistanceParameters(Geometry[] sourceGeometries, Recordset references, double minDist,
      double maxDist, ComputeDistanceType type) {
		if (references == null) {
			throw new NullPointerException(InternalResource.loadString("referenceRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources"));
		}

		// A references wrapper whose handle is 0 is treated the same as null.
		if (InternalHandle.getHandle(references) == 0) {
			throw new NullPointerException(InternalResource.loadString("referenceRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources"));
		}

		// Reference features may be a point, line, region or network dataset; any other type is
		// refused.
		DatasetType datasetType = references.getDataset().getType();
		if (datasetType != DatasetType.POINT && datasetType != DatasetType.LINE && datasetType != DatasetType.REGION && datasetType != DatasetType.NETWORK) {
			throw new IllegalArgumentException(InternalResource.loadString("referenceRecordset",
					"RecordsetDatasetTypeIsNotSupported", "spatialanalyst_resources"));
		}

		// A NETWORK reference is accepted only when its child dataset is a point dataset.
		// Otherwise the Unsupport_3D_DatasetVector message is used.
		if (datasetType == DatasetType.NETWORK && references.getDataset().getChildDataset().getType() != DatasetType.POINT) {
			throw new IllegalArgumentException(InternalResource.loadString("referenceRecordset",
					"Unsupport_3D_DatasetVector", "spatialanalyst_resources"));
		}


		// minDist may be 0 but not negative.
		if (minDist < 0) {
			throw new IllegalArgumentException(InternalResource.loadString("minDistance",
					"MustEqualsOrGreaterThanZero", "spatialanalyst_resources"));
		}

		// A negative maxDist counts as -1 for the checks that follow. The reassignment changes
		// only this method's parameter, not the value the caller later sends to native code.
		if (maxDist < 0) {
			maxDist = -1.0;
		}

		// For MINDISTANCE only a maxDist of exactly 0 fails. For example, minDist 10 with maxDist
		// -5 becomes -1, which passes this check and skips the order check below.
		if (type == ComputeDistanceType.MINDISTANCE && maxDist == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("maxDistance",
					"CanNotBeZero", "spatialanalyst_resources"));
		}

		// RANGEDISTANCE needs a positive maxDist; 0 and every negative value fail here.
		if (type == ComputeDistanceType.RANGEDISTANCE && maxDist <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("maxDistance",
					"GlobalGreaterThanZero", "spatialanalyst_resources"));

		}

		// The order test applies only to a positive maxDist. minDist 10 with maxDist 5 throws,
		// while maxDist 10 passes because equality is allowed.
		if (maxDist > 0 && maxDist < minDist) {
			throw new IllegalArgumentException(InternalResource.loadString("maxDistance",
					"MaxDistance_CannotBeLess_MinDistance", "spatialanalyst_resources"));

		}

		// The source array is checked last. An empty array passes here and is refused later by the
		// callers' count of non-null entries.
		if (sourceGeometries == null) {
			throw new NullPointerException(InternalResource.loadString("sourceGeometries",
					"Global_ArgumentNull", "spatialanalyst_resources"));
		}

		return true;
	}

	/**
	 * Same reference and distance rules as the geometry overload. In addition, the source
	 * recordset must be non-null and of a POINT dataset, and both datasets must have projections
	 * that Generalization.isPrjCoordSysIdentical accepts as identical.
	 */
	private static boolean checkDistanceParameters(Recordset sources, Recordset references, double minDist,
      double maxDist, ComputeDistanceType type) {
		if (references == null) {
			throw new NullPointerException(InternalResource.loadString("referenceRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources"));
		}

		if (InternalHandle.getHandle(references) == 0) {
			throw new NullPointerException(InternalResource.loadString("referenceRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources"));
		}

		if (minDist < 0) {
			throw new IllegalArgumentException(InternalResource.loadString("minDistance",
					"MustEqualsOrGreaterThanZero", "spatialanalyst_resources"));
		}

		if (maxDist < 0) {
			maxDist = -1.0;
		}

		if (type == ComputeDistanceType.MINDISTANCE && maxDist == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("maxDistance",
					"CanNotBeZero", "spatialanalyst_resources"));
		}

		if (type == ComputeDistanceType.RANGEDISTANCE && maxDist <= 0) {
			throw new IllegalArgumentException(InternalResource.loadString("maxDistance",
					"GlobalGreaterThanZero", "spatialanalyst_resources"));

		}

		if (maxDist > 0 && maxDist < minDist) {
			throw new IllegalArgumentException(InternalResource.loadString("maxDistance",
					"MaxDistance_CannotBeLess_MinDistance", "spatialanalyst_resources"));

		}

		// sources is null-checked only after the distance checks, so a null source combined with
		// bad distances reports the distance error.
		if (sources == null) {
			throw new NullPointerException(InternalResource.loadString("sourceRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources"));
		}

		// Source features must be points, while the reference features may also be lines, regions
		// or networks.
		if (sources.getDataset().getType() != DatasetType.POINT) {
			throw new IllegalArgumentException(InternalResource.loadString("sourceRecordset",
					"RecordsetDatasetTypeIsNotSupported", "spatialanalyst_resources"));
		}

		DatasetType datasetType = references.getDataset().getType();
		if (datasetType != DatasetType.POINT && datasetType != DatasetType.LINE && datasetType != DatasetType.REGION && datasetType != DatasetType.NETWORK) {
			throw new IllegalArgumentException(InternalResource.loadString("referenceRecordset",
					"RecordsetDatasetTypeIsNotSupported", "spatialanalyst_resources"));
		}

		if (datasetType == DatasetType.NETWORK && references.getDataset().getChildDataset().getType() != DatasetType.POINT) {
			throw new IllegalArgumentException(InternalResource.loadString("referenceRecordset",
					"Unsupport_3D_DatasetVector", "spatialanalyst_resources"));
		}

		// Distances are computed only between datasets with matching coordinate systems; a
		// mismatch is an IllegalArgumentException here.
		if (!Generalization.isPrjCoordSysIdentical(sources.getDataset().getPrjCoordSys(), references.getDataset().getPrjCoordSys())) {
			throw new IllegalArgumentException(InternalResource.loadString("sourceRecordset and referenceRecordset",
					"Projection_Not_Same", "spatialanalyst_resources"));
		}

		return true;
	}

	/**
	 * 分析点数据集中的点分布情况，抽除密集情况。
	 *
	 * @param sourceDt 点数据集。
	 * @param minDistance 距离值。用于筛选出点数据集中两点之间距离小于该值的点。
	 * @param resultDtName 结果数据集名称。
	 * @param resultSource 用于存放结果数据集的数据源。
	 * @param isReserver 是否保留被抽除的点所在的记录。如果为 true ，则记录将被保存，否则被抽除记录将被删除。
	 * @return 抽除结果数据集。
	 */
	public static DatasetVector rarefyPoints(DatasetVector sourceDt, double minDistance, String resultDtName,
			Datasource resultSource, boolean isReserver) {
		// 参数合法性检查
		if (sourceDt == null) {
			// Checks run in this order: the source for null and handle, the output datasource for
			// null and handle, the result name, the distance, and the source type. The first
			// failure throws.
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long sourceDtHandle = InternalHandle.getHandle(sourceDt);
		if (sourceDtHandle == 0) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (resultSource == null) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long resultSourceHandle = InternalHandle.getHandle(resultSource);
		if (resultSourceHandle == 0) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (resultDtName == null || resultDtName.isEmpty()) {
			String message = InternalResource.loadString("resultDatasetName", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// minDistance must be strictly positive. The message loaded for it uses the argument name
		// "radius".
		if (minDistance < 0 || minDistance == 0) {
			String message = InternalResource.loadString("radius", "GlobalGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (sourceDt.getType() != DatasetType.POINT) {
			String message = InternalResource.loadString("pointDataset", "GlobalUnsportedType",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		DatasetVectorInfo vectorInfo = new DatasetVectorInfo();
		// The requested name passes through getAvailableDatasetName, so the result dataset may
		// carry a different name than resultDtName. Read the name from the returned dataset.
		vectorInfo.setName(resultSource.getDatasets().getAvailableDatasetName(resultDtName));
		// The result takes the source's type, which the check above has already fixed as POINT.
		vectorInfo.setType(sourceDt.getType());
		DatasetVector desDt = resultSource.getDatasets().create(vectorInfo);
		if (desDt == null) {
			return null;
		}
		// The new dataset is opened and given the source's coordinate system before its handle is
		// sent to native code.
		desDt.open();
		desDt.setPrjCoordSys(sourceDt.getPrjCoordSys());

		long desDtHandle = InternalHandle.getHandle(desDt);

		// Native code receives the source and destination handles and returns only a success flag.
		boolean bResult = ProximityAnalystNative.jni_RarefyDt(sourceDtHandle, desDtHandle, minDistance,
				isReserver);
		// On failure the dataset created above is deleted by its actual name and null is returned,
		// so the caller never gets that dataset.
		if (bResult) {
			return desDt;
		} else {
			resultSource.getDatasets().delete(desDt.getName());
			return null;
		}

	}
	
	/**
	 * 分析点数据集中的点分布情况，统计生成稀疏后的点，输出值为原始数据集的统计数目。
	 *
	 * @param dataset 待统计要素数据集。
	 * @param dist 搜索半径，用来控制点抽稀的范围，单位受 Unit 参数控制。
	 * @param unit 单位。
	 * @param statFields 一个结构数组，用于定义统计的字段。
	 * @param resultDatasource 统计结果数据集存放数据源。
	 * @param resultDatasetName 统计结果数据集名称。
	 * @param selectOnly 是否只对选择集中的记录进行操作。
	 * @param editFields 为 true 时按数据集可用字段名检查结果字段，否则只检查结果字段不为空且不以 sm 开头。
	 * @return 返回数据集对象 DatasetVector，如果分析失败则返回 null。
	 */
	public static DatasetVector summaryPoints(DatasetVector dataset, double dist, Unit unit,
			StatisticsField[] statFields, Datasource resultDatasource, String resultDatasetName, boolean selectOnly,
			boolean editFields) {
		// 参数合法性检查
		if (dataset == null) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// Builds a query with only the cursor type set to STATIC and hands the resulting recordset
		// to the recordset overload, which does the remaining validation.
		QueryParameter queryParameter = new QueryParameter();
		queryParameter.setCursorType(CursorType.STATIC);
		Recordset recordset = dataset.query(queryParameter);
		DatasetVector desDt = ProximityAnalyst.summaryPoints(recordset, dist, unit, statFields, resultDatasource,
				resultDatasetName, selectOnly, editFields);
		// The recordset opened here is disposed after the overload returns. A null query result
		// makes the overload throw NullPointerException before this point.
		if (recordset != null) {
			recordset.dispose();
		}
		return desDt;
	}

	/**
	 * 分析点数据集中的点分布情况，统计生成稀疏后的点，输出值为原始数据集的统计数目。
	 *
	 * @param recordset 待统计要素数据集记录集。
	 * @param dist 搜索半径，用来控制点抽稀的范围，单位受 Unit 参数控制。
	 * @param unit 单位。
	 * @param statFields 一个结构数组，用于定义统计的字段。
	 * @param resultDatasource 统计结果数据集存放数据源。
	 * @param resultDatasetName 统计结果数据集名称。
	 * @param selectOnly 是否只对选择集中的记录进行操作。
	 * @param editFields 为 true 时按数据集可用字段名检查结果字段，否则只检查结果字段不为空且不以 sm 开头。
	 * @return 返回数据集对象 DatasetVector，如果分析失败则返回 null。
	 */
	public static DatasetVector summaryPoints(Recordset recordset, double dist, Unit unit, StatisticsField[] statFields,
			Datasource resultDatasource, String resultDatasetName, boolean selectOnly, boolean editFields) {

		if (recordset == null) {
			String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		long recordsetHandle = InternalHandle.getHandle(recordset);
		if (recordsetHandle == 0) {
			String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (resultDatasource == null) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		long resultSourceHandle = InternalHandle.getHandle(resultDatasource);
		if (resultSourceHandle == 0) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (resultDatasetName == null || resultDatasetName.isEmpty()) {
			String message = InternalResource.loadString("resultDatasetName", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// dist must be strictly positive. unit is not checked until unit.value() is read for the
		// native call, where a null unit throws NullPointerException.
		if (dist < 0 || dist == 0) {
			String message = InternalResource.loadString("radius", "GlobalGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (recordset.getDataset().getType() != DatasetType.POINT) {
			String message = InternalResource.loadString("pointDataset", "GlobalUnsportedType",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// Unlike rarefyPoints, a name the datasource refuses is rejected here rather than
		// replaced, because native code receives this exact name.
		if (!resultDatasource.getDatasets().isAvailableDatasetName(resultDatasetName)) {
			String message = InternalResource.loadString("resultDatasetName",
					"GlobalDatasetNameInvalid", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// statFields is read without a null test, so a null array throws NullPointerException
		// here. An empty array is allowed and sends three empty arrays to native code.
		int count = statFields.length;
		String[] sourceFields = new String[count];
		String[] resultFields = new String[count];
		// These three arrays are indexed like statFields and hold the source field name, the
		// result field name and the numeric statistics mode.
		int[] types = new int[count];

		FieldInfos fieldInfos = recordset.getFieldInfos();
		DatasetVector datasetVector = recordset.getDataset();

		// 检查sourceField的合法性
		for (int i = 0; i < statFields.length; i++) {
			// indexOf returns -1 when the recordset's fields have no field with that name, which
			// is an IllegalArgumentException.
			int sourceFieldIndex = fieldInfos.indexOf(statFields[i].getSourceField());
			if (sourceFieldIndex == -1) {
				String message = InternalResource.loadString("SourceField",
						"FieldInfo_NameIsNotExist", "spatialanalyst_resources");
				throw new IllegalArgumentException(message);
			}
			sourceFields[i] = statFields[i].getSourceField();

			// 检查resultField的合法性
			if (editFields) {
				// 是否可用于创建字段或修改字段
				if (!datasetVector.isAvailableFieldName(statFields[i].getResultField())) {
					// With editFields true, the dataset's isAvailableFieldName decides whether the
					// result field name is usable.
					String message = InternalResource.loadString("ResultField",
							"FieldInfo_NameIsNotAvaliable", "spatialanalyst_resources");
					throw new IllegalArgumentException(message);
				}
			} else {
				// With editFields false, only null and names starting with lowercase "sm" are
				// refused, and startsWith is case-sensitive. For example, "smArea" throws while
				// "area" and "SmArea" pass.
				if ((statFields[i].getResultField() == null)
						|| (statFields[i].getResultField().startsWith("sm"))) {
					String message = InternalResource.loadString("ResultField",
							"FieldInfo_NameIsNotAvaliable", "spatialanalyst_resources");
					throw new IllegalArgumentException(message);
				}
			}
			resultFields[i] = statFields[i].getResultField();
			// getMode().value() converts the mode into the int that the native call expects.
			types[i] = statFields[i].getMode().value();
		}

		// The native call takes editFields before selectOnly, the reverse of this method's
		// parameter order. It returns the new dataset's handle, or 0.
		long desDtHandle = ProximityAnalystNative.jni_summaryPoints(recordsetHandle, dist, unit.value(), sourceFields,
				resultFields, types, resultSourceHandle, resultDatasetName, editFields, selectOnly);

		DatasetVector desDt = null;
		// A 0 handle yields null. Otherwise the wrapper is registered with the datasource's
		// datasets, as the Thiessen results are.
		if (desDtHandle != 0) {
			desDt = InternalDatasetVector.createInstance(desDtHandle, resultDatasource);
			InternalDatasets.add(resultDatasource.getDatasets(), desDt);
		}
		return desDt;
	}

	/**
	 * 分析点数据集中的点分布情况，抽除密集情况。
	 *
	 * @param points 输入的源点数组。
	 * @param minDistance 距离值。用于筛选出点数据集中两点之间距离小于该值的点。
	 * @return 抽除后备选点的点记录数组。
	 */
	public static StatisticsPoint[] rarefyPoints(StatisticsPoint[] points, double minDistance) {
		if (points == null) {
			String message = InternalResource.loadString("sourcePoints", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (points.length == 0) {
			String message = InternalResource.loadString("sourcePoints",
					"Global_ArrayLengthShouldGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (minDistance < 0 || minDistance == 0) {
			String message = InternalResource.loadString("radius", "GlobalGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// The points are split into parallel x, y and count arrays. An entry whose point is null
		// is still sent, with coordinates 0,0 and count 0, while a null array element throws
		// NullPointerException on getPoint.
		double[] xs = new double[points.length];
		double[] ys = new double[points.length];
		int[] nWeightPercents = new int[points.length];
		for (int i = 0; i < points.length; i++) {
			if (points[i].getPoint() != null) {
				xs[i] = points[i].getPoint().getX();
				ys[i] = points[i].getPoint().getY();
				nWeightPercents[i] = points[i].getStatisticsCount();
			} else {
				nWeightPercents[i] = 0;
			}
		}
		// The output buffers have the input length. Native code writes into them and returns how
		// many entries it filled.
		double[] resultXs = new double[points.length];
		double[] resultYs = new double[points.length];
		int[] resultnWeightPercents = new int[points.length];
		int count = ProximityAnalystNative.jni_RarefyDt2(xs, ys, nWeightPercents, points.length, minDistance, resultXs,
				resultYs, resultnWeightPercents);
		// Only the first count entries are used. For example, 10 inputs with count 4 give four
		// StatisticsPoints built from index 0 to 3 of each buffer. A count of 0 or below gives
		// null, not an empty array.
		if (count > 0) {
			StatisticsPoint[] result = new StatisticsPoint[count];
			for (int i = 0; i < count; i++) {
				result[i] = new StatisticsPoint(new Point2D(resultXs[i], resultYs[i]), resultnWeightPercents[i]);
			}
			return result;
		} else {
			return null;
		}

	}

	/**
	 * verify runs under a lock on the shared license object, so concurrent callers verify one at a
	 * time. Any non-zero code becomes an IllegalStateException whose text comes from
	 * License.getErrorMessage.
	 */
	private static void checkLicense() {
		int iRet = -1;
		synchronized (license) {
			iRet = license.verify();
		}
		if (iRet != 0) {
			String errorMessage = License.getErrorMessage(iRet);
			throw new IllegalStateException(errorMessage);
		}
	}

	/**
	 * 添加邻近分析的进度事件监听。
	 *
	 * @param listener 进度事件监听器。
	 */
	public static synchronized void addSteppedListener(com.torrerio.data.SteppedListener listener) {
		// The list is created on first use, and a listener already in it is not added again. Both
		// add and remove are static synchronized, so they lock on the class object.
		if (steppedListeners == null) {
			steppedListeners = new Vector<SteppedListener>();
		}
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);
		}
	}

	/**
	 * 移除邻近分析的进度事件监听
	 *
	 * @param listener 进度事件监听器。
	 */
	public static synchronized void removeSteppedListener(SteppedListener listener) {
		// Removing a listener that was never added, or removing before any add, does nothing.
		if (steppedListeners != null && steppedListeners.contains(listener)) {
			steppedListeners.remove(listener);
		}
	}

	/**
	 * 提示监控信息
	 *
	 * @param inter 进度事件
	 */
	protected static void fireStepped(SteppedEvent inter) {
		// fireStepped holds no lock. It loops over a clone, so listeners added or removed during
		// the loop, including by a listener itself, take effect only from the next event.
		if (steppedListeners != null) {
			Vector<?> targets = (Vector<?>) steppedListeners.clone();

			int size = targets.size();
			for (int i = 0; i < size; i++) {
				SteppedListener target = (SteppedListener) targets.elementAt(i);
				target.stepped(inter);
			}
		}
	}

	/**
	 * Builds one SteppedEvent with source "ProximityAnalyst" and a new sender object, delivers it
	 * to every registered listener, then stores the event's cancel state through the cancel
	 * handle.
	 */
	static void steppedCallBack(int progress, long progressTotal, String message, String title, long cancel) {
		String source = "ProximityAnalyst";
		InternalToolkitSpatialAnalyst.getHandleBooleanValue(cancel);
		Object sender = new Object();
		SteppedEvent event = new SteppedEvent(sender, progress, progressTotal, message, title, source);
		fireStepped(event);
		// Runs after every listener has returned, so the handle receives whatever cancel value the
		// event holds at the end. With no listeners, that is the event's own getCancel value.
		InternalToolkitSpatialAnalyst.setHandleBooleanValue(cancel, event.getCancel());//取消标志
	}

	/**
	 *
	 * @param sourcePoint 源点数据集。
	 * @param outputDatasource 用于存储结果数据的数据源。
	 * @param outputDatasetName 结果数据集名称。
	 * @param bound 限制生成多边形范围的边界多边形。
	 * @param statisticFields 统计字段名称数组。
	 * @param statisticsTypes 统计字段对应的统计方法类型数组。
	 * @return 生成的泰森多边形数据集。
	 */
	public static DatasetVector createThiessenPolygon(DatasetVector sourcePoint, Datasource outputDatasource,
			String outputDatasetName, GeoRegion bound, String[] statisticFields, StatisticsType[] statisticsTypes) {
		// 检查License
		checkLicense();

		// 参数合法性检查
		long sourceDtHandle = InternalHandle.getHandle(sourcePoint);
		// Same source and output checks, in the same order, as the dataset overload without
		// statistics.
		if ((sourcePoint == null) || (sourceDtHandle == 0)) {
			String message = InternalResource.loadString("sourcePoint", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (!sourcePoint.getType().equals(DatasetType.POINT)) {
			String message = InternalResource.loadString("sourcePoint",
					"ProximityAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long outputDataSourceHandle = InternalHandle.getHandle(outputDatasource);
		if ((outputDatasource == null) || (outputDataSourceHandle == 0)) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (!outputDatasource.getDatasets().isAvailableDatasetName(outputDatasetName)) {
			String message = InternalResource.loadString("outputDatasetName",
					"GlobalDatasetNameInvalid", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// Statistics are validated only after the source and output checks, so a bad output name
		// is reported before a bad statistics array.
		checkStatistics(sourcePoint, statisticFields, statisticsTypes);
		// The enum values are converted to ints for the native call. This loop runs after
		// checkStatistics, so statisticsTypes may be null here only when statisticFields is null
		// as well.
		int[] iStatisticsType = new int[statisticsTypes == null ? 0 : statisticsTypes.length];
		for (int i = 0; i < iStatisticsType.length; i++) {
			iStatisticsType[i] = statisticsTypes[i].value();
		}

		long boundHandle = 0;
		if ((bound != null) && (InternalHandle.getHandle(bound) != 0)) {
			boundHandle = InternalHandle.getHandle(bound);
		}

		// statisticFields is passed as given and may be null when no statistics are requested. For
		// example, fields {"POP"} with one type send a one-element int array holding that type's
		// value().
		long resultHandle = ProximityAnalystNative.jni_CreateThiessenPolygon2(sourceDtHandle, outputDataSourceHandle,
				outputDatasetName, boundHandle, statisticFields, iStatisticsType);
		InternalHandleDisposable.makeSureNativeObjectLive(bound);

		DatasetVector datasetVector = null;
		if (resultHandle != 0) {
			datasetVector = InternalDatasetVector.createInstance(resultHandle, outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), datasetVector);
		}
		return datasetVector;
	}

	/**
	 *
	 * @param sourcePointRecordset 源点记录集。
	 * @param outputDatasource 用于存储结果数据的数据源。
	 * @param outputDatasetName 结果数据集名称。
	 * @param bound 限制生成多边形范围的边界多边形。
	 * @param statisticFields 统计字段名称数组。
	 * @param statisticsTypes 统计字段对应的统计方法类型。
	 * @return 生成的泰森多边形数据集。
	 */
	public static DatasetVector createThiessenPolygon(Recordset sourcePointRecordset, Datasource outputDatasource,
			String outputDatasetName, GeoRegion bound, String[] statisticFields, StatisticsType[] statisticsTypes) {
		// 检查License
		checkLicense();

		// 参数合法性检查
		long recordsetHandle = InternalHandle.getHandle(sourcePointRecordset);
		// Same recordset and output checks as the recordset overload without statistics.
		if (sourcePointRecordset == null || recordsetHandle == 0) {
			String message = InternalResource.loadString("sourcePointRecordset",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException((message));
		}

		if (!sourcePointRecordset.getDataset().getType().equals(DatasetType.POINT)) {
			String message = InternalResource.loadString("sourcePointRecordset",
					"ProximityAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long outDatasourceHandle = InternalHandle.getHandle(outputDatasource);
		if (outputDatasource == null || outDatasourceHandle == 0) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (!outputDatasource.getDatasets().isAvailableDatasetName(outputDatasetName)) {
			String message = InternalResource.loadString("outputDatasetName",
					"GlobalDatasetNameInvalid", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// The statistics arrays are validated against the recordset's parent dataset.
		checkStatistics(sourcePointRecordset.getDataset(), statisticFields, statisticsTypes);

		long boundHandle = 0;
		if ((bound != null) && (InternalHandle.getHandle(bound) != 0)) {
			boundHandle = InternalHandle.getHandle(bound);
		}

		// The types are converted exactly as in the dataset overload: one int per StatisticsType,
		// or an empty array when the types are null.
		int[] iStatisticsTypes = new int[statisticsTypes == null ? 0 : statisticsTypes.length];
		for (int i = 0; i < iStatisticsTypes.length; i++) {
			iStatisticsTypes[i] = statisticsTypes[i].value();
		}
		long resultDatasetVectorHandle = ProximityAnalystNative.jni_CreateThiessenPolygonByRecordset2(recordsetHandle,
				outDatasourceHandle, outputDatasetName, boundHandle, statisticFields, iStatisticsTypes);
		// Keeps the recordset and bound referenced past the native call. The field names go over
		// as a Java array, not as a handle.
		InternalHandleDisposable.makeSureNativeObjectLive(sourcePointRecordset);
		InternalHandleDisposable.makeSureNativeObjectLive(bound);
		DatasetVector resultDatasetVector = null;
		if (resultDatasetVectorHandle != 0) {
			resultDatasetVector = InternalDatasetVector.createInstance(resultDatasetVectorHandle,
					outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), resultDatasetVector);
		}
		return resultDatasetVector;
	}

	/**
	 * Validates the optional statistics arrays of the Thiessen overloads. If both arrays or the
	 * dataset are null, the method returns without checking anything. Otherwise both arrays must
	 * have the same length, and every field name must be non-empty.
	 */
	private static void checkStatistics(DatasetVector sourcePoint, String[] statisticFields,
			StatisticsType[] statisticsTypes) {
		if (statisticFields == null && statisticsTypes == null) {
			return;
		}

		if (sourcePoint == null) {
			return;
		}

		// Exactly one null array is an IllegalArgumentException, not a NullPointerException, even
		// though the message uses the null-argument text.
		if ((statisticFields == null && statisticsTypes != null)
				|| (statisticFields != null && statisticsTypes == null)) {
			String message = InternalResource.loadString("statisticFields && statisticTypes",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// Lengths are compared before any name is examined. For example, two fields with one type
		// throw here even if both names are valid.
		if (statisticFields.length != statisticsTypes.length) {
			String message = InternalResource.loadString("statisticFields && statisticTypes",
					"StatisticsFieldAndStaticsTypeCountMustEqual",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// Each name is tested only for null or empty, and the index goes into the message. For
		// example, {"A", ""} produces a message naming statisticFields[1].
		for (int i = 0; i < statisticFields.length; i++) {
			if (statisticFields[i] == null || statisticFields[i].isEmpty()) {
				String message = InternalResource.loadString(String.format("statisticFields[%d]", i),
						"Global_ArgumentNull", "spatialanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}
	}
}
