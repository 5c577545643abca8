/*
 * Cartographic generalization is exposed here as static calls on vector datasets, recordsets and
 * single geometries. Each public method checks its arguments in Java, turns the wrapper objects
 * into native handles through InternalHandle.getHandle, calls the matching GeneralizationNative
 * method, and wraps any returned handle back into a Java object. Methods whose native call creates
 * a dataset add the new wrapper to the target datasource's dataset collection. aggregatePoints and
 * edgeMatch instead create their output dataset in Java first and delete it by name when the
 * native call returns false. Several methods gate on one shared License loaded in the static
 * initializer. Progress reports go through steppedCallBack to listeners held in a class-wide list.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry;
import com.torrerio.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Unit;

import java.util.List;
import java.util.Vector;

/**
 * 该类包含对数据集或记录集进行制图综合分析与处理的基本功能。 制图综合的基本功能包括参考
 * {@link #dissolve(DatasetVector, Datasource, String, DissolveParameter)}
 * <br/> 合并选定几何对象类型相同且相邻并且属性值相同的对象。
 * {@link #eliminate(DatasetVector, double, double, EliminateMode, boolean)}
 * <br/>消除面数据集中的小面对象。
 * {@link #dualLineToCenterLine(Recordset, double, double, Datasource, String)}
 * {@link #dualLineToCenterLine(Recordset, double, double)}
 * <br/>将面记录集构成的双线地物线型转化为单线中心线
 * {@link #regionToCenterLine(Recordset, Datasource, String)}<br/>
 * <br/>将选定的面对象转换为线对象的功能。
 * {@link #regionToCenterLine(GeoRegion, Point2D, Point2D)} 将面对象从指定位置断开，转换成线对象。
 * {@link #regionToCenterLine(GeoRegion)} 将面对象转换为线对象。
 * {@link #autoCompletePolygon(DatasetVector, Rectangle2D, GeoLine)}
 * <br/>利用线数据集对一个面数据集中的多边形对象进行自动补充，以形成新的多边形对象的功能。
 * {@link #aggregatePoints(DatasetVector, double, Unit, int, Datasource, String, String)}
 * <br/> 对于点密集的区域，由于空间密度大、数据量大而不能明确显示所有数据时的聚类功能。
 * {@link #edgeMatch(DatasetVector, DatasetVector, EdgeMatchParameter)}
 * <br/>根据指定的容限对两个矢量数据集的边界对象进行拓扑关系的匹配和连接。
 * {@link #lineAttachRegion(GeoLine, GeoRegion, List, double, double, double, boolean)}
 * <br/>线面附着功能，将线几何对象按照一定容限将线对象附着于面多边形内部或者外部。
 * {@link #integrate(DatasetVector, double, Unit)}
 * <br/>将矢量数据集的几何对象中距离相近的节点进行合并
 *
 */
public class Generalization {
    /**
     * Single License object shared by all threads; checkLicense holds a lock on this object while
     * it verifies, so it must be non-null once the class is initialized.
     */
    private static License license;

    static {
        // Runs once, when the class is loaded. The License it yields is used by every later
        // checkLicense call, so verification setup is not repeated per call.
        license = InternalToolkitSpatialAnalyst
                .verifyLicense(InternalToolkitSpatialAnalyst.managerProducts(InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()));
    }

    /**
     * The private constructor means the class is used only through its static members.
     */
    private Generalization() {

    }

    /**
     * 数据集合并，按照指定的参数进行数据集中几何对象的合并操作。
     *
     * @param sourceDatasetVector 源数据集
     * @param targetDatasource    存放结果数据集的数据源
     * @param targetDatasetName   结果数据集的名称
     * @param parameter           数据集合并参数
     * @return 返回合并后的结果数据集
     */
    public static DatasetVector dissolve(DatasetVector sourceDatasetVector, Datasource targetDatasource, String targetDatasetName, DissolveParameter parameter) {
        // The license is checked before any argument. An unlicensed caller therefore gets
        // IllegalStateException even when the arguments are also invalid.
        checkLicense();
        // A wrapper whose native handle is 0 is reported exactly like a null reference, as a
        // NullPointerException carrying the argument name.
        if (sourceDatasetVector == null || InternalHandle.getHandle(sourceDatasetVector) == 0) {
            String outMessage = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(outMessage);
        }
        if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            String outMessage = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(outMessage);
        }
        // The name must be free in the target datasource before the native call runs. A clash is
        // reported as IllegalArgumentException, and nothing is created.
        if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
            String outMessage = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            String outMessage = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(outMessage);
        }
        // A null parameter is rejected with IllegalArgumentException before any native work
        // begins.
        if (parameter == null) {
            String outMessage = InternalResource.loadString("dissolveParameter", "OverlayAnalyst_DatsetOrRecordsetTypeInvalidShouldBeRegion",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // The parameter object is passed as a native handle, not field by field. The native side
        // returns the new dataset's handle, or 0 if no dataset was produced.
        long returnHDatasetVector = GeneralizationNative.jni_Dissolve(InternalHandle.getHandle(sourceDatasetVector), InternalHandle.getHandle(targetDatasource),
                targetDatasetName, InternalHandle.getHandle(parameter));
        DatasetVector result = null;
        // A returned handle of 0 leaves result null, so a failed dissolve reaches the caller as
        // null rather than as an exception.
        if (returnHDatasetVector != 0) {
            result = InternalDatasetVector.createInstance(returnHDatasetVector, targetDatasource);
            // Adds the new wrapper to the datasource's dataset collection, so the Java side tracks
            // it alongside the datasets that already existed.
            InternalDatasets.add(targetDatasource.getDatasets(), result);
        }
        // Touches parameter after the native call, so the object stays reachable for the whole
        // time its handle is in use.
        com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(parameter);
        return result;
    }

    /**
     * 面要素的压缩功能。将面数据集中的小多边形对象删除或者合并到周围最邻近或者最相似的大多边形对象中去。
     *
     * @param sourceDatasetVector 指定待消除小面对象的面数据集
     * @param regionTolerance     指定多边形容限面积
     * @param vertexTolerance     节点容限
     * @param eliminateMode       指定消除面模式枚举 {@link EliminateMode}
     * @param isRetainStartPoint  是否保留起始点
     * @return 执行成功返回true，否则返回false
     */
    public static boolean eliminate(DatasetVector sourceDatasetVector, double regionTolerance, double vertexTolerance, EliminateMode eliminateMode,
                                    boolean isRetainStartPoint) {
        // Unlike dissolve, a null or disposed dataset here raises IllegalArgumentException rather
        // than NullPointerException.
        if (sourceDatasetVector == null || InternalHandle.getHandle(sourceDatasetVector) == 0) {
            String outMessage = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // Only region datasets are accepted. Point, line and other types are rejected before the
        // tolerances are looked at.
        if (sourceDatasetVector.getType() != DatasetType.REGION) {
            String outMessage = InternalResource.loadString("sourceDatasetVector", "GlobalUnsportedType", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // Only negative values are rejected, so 0 is a legal tolerance. For example,
        // regionTolerance 0 passes and -0.5 throws.
        if (regionTolerance < 0) {
            String outMessage = InternalResource.loadString("regionTolerance", "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        if (vertexTolerance < 0) {
            String outMessage = InternalResource.loadString("vertexTolerance", "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // The mode must be non-null because its value() int code is what the native call receives.
        if (eliminateMode == null) {
            String outMessage = InternalResource.loadString("eliminateMode", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        long sourceDatasetHandle = InternalHandle.getHandle(sourceDatasetVector);
        // Works directly on the source dataset's handle and returns only a success flag. No result
        // dataset is created or registered here.
        return GeneralizationNative.jni_Eliminate(sourceDatasetHandle, regionTolerance, vertexTolerance, eliminateMode.value(), isRetainStartPoint);
    }

    /**
     * 将面记录集构成的双线地物线型转化为单线中心线
     *
     * @param sourceRecordset 指定源面几何对象的面记录集
     * @param angleTolerance  最小角度容限
     * @param objectWidth     地物宽度
     * @param outDatasource   指定结果数据集的所在数据源
     * @param outDatasetName  指定结果数据集的名称
     * @return 返回结果数据集
     */
    public static DatasetVector dualLineToCenterLine(Recordset sourceRecordset, double angleTolerance, double objectWidth, Datasource outDatasource,
                                                     String outDatasetName) {
        // The license is verified before the recordset, datasource and name checks that follow.
        checkLicense();
        // A null recordset and a disposed recordset (handle 0) get separate message keys, though
        // both throw IllegalArgumentException.
        if (sourceRecordset == null) {
            String outMessage = InternalResource.loadString("sourceRecordset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        long inRecordsetHandle = InternalHandle.getHandle(sourceRecordset);
        if (inRecordsetHandle == 0) {
            String outMessage = InternalResource.loadString("sourceRecordset", "Global_ArgumentObjectHasBeenDisposed",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // The output datasource gets the same two-step check: a null reference first, then a
        // handle of 0.
        if (outDatasource == null) {
            String outMessage = InternalResource.loadString("outputDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        long outDatasourceHandle = InternalHandle.getHandle(outDatasource);
        if (outDatasourceHandle == 0) {
            String outMessage = InternalResource.loadString("outputDatasource", "Global_ArgumentObjectHasBeenDisposed",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // A name already in use in the output datasource is rejected before any native work.
        if (!outDatasource.getDatasets().isAvailableDatasetName(outDatasetName)) {
            String outMessage = InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // angleTolerance must be strictly positive, but objectWidth may be 0. For example, (0, 5)
        // throws and (10, 0) passes. Both failures use the same message key.
        if (angleTolerance <= 0 || objectWidth < 0) {
            String outMessage = InternalResource.loadString("width", "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // The native call builds the dataset inside the output datasource and returns its handle,
        // or 0 if nothing was produced.
        long returnHDatasetVector = GeneralizationNative.jni_dualLineToCenterLine(inRecordsetHandle, angleTolerance, objectWidth, outDatasourceHandle, outDatasetName);
        DatasetVector result = null;
        // On a 0 handle nothing is wrapped or registered, and the method returns null.
        if (returnHDatasetVector != 0) {
            result = InternalDatasetVector.createInstance(returnHDatasetVector, outDatasource);
            InternalDatasets.add(outDatasource.getDatasets(), result);
        }
        // Keeps the source recordset reachable until the native call has fully returned.
        com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(sourceRecordset);
        return result;
    }

    /**
     * 将面记录集构成的双线地物线型转化为单线中心线
     *
     * @param sourceRecordset 指定源面几何对象的面记录集
     * @param angleTolerance  最小角度容限
     * @param objectWidth     地物宽度
     * @return 返回GeoLine
     */
    public static GeoLine[] dualLineToCenterLine(Recordset sourceRecordset, double angleTolerance, double objectWidth) {
        // This overload takes no output datasource, since the lines come back in memory. It also
        // does not verify the license.
        if (sourceRecordset == null) {
            String outMessage = InternalResource.loadString("sourceRecordset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        long inRecordsetHandle = InternalHandle.getHandle(sourceRecordset);
        if (inRecordsetHandle == 0) {
            String outMessage = InternalResource.loadString("sourceRecordset", "Global_ArgumentObjectHasBeenDisposed",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // The same rule as the dataset overload: angleTolerance must be above 0, while objectWidth
        // may be 0.
        if (angleTolerance <= 0 || objectWidth < 0) {
            String outMessage = InternalResource.loadString("width", "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // The native side returns one geometry handle for each centre line it produced.
        long[] returnHGeometryArray = GeneralizationNative.jni_dualLineToCenterLine(inRecordsetHandle, angleTolerance, objectWidth);
        // When nothing is produced the result is null, not an empty array, so callers must check
        // for null.
        if (returnHGeometryArray == null || returnHGeometryArray.length == 0) {
            return null;
        }
        GeoLine[] result = new GeoLine[returnHGeometryArray.length];
        for (int i = 0; i < returnHGeometryArray.length; i++) {
            // Each handle is wrapped by InternalGeometry.createInstance and cast to GeoLine. A
            // handle that wrapped any other geometry type would raise ClassCastException.
            Geometry tempGeometry = InternalGeometry.createInstance(returnHGeometryArray[i]);
            result[i] = (GeoLine) tempGeometry;
        }
        // Keeps the recordset reachable until the returned handles have all been wrapped.
        com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(sourceRecordset);
        return result;
    }

    /**
     * 将面记录集中的面对象转换为中心线，结果保存到指定数据源的新数据集中。
     *
     * @param regionRecordset 生成中心线的面记录集
     * @param outDatasource   指定结果数据集的所在数据源
     * @param outDatasetName  指定结果数据集的名称
     * @return 返回结果数据集
     */
    public static DatasetVector regionToCenterLine(Recordset regionRecordset, Datasource outDatasource, String outDatasetName) {
        // The license is checked first, then recordset, datasource, name and dataset type, in that
        // order.
        checkLicense();
        if (regionRecordset == null) {
            String outMessage = InternalResource.loadString("regionRecordset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        long regionRecordsetHandle = InternalHandle.getHandle(regionRecordset);
        if (regionRecordsetHandle == 0) {
            String outMessage = InternalResource.loadString("regionRecordset", "Global_ArgumentObjectHasBeenDisposed",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        if (outDatasource == null) {
            String outMessage = InternalResource.loadString("outputDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        long outDatasourceHandle = InternalHandle.getHandle(outDatasource);
        if (outDatasourceHandle == 0) {
            String outMessage = InternalResource.loadString("outputDatasource", "Global_ArgumentObjectHasBeenDisposed",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // The name check comes before the type check, so a bad name is reported even when the
        // recordset is also the wrong type.
        if (!outDatasource.getDatasets().isAvailableDatasetName(outDatasetName)) {
            String outMessage = InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // The type is read from the recordset's underlying dataset, and only REGION is accepted.
        if (regionRecordset.getDataset().getType() != DatasetType.REGION) {
            String outMessage = InternalResource.loadString("regionRecordset", "GlobalUnsportedType", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // The native call writes the lines into a new dataset in outDatasource and returns its
        // handle, or 0.
        long returnHDatasetVector = GeneralizationNative.jni_regionToCenterLine(regionRecordsetHandle, outDatasourceHandle, outDatasetName);
        DatasetVector result = null;
        // The new dataset is wrapped and added to the datasource's collection only when the handle
        // is non-zero. Otherwise the method returns null.
        if (returnHDatasetVector != 0) {
            result = InternalDatasetVector.createInstance(returnHDatasetVector, outDatasource);
            InternalDatasets.add(outDatasource.getDatasets(), result);
        }
        // Keeps the recordset reachable through the native call.
        com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(regionRecordset);
        return result;
    }

    /**
     * 将面对象从指定位置断开，转换成线对象。
     *
     * @param inputRegion         待转换的面对象
     * @param directionBeginPoint 断开方向的起始点
     * @param directionEndPoint  断开方向的终止点
     * @return 返回结果对象
     */
    public static GeoLine regionToCenterLine(GeoRegion inputRegion, Point2D directionBeginPoint, Point2D directionEndPoint) {
        checkLicense();
        if (inputRegion == null) {
            String outMessage = InternalResource.loadString("region", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        long regionHandle = InternalHandle.getHandle(inputRegion);
        // A disposed region (handle 0) uses a different message key than a null region.
        if (regionHandle == 0) {
            String outMessage = InternalResource.loadString("region", "Handle_ObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // The two points go to native code as four doubles: begin x, begin y, end x, end y.
        // Neither point is null-checked, so a null point raises NullPointerException here.
        long returnHGeometry = GeneralizationNative.jni_regionToCenterLine(regionHandle, directionBeginPoint.getX(), directionBeginPoint.getY(),
                directionEndPoint.getX(), directionEndPoint.getY());
        // Stays null when the native call returns 0, so callers must handle a null line.
        GeoLine result = null;
        if (returnHGeometry != 0) {
            // 直接返回一个对象
            result = (GeoLine) InternalGeometry.createInstance(returnHGeometry);
        }
        // Keeps the input region reachable until the line handle has been wrapped.
        com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(inputRegion);
        return result;
    }

    /**
     * 将面对象转换为线对象。
     *
     * @param inputRegion 待转换的面对象
     * @return 返回结果对象
     */
    public static GeoLine regionToCenterLine(GeoRegion inputRegion) {
        // The checks match the three-argument overload, but no direction points are passed to
        // native code.
        checkLicense();
        if (inputRegion == null) {
            String outMessage = InternalResource.loadString("region", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        long regionHandle = InternalHandle.getHandle(inputRegion);
        if (regionHandle == 0) {
            String outMessage = InternalResource.loadString("region", "Handle_ObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // The native overload takes only the region handle.
        long returnHGeometry = GeneralizationNative.jni_regionToCenterLine(regionHandle);
        GeoLine result = null;
        // A 0 handle leaves result null. Otherwise the geometry is wrapped and cast to GeoLine.
        if (returnHGeometry != 0) {
            result = (GeoLine) InternalGeometry.createInstance(returnHGeometry);
        }
        // Keeps inputRegion reachable through the native call.
        com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(inputRegion);
        return result;
    }

    /**
     * 利用线对象对一个面数据集中的多边形对象进行自动补充，以形成新的多边形对象的功能。
     *
     * @param sourceDatasetVector 面数据集
     * @param clipBounds          裁剪范围，为 null 时使用空范围
     * @param geoLine             进行计算的线对象
     * @return 返回结果面数据
     */
    public static GeoRegion[] autoCompletePolygon(DatasetVector sourceDatasetVector, Rectangle2D clipBounds, GeoLine geoLine) {
        // The checks run in this order: license, dataset null and disposed, dataset type, then the
        // line.
        checkLicense();
        if (sourceDatasetVector == null) {
            String outMessage = InternalResource.loadString("regionDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // The dataset handle is read once here and reused for the native call.
        long InputDatasetVectorHandle = InternalHandle.getHandle(sourceDatasetVector);
        if (InputDatasetVectorHandle == 0) {
            String outMessage = InternalResource.loadString("regionDataset", "Global_ArgumentObjectHasBeenDisposed",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // Declared early but assigned only after the type and null checks have passed.
        long geoLineHandle;
        // Only region datasets can be completed; any other type throws IllegalArgumentException.
        if (sourceDatasetVector.getType() != DatasetType.REGION) {
            String outMessage = InternalResource.loadString("sourceDatasetVector", "GlobalUnsportedType", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        if (geoLine == null) {
            String outMessage = InternalResource.loadString("geoLine", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // A disposed line is reported under the message name geoLineHandle.
        geoLineHandle = InternalHandle.getHandle(geoLine);
        if (geoLineHandle == 0) {
            String outMessage = InternalResource.loadString("geoLineHandle", "Global_ArgumentObjectHasBeenDisposed",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        Rectangle2D clipBounds2 = new Rectangle2D(0, 0, 0, 0);
        if (clipBounds != null) {
            clipBounds2 = clipBounds;
        }
        // The bounds are passed as left, right, top, bottom, in that order. When the caller gave
        // null, all four values come from the 0,0,0,0 rectangle set up above.
        long[] returnHGeometryArray = GeneralizationNative.jni_autoCompletePolygon(InputDatasetVectorHandle, clipBounds2.getLeft(), clipBounds2.getRight(),
                clipBounds2.getTop(), clipBounds2.getBottom(), geoLineHandle);
        // When no polygons are produced the result is null rather than an empty array.
        if (returnHGeometryArray == null || returnHGeometryArray.length == 0) {
            return null;
        }
        GeoRegion[] result = new GeoRegion[returnHGeometryArray.length];
        for (int i = 0; i < returnHGeometryArray.length; i++) {
            // Each returned handle is wrapped and cast to GeoRegion. A non-region geometry would
            // raise ClassCastException.
            Geometry tempGeometry = InternalGeometry.createInstance(returnHGeometryArray[i]);
            result[i] = (GeoRegion) tempGeometry;
        }
        // Keeps geoLine reachable until all returned handles have been wrapped.
        com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geoLine);
        return result;
    }

    /**
     * 对于点密集的区域，由于空间密度大、数据量大而不能明确显示所有数据时，这时可以利用聚类功能，按点的密集程度生成面数据。
     *
     * @param pointDataset     指定点数据集，仅支持点数据集
     * @param distanceTolerant 聚类的距离容限，必须大于 0
     * @param toleranceUnit    距离容限的单位。非经纬度坐标系下不能为角度单位
     * @param minPilePointCount 聚类的最小点数，不能小于 2
     * @param outDatasource 存放结果面数据集的数据源
     * @param resultRegionDatasetName 结果矢量面数据集名称
     * @param resultClassFieldName 保存聚类结果的字段名称
     * @return 运算结果状态
     */
    public static boolean aggregatePoints(DatasetVector pointDataset, double distanceTolerant, Unit toleranceUnit, int minPilePointCount, Datasource outDatasource,
                                          String resultRegionDatasetName, String resultClassFieldName) {
        // This overload clusters points by distance. A null dataset and a disposed dataset get
        // separate message keys.
        if (pointDataset == null) {
            String outMessage = InternalResource.loadString("pointDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        long pPointDatasetVector = InternalHandle.getHandle(pointDataset);
        if (pPointDatasetVector == 0) {
            String outMessage = InternalResource.loadString("pointDataset", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // Only point datasets are accepted.
        if (pointDataset.getType() != DatasetType.POINT) {
            String outMessage = InternalResource.loadString("pointDataset", "GlobalUnsportedType", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // A cluster needs at least two points. For example, minPilePointCount 1 throws and 2
        // passes.
        if (minPilePointCount < 2) {
            String outMessage = InternalResource.loadString("minPilePointCount", "Must_Larger_Than_One", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // The distance must be strictly positive, so 0 is rejected.
        if (distanceTolerant <= 0) {
            String outMessage = InternalResource.loadString("distance", "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // At least one output is required: a class field on the input points, a new region
        // dataset, or both. Either one alone is allowed.
        if ((resultClassFieldName == null) && (resultRegionDatasetName == null)) {
            String outMessage = InternalResource.loadString("resultClassFieldName && resultRegionDatasetName", "ResultClassFieldAndResultRegionDatasetNotNull",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // Opens the point dataset before its field list and coordinate system are read below.
        pointDataset.open();

        // 先判断指定字段是否可用
        if (resultClassFieldName != null) {
            // The class field must already exist on the point dataset; this method does not create
            // it. A missing name throws.
            FieldInfos fields = pointDataset.getFieldInfos();
            int index = fields.indexOf(resultClassFieldName);
            if (index == -1) {
                String outMessage = InternalResource.loadString("GlobalSpecifiedNameNotExists", "GlobalSpecifiedNameNotExists",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(outMessage);
            }
            FieldInfo field = fields.get(index);
            // System fields cannot receive the cluster result, so a system field is rejected even
            // when it exists.
            if (field.isSystemField()) {
                String outMessage = InternalResource.loadString("FieldNotSystemField", "FieldNotSystemField",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(outMessage);
            }
        }

        // 非经纬度坐标系不能输入角度单位
        PrjCoordSys pPrjcoorSys = pointDataset.getPrjCoordSys();
        // Angle units (second, minute, degree, radian) are allowed only when the dataset's
        // coordinate system is longitude/latitude. For example, a projected dataset with
        // Unit.DEGREE throws, while a longitude/latitude dataset with Unit.DEGREE passes.
        if ((pPrjcoorSys.getType() != PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE)
                && ((toleranceUnit == Unit.SECOND) || (toleranceUnit == Unit.MINUTE) || (toleranceUnit == Unit.DEGREE) || (toleranceUnit == Unit.RADIAN))) {
            String outMessage = InternalResource.loadString("unit", "CannotBeAngleUnit", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // When no region dataset is requested, pResultDatasetVector stays 0, and that 0 is what
        // the native call receives for the region output.
        DatasetVector pRegionDatasetVector = null;
        long pResultDatasetVector = 0;

        // outDatasource is needed only when a region dataset name is given; otherwise it is never
        // read.
        if (resultRegionDatasetName != null) {
            if (outDatasource == null) {
                String outMessage = InternalResource.loadString("outDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new IllegalArgumentException(outMessage);
            }

            if (!outDatasource.getDatasets().isAvailableDatasetName(resultRegionDatasetName)) {
                String outMessage = InternalResource.loadString("resultRegionDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                throw new IllegalArgumentException(outMessage);
            }

            // Creates an empty REGION dataset in Java, opens it, and gives it the point dataset's
            // coordinate system, so the output shares the input's coordinates.
            DatasetVectorInfo datasetVectorInfo = new DatasetVectorInfo();
            datasetVectorInfo.setName(resultRegionDatasetName);
            datasetVectorInfo.setType(DatasetType.REGION);
            pRegionDatasetVector = outDatasource.getDatasets().create(datasetVectorInfo);
            pRegionDatasetVector.open();
            pRegionDatasetVector.setPrjCoordSys(pPrjcoorSys);
            // Taken from the newly created dataset. It is non-zero only on this branch, which is
            // what the cleanup below tests.
            pResultDatasetVector = InternalHandle.getHandle(pRegionDatasetVector);
        }

        // The unit is passed as its value() int code. A null toleranceUnit gets past the
        // angle-unit test above but raises NullPointerException here.
        boolean result = GeneralizationNative.jni_AggregatePoints(pPointDatasetVector, distanceTolerant, toleranceUnit.value(), minPilePointCount, pResultDatasetVector,
                resultClassFieldName);

        // 调用失败时删除已创建的结果数据集
        if (!result && (pResultDatasetVector != 0)) {
            // 采用名字删除的方式
            outDatasource.getDatasets().delete(resultRegionDatasetName);
        }

        // On success the region dataset stays in outDatasource under resultRegionDatasetName. Only
        // a flag is returned, so callers look the dataset up by name.
        return result;

    }

    /**
     * 对于点密集的区域，由于空间密度大、数据量大而不能明确显示所有数据时，这时可以利用聚类功能，按指定的聚类数目生成面数据。
     *
     * @param pointDataset     指定点数据集，仅支持点数据集
     * @param aggregateCount   聚类的数目，必须大于 0
     * @param weightFieldName  权重字段名称，可为 null 或空
     * @param outDatasource 存放结果面数据集的数据源
     * @param resultRegionDatasetName 结果矢量面数据集名称
     * @param resultClassFieldName 保存聚类结果的字段名称
     * @return 运算结果状态
     */
    public static boolean aggregatePoints(DatasetVector pointDataset, int aggregateCount, String weightFieldName, Datasource outDatasource, String resultRegionDatasetName,
                                          String resultClassFieldName) {
        // This overload clusters into a fixed number of groups instead of by distance. A null
        // dataset and a disposed dataset are handled as in the distance overload.
        if (pointDataset == null) {
            String outMessage = InternalResource.loadString("pointDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        long pPointDatasetVector = InternalHandle.getHandle(pointDataset);
        if (pPointDatasetVector == 0) {
            String outMessage = InternalResource.loadString("pointDataset", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        // Only point datasets are accepted.
        if (pointDataset.getType() != DatasetType.POINT) {
            String outMessage = InternalResource.loadString("pointDataset", "GlobalUnsportedType", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // The number of clusters must be at least 1. For example, 0 throws and 1 passes.
        if (aggregateCount <= 0) {
            String outMessage = InternalResource.loadString("aggregateCount", "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // The weight field is optional: null or an empty string skips the lookup. Any other name
        // must exist on the point dataset.
        if ((weightFieldName != null) && !weightFieldName.isEmpty()) {
            FieldInfos fields = pointDataset.getFieldInfos();
            int index = fields.indexOf(weightFieldName);
            if (index == -1) {
                String outMessage = InternalResource.loadString("weightFieldName", "GlobalSpecifiedNameNotExists", "spatialanalyst_resources");
                throw new IllegalArgumentException(outMessage);
            }
        }

        // Both outputs null is rejected. Either the class field or the region dataset may be
        // omitted, but not both.
        if ((resultClassFieldName == null) && (resultRegionDatasetName == null)) {
            String outMessage = InternalResource.loadString("resultClassFieldName && resultRegionDatasetName", "ResultClassFieldAndResultRegionDatasetNotNull",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // Opens the point dataset before the class field is looked up.
        pointDataset.open();

        // 先判断指定字段是否可用
        if (resultClassFieldName != null) {
            // The class field must exist and must not be a system field, as in the distance
            // overload.
            FieldInfos fields = pointDataset.getFieldInfos();
            int index = fields.indexOf(resultClassFieldName);
            if (index == -1) {
                String outMessage = InternalResource.loadString("GlobalSpecifiedNameNotExists", "GlobalSpecifiedNameNotExists",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(outMessage);
            }
            FieldInfo field = fields.get(index);
            if (field.isSystemField()) {
                String outMessage = InternalResource.loadString("FieldNotSystemField", "FieldNotSystemField", "spatialanalyst_resources");
                throw new IllegalArgumentException(outMessage);
            }
        }

        DatasetVector pRegionDatasetVector = null;

        // Stays 0 when no region dataset is requested, and 0 is what the native call then
        // receives.
        long pResultDatasetVector = 0;

        // outDatasource is checked only when a region name is given.
        if (resultRegionDatasetName != null) {
            if (outDatasource == null) {
                String outMessage = InternalResource.loadString("outDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new IllegalArgumentException(outMessage);
            }

            if (!outDatasource.getDatasets().isAvailableDatasetName(resultRegionDatasetName)) {
                String outMessage = InternalResource.loadString("resultRegionDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                throw new IllegalArgumentException(outMessage);
            }

            // Creates an empty REGION dataset in Java and copies the points' coordinate system
            // onto it before native code fills it.
            DatasetVectorInfo datasetVectorInfo = new DatasetVectorInfo();
            datasetVectorInfo.setName(resultRegionDatasetName);
            datasetVectorInfo.setType(DatasetType.REGION);
            pRegionDatasetVector = outDatasource.getDatasets().create(datasetVectorInfo);
            pRegionDatasetVector.open();
            pRegionDatasetVector.setPrjCoordSys(pointDataset.getPrjCoordSys());
            pResultDatasetVector = InternalHandle.getHandle(pRegionDatasetVector);
        }

        // weightFieldName is passed exactly as given, so it can be null or empty.
        boolean result = GeneralizationNative.jni_AggregatePoints1(pPointDatasetVector, aggregateCount, weightFieldName, pResultDatasetVector, resultClassFieldName);

        // 调用失败时删除已创建的结果数据集
        if (!result && (pResultDatasetVector != 0)) {
            outDatasource.getDatasets().delete(resultRegionDatasetName);
        }

        // On success any created region dataset remains in outDatasource. On failure it was
        // deleted above by name.
        return result;
    }

    /**
     * 根据指定的容限对两个矢量数据集的边界对象进行拓扑关系的匹配和连接。 对两个紧邻的数据集，沿着其数据边缘，自动进行边缘的匹配和连接处理。
     *
     * @param sourceDatasetVector 进行边缘匹配的源数据集
     * @param targetDatasetVector 进行边缘匹配的目标数据集
     * @param parameter           边缘匹配参数
     * @return 处理结果状态
     */
    public static boolean edgeMatch(DatasetVector sourceDatasetVector, DatasetVector targetDatasetVector, EdgeMatchParameter parameter) {
        // The license is verified before the two datasets and the parameter are checked.
        checkLicense();
        // A null or disposed source or target dataset raises NullPointerException.
        if (sourceDatasetVector == null || InternalHandle.getHandle(sourceDatasetVector) == 0) {
            String outMessage = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(outMessage);
        }
        if (targetDatasetVector == null || InternalHandle.getHandle(targetDatasetVector) == 0) {
            String outMessage = InternalResource.loadString("targetDatasetVector", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(outMessage);
        }
        // 参数也需要判断
        if (parameter == null) {
            // A null parameter also raises NullPointerException, before any of its values are
            // read.
            String outMessage = InternalResource.loadString("edgeMatchParameter", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(outMessage);
        }

        long inputHDtSrc = InternalHandle.getHandle(sourceDatasetVector);
        long inputHDtTar = InternalHandle.getHandle(targetDatasetVector);
        // The tolerance comes from the parameter. Negative values throw, and 0 is allowed.
        double inTolerance = parameter.getTolerance();
        if (inTolerance < 0) {
            String outMessage = InternalResource.loadString("edgeMatchParameter.getTolerance", "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // The mode is passed as its value() int code. A null mode raises NullPointerException
        // here.
        int inEdgeMatchMode = parameter.getEdgeMatchMode().value();

        // The edge-match line is optional. When it is null the handle stays 0, and that 0 is what
        // native code receives.
        GeoLine inEdgeMatchLine = parameter.getEdgeMatchLine();
        // 根据自否为 null 判断指定线对象
        long inEdgeMatchLineHandle = 0;
        if (inEdgeMatchLine != null) {
            // A line that is present but disposed is rejected instead of being treated as absent.
            if (InternalHandle.getHandle(inEdgeMatchLine) == 0) {
                String outMessage = InternalResource.loadString("edgeMatchParameter.getEdgeMatchLine", "Handle_ObjectHasBeenDisposed",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(outMessage);
            }
            inEdgeMatchLineHandle = InternalHandle.getHandle(inEdgeMatchLine);
        }

        // linkDatasetName
        long hOutputDtLink = 0;
        // The output datasource is optional. When it is null, no link dataset is created and
        // hOutputDtLink stays 0.
        Datasource outputDatasource = parameter.getOutputDatasource();
        if (outputDatasource != null) {
            if (InternalHandle.getHandle(outputDatasource) == 0) {
                String outMessage = InternalResource.loadString("edgeMatchParameter.getOutputDatasource", "Handle_ObjectHasBeenDisposed",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(outMessage);
            }

            InternalHandle.getHandle(outputDatasource);
            // The link dataset name is read from the parameter. The same getter is used again
            // below to delete the dataset on failure.
            String outputDatasetName = parameter.getOutputDatasetLinkName();

            // 检查一次名字 是否合法
            if (!outputDatasource.getDatasets().isAvailableDatasetName(outputDatasetName)) {
                String outMessage = InternalResource.loadString("edgeMatchParameter.getOutputDatasetLinkName", "GlobalDatasetNameInvalide",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(outMessage);
            }

            // 创建保存接边线的结果线数据集
            DatasetVectorInfo datasetVectorInfo = new DatasetVectorInfo();
            datasetVectorInfo.setName(outputDatasetName);
            // The link dataset is created as LINE type and gets the source dataset's coordinate
            // system.
            datasetVectorInfo.setType(DatasetType.LINE);
            DatasetVector outputVector = outputDatasource.getDatasets().create(datasetVectorInfo);
            outputVector.open();
            outputVector.setPrjCoordSys(sourceDatasetVector.getPrjCoordSys());

            // A non-zero value here marks that a link dataset was created. The cleanup after the
            // native call depends on this.
            hOutputDtLink = InternalHandle.getHandle(outputVector);
        }

        // The union flag is read from the parameter and passed straight through to native code.
        boolean inIsUnion = parameter.isUnion();
        // The source and target datasets are processed in place; the call returns only a flag.
        boolean result = GeneralizationNative.jni_edgeMatch(inputHDtSrc, inputHDtTar, inTolerance, inEdgeMatchMode, inEdgeMatchLineHandle, inIsUnion, hOutputDtLink);

        // 调用失败时删除已创建的结果数据集
        if (!result && (hOutputDtLink != 0)) {
            // On failure the link dataset created above is deleted by name. On success it stays in
            // the output datasource.
            outputDatasource.getDatasets().delete(parameter.getOutputDatasetLinkName());
        }

        // Returns only the native success flag; no dataset is returned to the caller.
        return result;

    }

    /**
     * 线面附着功能，将线几何对象按照一定容限将线对象附着于面多边形内部或者外部，完成后将线对象按照参数进行打断处理
     *
     * @param inGeoLine              需处理的线几何对象
     * @param inGeoRegionAttach      线对象要附着的面对象
     * @param inListRegionAttachs    参与比较的面对象列表，处理成功后被合并的面对象会从列表中移除并释放
     * @param inToleranceLineAttach  线附着于面最大容限，不能小于0
     * @param inToleranceRegionMerge 面融合最大容限，不能小于0
     * @param inToleranceNodes       线打断于节点最大容限
     * @param bComputeAttrs          是否计算线面的属性结果
     * @return 处理结果状态
     */
    public static boolean lineAttachRegion(GeoLine inGeoLine, GeoRegion inGeoRegionAttach, List<GeoRegion> inListRegionAttachs, double inToleranceLineAttach,
                                           double inToleranceRegionMerge, double inToleranceNodes, boolean bComputeAttrs) {
        // The license is checked first. The line and the region are then each checked for null
        // (NullPointerException) and for disposal (IllegalArgumentException).
        checkLicense();
        if (inGeoLine == null) {
            String outMessage = InternalResource.loadString("geoLine", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(outMessage);
        }
        if (InternalHandle.getHandle(inGeoLine) == 0) {
            String outMessage = InternalResource.loadString("geoLine", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        if (inGeoRegionAttach == null) {
            String outMessage = InternalResource.loadString("geoRegion", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(outMessage);
        }
        if (InternalHandle.getHandle(inGeoRegionAttach) == 0) {
            String outMessage = InternalResource.loadString("geoRegion", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // Both arrays stay null when the list is null or empty, and native code then receives null
        // for the compare regions and for their flags.
        long[] inputHListRegionCompares = null;
        int[] OutputIntegrates = null;
        if (inListRegionAttachs != null && inListRegionAttachs.size() > 0) {
            inputHListRegionCompares = new long[inListRegionAttachs.size()];

            for (int i = 0; i < inListRegionAttachs.size(); i++) {
                // Any null or disposed element rejects the whole call before native work. The
                // message names the element by index, for example listRegionCompare[2].
                if (inListRegionAttachs.get(i) == null || InternalHandle.getHandle(inListRegionAttachs.get(i)) == 0) {
                    String outMessage = InternalResource.loadString(String.format("%s[%d]", "listRegionCompare", i), "Global_ArgumentNull",
                            "spatialanalyst_resources");
                    throw new IllegalArgumentException(outMessage);
                }
                // Handles are stored in list order, so index i in the handle array, in
                // OutputIntegrates and in the caller's list all refer to the same region.
                inputHListRegionCompares[i] = InternalHandle.getHandle(inListRegionAttachs.get(i));
            }

            // One int flag per compare region. Native code writes these flags, and each one starts
            // explicitly at 0.
            OutputIntegrates = new int[inputHListRegionCompares.length];
            for (int i = 0; i < OutputIntegrates.length; i++) {
                OutputIntegrates[i] = 0;
            }
        }

        // The tolerances are validated after the list is walked, so a bad list element is reported
        // before a negative tolerance.
        if (inToleranceLineAttach < 0) {
            String outMessage = InternalResource.loadString("toleranceLineAttachRegion", "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }
        if (inToleranceRegionMerge < 0) {
            String outMessage = InternalResource.loadString("toleranceRegionMerge", "GlobalGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // The attach region's handle is read once, right before the native call.
        long inHRegionAttach = InternalHandle.getHandle(inGeoRegionAttach);

        // Native code receives the line, the attach region, the compare handles and the writable
        // flag array, together with the three tolerances.
        boolean result = GeneralizationNative.jni_lineAttachRegion(InternalHandle.getHandle(inGeoLine), inHRegionAttach, inputHListRegionCompares, OutputIntegrates,
                inToleranceLineAttach, inToleranceRegionMerge, inToleranceNodes, bComputeAttrs);

        // 需要更新回原来的面对象数组
        if (result && OutputIntegrates != null) {
            // Walks backwards so that List.remove(i) does not shift entries not yet visited. For
            // example, flags [0,1,0] remove index 2 and then index 0, leaving the middle region.
            // The caller's list must support remove.
            for (int i = OutputIntegrates.length - 1; i >= 0; i--) {
                // A flag still 0 after a successful call marks a region that is taken out of the
                // caller's list. Regions with a non-zero flag stay.
                if (OutputIntegrates[i] == 0) {
                    GeoRegion geoRegionJoin = inListRegionAttachs.get(i);
                    inListRegionAttachs.remove(i);
                    // The region is disposed after it leaves the list, so the caller's list never
                    // holds a disposed region.
                    geoRegionJoin.dispose();
                }
            }
        }
        // When the call fails, the caller's list and its regions are left untouched.
        return result;
    }

    /**
     * 合并矢量数据集中距离相近的结点
     *
     * @param datasetVector 需要合并分析的数据集
     * @param tolerance     给定的阈值
     * @param unit          阈值单位
     * @return 处理结果状态
     */
    public static boolean integrate(DatasetVector datasetVector, double tolerance, Unit unit) {
        // The license is verified before the dataset, its type, the tolerance and the unit are
        // checked.
        checkLicense();
        // 判断参数
        if (datasetVector == null || InternalHandle.getHandle(datasetVector) == 0) {
            String outMessage = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(outMessage);
        }

        // Only REGION, POINT, LINE and NETWORK datasets are accepted; any other type throws
        // IllegalArgumentException.
        if (datasetVector.getType() != DatasetType.REGION && datasetVector.getType() != DatasetType.POINT && datasetVector.getType() != DatasetType.LINE
                && datasetVector.getType() != DatasetType.NETWORK) {
            String outMessage = InternalResource.loadString("sourceDatasetVector", "RecordsetDatasetTypeIsNotSupported", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // The tolerance must be strictly positive. For example, 0 throws and 0.01 passes.
        if (tolerance <= 0) {
            String outMessage = InternalResource.loadString("tolerance", "Global_ShouldGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // 非经纬度坐标系不能输入角度单位
        PrjCoordSys pPrjcoorSys = datasetVector.getPrjCoordSys();
        // Angle units require a longitude/latitude coordinate system, as in aggregatePoints. For
        // example, a projected dataset with Unit.RADIAN throws.
        if ((pPrjcoorSys.getType() != PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE)
                && ((unit == Unit.SECOND) || (unit == Unit.MINUTE) || (unit == Unit.DEGREE) || (unit == Unit.RADIAN))) {
            String outMessage = InternalResource.loadString("unit", "CannotBeAngleUnit", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        long hDatasetVector = InternalHandle.getHandle(datasetVector);
        // The unit is turned into its int code here. A null unit raises NullPointerException at
        // this point.
        int iUnit = unit.value();
        // Works on the dataset's handle and returns only a success flag. No output dataset is
        // created.
        return GeneralizationNative.jni_integrate(hDatasetVector, tolerance, iUnit);
    }

    /**
     * 判断两个空间坐标系是否一致。
     *
     * @param sourcePrjCoordSys 源空间坐标系。
     * @param targetPrjCoordSys 目标空间坐标系。
     * @return 两个空间坐标系如果一致，返回 true，否则返回 false。
     */
    public static boolean isPrjCoordSysIdentical(PrjCoordSys sourcePrjCoordSys, PrjCoordSys targetPrjCoordSys) {
        // Each coordinate system is checked separately: null raises NullPointerException and a
        // disposed one raises IllegalArgumentException.
        if (sourcePrjCoordSys == null) {
            String outMessage = InternalResource.loadString("sourcePrjCoordSys", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(outMessage);
        }

        long sourcePrjCoordSysHandle = InternalHandle.getHandle(sourcePrjCoordSys);
        if (sourcePrjCoordSysHandle == 0) {
            String outMessage = InternalResource.loadString("sourcePrjCoordSys", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        if (targetPrjCoordSys == null) {
            String outMessage = InternalResource.loadString("targetPrjCoordSys", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(outMessage);
        }

        long targetPrjCoordSysHandle = InternalHandle.getHandle(targetPrjCoordSys);
        if (targetPrjCoordSysHandle == 0) {
            String outMessage = InternalResource.loadString("targetPrjCoordSys", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(outMessage);
        }

        // The comparison itself is done entirely in native code on the two handles.
        return GeneralizationNative.jni_isPrjCoordSysIdentical(sourcePrjCoordSysHandle, targetPrjCoordSysHandle);
    }

    /**
     * verify returning 0 means success. Any other code is turned into a message by
     * License.getErrorMessage and thrown as IllegalStateException.
     */
    private static void checkLicense() {
        // The -1 start value is always replaced inside the synchronized block before it is tested.
        int nRet = -1;
        // Locking on the shared License lets only one thread at a time run verify.
        synchronized (license) {
            nRet = license.verify();
        }
        if (nRet != 0) {
            String msg = License.getErrorMessage(nRet);
            throw new IllegalStateException(msg);
        }
    }

    /**
     * 该成员变量表示判断分析处理进度是否继续前进的监听器事件。
     */
    private static transient Vector steppedListeners;

    /**
     * Synchronized on the class. The Vector is created on the first add, and a listener already
     * present is not added again, so it is called once per event.
     */
    public static synchronized void addSteppedListener(SteppedListener steppedListener) {
        if (Generalization.steppedListeners == null) {
            Generalization.steppedListeners = new Vector();
        }
        if (!Generalization.steppedListeners.contains(steppedListener)) {
            Generalization.steppedListeners.add(steppedListener);
        }
    }

    /**
     * Removing a listener that was never added, or removing before any add, does nothing.
     */
    public static synchronized void removeSteppedListener(SteppedListener steppedListener) {
        if (Generalization.steppedListeners != null) {
            if (Generalization.steppedListeners.contains(steppedListener)) {
                Generalization.steppedListeners.remove(steppedListener);
            }
        }
    }

    /**
     * Listeners are called on the caller's thread from a copy of the list, so add or remove during
     * a run does not change this loop.
     */
    protected static void fireStepped(SteppedEvent steppedEvent) {
        // Once created, the list is never set back to null. After the last removal this loop just
        // sees an empty copy.
        if (steppedListeners != null) {
            Vector targets;
            // The clone is taken from the shared Vector, so a listener added or removed during
            // dispatch affects only the next event.
            targets = (Vector) steppedListeners.clone();
            int size = targets.size();
            // Listeners run in the order they were added. They all get the same event object, so a
            // cancel set by one listener is seen by those after it.
            for (int i = 0; i < size; i++) {
                ((SteppedListener) targets.elementAt(i)).stepped(steppedEvent);
            }
        }
    }

    /**
     * 此方法用于进行计算过程中调用 fireStepped
     */
    static void steppedCallBack(int percent, long progress, String message, String category, long param) {
        // This fixed name is put into every event, which tells listeners the event came from this
        // class.
        String name = "Generalization";
        boolean cancel = InternalToolkitSpatialAnalyst.getHandleBooleanValue(param);
        // The class has no instances, so a fresh Object stands in as the event sender on each
        // callback.
        Object sender = new Object();
        SteppedEvent steppedEvent = new SteppedEvent(sender, percent, progress, message, category, name);
        // Dispatch is synchronous: the callback returns only after every listener has run.
        Generalization.fireStepped(steppedEvent);
        // The cancel choice made by the listeners is written back through param, so code holding
        // that handle can read it after this callback returns.
        InternalToolkitSpatialAnalyst.setHandleBooleanValue(param, steppedEvent.getCancel());
    }
}
