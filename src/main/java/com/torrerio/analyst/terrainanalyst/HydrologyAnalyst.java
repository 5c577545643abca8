/*
 * Runs hydrology terrain analysis (quad meshes, sink filling, flow direction, accumulation and
 * length, basins, pour points, watersheds and stream networks) by handing native handles to
 * HydrologyAnalystNative and wrapping what comes back. Most grid methods share one sequence:
 * reject null or disposed inputs (handle 0), fall back to the input grid's datasource when no
 * target is given, require a free result name, call native code, and on a non-zero handle wrap the
 * dataset and register it in the target's dataset collection, else return null. A static
 * initializer verifies the license once when the class loads. Progress flows from steppedCallBack
 * through a shared listener vector to every registered SteppedListener, and each listener's cancel
 * flag is written back through the cancel handle.
 */
package com.torrerio.analyst.terrainanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.License;
import com.torrerio.data.Point2Ds;
import com.torrerio.ProductType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Static-only entry point: every analysis method is static and the constructor is private, so all
 * calls share the one license object and the one listener vector declared near the end of the
 * class.
 */
public class HydrologyAnalyst {

    static {
        // Runs once, when the class is first initialized and before any analysis method can run:
        // it builds the product list from the spatial analyst products and verifies it.
        ArrayList<ProductType> productsEx = InternalToolkitTerrainAnalyst.managerProducts(InternalToolkitTerrainAnalyst.getSpatialAnalystProducts());
        // This assignment reaches a static field declared further down, which Java allows. It
        // holds only because that field declaration has no initializer, since an initializer there
        // would run later and overwrite this value.
        m_license = (InternalToolkitTerrainAnalyst.verifyLicense(productsEx));
    }

    // 防止类的实例化
    private HydrologyAnalyst() {
    }

    /**
     * Returns the mesh cells as in-memory regions rather than a dataset, so no datasource or name
     * is needed. The outcome is a list of region handles from native code, each wrapped in input
     * order. A null handle array gives an empty array, so callers never receive null from this
     * overload.
     */
    public static GeoRegion[] buildQuadMesh(QuadMeshParameter quadMeshParameter) {
        // Validation comes first, so no handle is read and no native call is made for a malformed
        // parameter.
        checkQuadMeshParameter(quadMeshParameter);
        // 由于有可能QuadMeshRegion是临时对象，因此需要防止被释放
        long quadMeshRegionHandle = 0;
        // Only the raw handle crosses into native code, and the Java region object keeps the
        // native memory alive. The parameter therefore has to stay reachable until the call
        // returns.
        quadMeshRegionHandle = InternalHandle.getHandle(quadMeshParameter
                .getQuadMeshRegion());
        // Argument order must match the native signature: region handle, row count, column count,
        // then x and y for the corners in the order left-bottom, right-bottom, right-top,
        // left-top. That runs counter-clockwise from the lower left, and swapping any pair would
        // skew the mesh.
        long[] regionsHandle = HydrologyAnalystNative.jni_BuildQuadMeshRegions(
                quadMeshRegionHandle, quadMeshParameter.getRowCount(),
                quadMeshParameter.getColCount(), quadMeshParameter
                .getLeftBottomPoint().getX(), quadMeshParameter
                .getLeftBottomPoint().getY(), quadMeshParameter
                .getRightBottomPoint().getX(), quadMeshParameter
                .getRightBottomPoint().getY(), quadMeshParameter
                .getRightTopPoint().getX(), quadMeshParameter
                .getRightTopPoint().getY(), quadMeshParameter.getLeftTopPoint()
                .getX(), quadMeshParameter.getLeftTopPoint().getY());

        // Placed after the native call on purpose. It keeps the parameter object (and through it
        // the region) reachable until the call has returned, so collecting it during the call
        // cannot free the region the native side is reading.
        InternalHandleDisposable
                .makeSureNativeObjectLive(quadMeshParameter);

        GeoRegion[] geoRegions = null;

        // A null result and a zero-length result both end up as an empty array. A null array takes
        // this branch, and a zero-length one gives count 0 in the else branch.
        if (regionsHandle == null) {
            geoRegions = new GeoRegion[0];
        } else {
            int count = regionsHandle.length;
            geoRegions = new GeoRegion[count];

            // Example: a native array of 6 handles yields 6 regions, where element i wraps
            // regionsHandle[i]. The cast assumes every handle refers to a region geometry.
            for (int i = 0; i < count; i++) {
                geoRegions[i] = (GeoRegion) InternalGeometry
                        .createInstance(regionsHandle[i]);
            }
        }
        return geoRegions;
    }

    /**
     * Writes the mesh into a new vector dataset in targetDatasource and labels cells through the
     * row and column field names. Unlike the grid methods further down, a null targetDatasource is
     * not replaced by a default here; it is rejected.
     */
    public static DatasetVector buildQuadMesh(QuadMeshParameter quadMeshParameter, Datasource targetDatasource,
                                              String resultGridName) {
        checkQuadMeshParameter(quadMeshParameter);

        // A null datasource and a disposed one (handle 0) both produce the same argument-null
        // message.
        if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The name is checked before the native call, so an unusable or already-taken name fails
        // here in Java and no partial dataset is created.
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid",
                    "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // 由于有可能QuadMeshRegion是临时对象，因此需要防止被释放
        long quadMeshRegionHandle = 0;
        quadMeshRegionHandle = InternalHandle.getHandle(quadMeshParameter
                .getQuadMeshRegion());
        long resultDatasetHandle = 0;

        // Same corner order as the array overload (left-bottom, right-bottom, right-top,
        // left-top), followed by the row field, column field, datasource handle and result name.
        resultDatasetHandle = HydrologyAnalystNative.jni_BuildQuadMeshDataset(
                quadMeshRegionHandle, quadMeshParameter.getRowCount(),
                quadMeshParameter.getColCount(), quadMeshParameter
                .getLeftBottomPoint().getX(), quadMeshParameter
                .getLeftBottomPoint().getY(), quadMeshParameter
                .getRightBottomPoint().getX(), quadMeshParameter
                .getRightBottomPoint().getY(), quadMeshParameter
                .getRightTopPoint().getX(), quadMeshParameter
                .getRightTopPoint().getY(), quadMeshParameter.getLeftTopPoint()
                .getX(), quadMeshParameter.getLeftTopPoint().getY(),
                quadMeshParameter.getRowField(), quadMeshParameter
                        .getColField(), InternalHandle
                        .getHandle(targetDatasource), resultGridName);

        // Must stay after the native call for the same reachability reason as in the array
        // overload.
        InternalHandleDisposable
                .makeSureNativeObjectLive(quadMeshParameter);// 保证参数对象在本地调用结束前不被回收
        DatasetVector resultDataset = null;

        // A zero handle means the native step produced nothing, so the method returns null and
        // registers nothing.
        if (resultDatasetHandle != 0) {
            resultDataset = InternalDatasetVector
                    .createInstance(resultDatasetHandle, targetDatasource);
            // The wrapped dataset is added to the target's collection only after it exists, so the
            // collection then holds the same object the caller receives.
            InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
        }
        return resultDataset;
    }

    /**
     * Checks run in a fixed order and the first failure wins. With rowCount 1 and an empty
     * left-bottom point, the rowCount message is thrown. Each corner getter's result is
     * dereferenced directly, so every corner must be a non-null point.
     */
    private static void checkQuadMeshParameter(QuadMeshParameter quadMeshParameter) {
        if (quadMeshParameter == null) {
            String message = InternalResource.loadString(
                    "quadMeshParameter",
                    "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The region is checked separately from the parameter, because both buildQuadMesh
        // overloads take its handle.
        if (quadMeshParameter.getQuadMeshRegion() == null) {
            String message = InternalResource.loadString(
                    "quadMeshRegion",
                    "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Two is the smallest accepted count: rowCount 2 passes and rowCount 1 or 0 throws. The
        // same rule applies to colCount below.
        if (quadMeshParameter.getRowCount() < 2) {
            String message = InternalResource.loadString(
                    "rowCount",
                    "QuadMeshParameter_ArgumentShouldEqualsOrGreaterThanTwo",
                    "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (quadMeshParameter.getColCount() < 2) {
            String message = InternalResource.loadString(
                    "colCount",
                    "QuadMeshParameter_ArgumentShouldEqualsOrGreaterThanTwo",
                    "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // An empty corner is rejected by name, one corner at a time, so the message identifies
        // which corner is missing.
        if (quadMeshParameter.getLeftBottomPoint().isEmpty()) {
            String message = InternalResource.loadString(
                    "leftBottomPoint",
                    "QuadMeshParameter_ArgumentPointIsEmpty",
                    "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (quadMeshParameter.getRightBottomPoint().isEmpty()) {
            String message = InternalResource.loadString(
                    "rightBottomPoint",
                    "QuadMeshParameter_ArgumentPointIsEmpty",
                    "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (quadMeshParameter.getRightTopPoint().isEmpty()) {
            String message = InternalResource.loadString(
                    "rightTopPoint",
                    "QuadMeshParameter_ArgumentPointIsEmpty",
                    "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (quadMeshParameter.getLeftTopPoint().isEmpty()) {
            String message = InternalResource.loadString(
                    "leftTopPoint",
                    "QuadMeshParameter_ArgumentPointIsEmpty",
                    "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Fills depressions in the surface grid without a real-sink dataset. It follows the shared
     * flow (null check, disposed check, datasource fallback, name check, native call, wrap and
     * register) and passes 0 as the sink handle.
     */
    public static DatasetGrid fillSink(DatasetGrid surfaceGrid, Datasource targetDatasource, String resultGridName) {
        // 参数检查,输入数据的合法性在c++层做
        if (null == surfaceGrid) {
            String message = InternalResource.loadString("surfaceGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long sourceDatasetHandle = InternalHandle.getHandle(surfaceGrid);
        if (0 == sourceDatasetHandle) {
            String message = InternalResource.loadString("surfaceGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetDatasource) {
            // The fallback is applied before the handle check, so a disposed default datasource is
            // still caught just below.
            targetDatasource = surfaceGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The name must be free in whichever datasource was finally chosen, including the
        // fallback.
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // 以上参数判断可在c++层做
        long resultDatasetHandle = HydrologyAnalystNative.jni_FillSink(sourceDatasetHandle, datasourceHandle, resultGridName, 0);

        DatasetGrid resultDataset = null;
        // A zero handle means failure: null is returned and the datasource's collection is left
        // untouched.
        if (resultDatasetHandle != 0) {
            resultDataset = InternalDatasetGrid.createInstance(resultDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
        }
        return resultDataset;
    }

    /**
     * Same as the overload above, but it can pass known real sinks to the native fill. A null
     * realSinkVector leaves the sink handle at 0, which makes this call behave exactly like the
     * three-argument overload.
     */
    public static DatasetGrid fillSink(DatasetGrid surfaceGrid, Datasource targetDatasource, String resultGridName,
                                       DatasetVector realSinkVector) {
        // 参数检查,输入数据的合法性在c++层做
        if (null == surfaceGrid) {
            String message = InternalResource.loadString("surfaceGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long sourceDatasetHandle = InternalHandle.getHandle(surfaceGrid);
        if (0 == sourceDatasetHandle) {
            String message = InternalResource.loadString("surfaceGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetDatasource) {
            targetDatasource = surfaceGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Starts at 0 so that omitting the sink dataset sends the "no sinks" value to native code.
        long realSinkHandle = 0;
        if (realSinkVector != null) {
            // Only point and region datasets are accepted. A line dataset, for example, throws
            // before any native work starts.
            if (realSinkVector.getType() != DatasetType.POINT && realSinkVector.getType() != DatasetType.REGION) {
                String message = InternalResource.loadString("realSinkVector", "UnSupportedDatasetType", "terrainanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                realSinkHandle = InternalHandle.getHandle(realSinkVector);
            }
        }

        // 以上参数判断可在c++层做
        long resultDatasetHandle = HydrologyAnalystNative.jni_FillSink(sourceDatasetHandle, datasourceHandle, resultGridName, realSinkHandle);
        DatasetGrid resultDataset = null;
        if (resultDatasetHandle != 0) {
            resultDataset = InternalDatasetGrid.createInstance(resultDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
        }
        return resultDataset;
    }

    /**
     * Computes flow direction and also asks native code for a drop grid named dropGridName. Both
     * names are validated against the target datasource. Only the direction grid is returned. The
     * drop grid is registered in the datasource and can be reached by its name there.
     */
    public static DatasetGrid flowDirection(DatasetGrid surfaceGrid, boolean forceFlowAtEdge, Datasource targetDatasource, String resultGridName,
                                            String dropGridName) {
        // 参数检查,输入数据的合法性在c++层做
        if (null == surfaceGrid) {
            String message = InternalResource.loadString("surfaceGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long sourceDatasetHandle = InternalHandle.getHandle(surfaceGrid);
        if (0 == sourceDatasetHandle) {
            String message = InternalResource.loadString("surfaceGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetDatasource) {
            targetDatasource = surfaceGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Both output names must be free before anything is created, so a taken drop name fails
        // here without producing a direction grid.
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(dropGridName)) {
            String message = InternalResource.loadString("dropGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // 以上参数判断可在c++层做
        long[] resultDatasetHandles = HydrologyAnalystNative.jni_FlowDirection(sourceDatasetHandle, true, forceFlowAtEdge, datasourceHandle, dropGridName, resultGridName);
        // Slot 0 of the native result holds the direction grid. Both slots are read, so the array
        // needs at least two entries.
        long directionGridHandle = resultDatasetHandles[0];
        DatasetGrid directionDataset = null;
        if (directionGridHandle != 0) {
            directionDataset = InternalDatasetGrid.createInstance(directionGridHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), directionDataset);
        }
        // Slot 1 holds the drop grid. It is wrapped and registered even though it is not returned,
        // so it shows up in the datasource's collection.
        long dropDatasetHandle = resultDatasetHandles[1];
        if (dropDatasetHandle != 0) {
            DatasetGrid dropDataset = InternalDatasetGrid.createInstance(dropDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), dropDataset);
        }
        // A zero direction handle returns null even if a drop grid was created and registered.
        return directionDataset;
    }

    /**
     * Direction-only overload. It passes false with a null drop name, yet still reads slot 1 and
     * registers any drop grid the native call returns.
     */
    public static DatasetGrid flowDirection(DatasetGrid surfaceGrid, boolean forceFlowAtEdge, Datasource targetDatasource, String resultGridName) {
        // 参数检查,输入数据的合法性在c++层做

        if (null == surfaceGrid) {
            String message = InternalResource.loadString("surfaceGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long sourceDatasetHandle = InternalHandle.getHandle(surfaceGrid);
        if (0 == sourceDatasetHandle) {
            String message = InternalResource.loadString("surfaceGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetDatasource) {
            targetDatasource = surfaceGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // 以上参数判断可在c++层做

        long[] resultDatasetHandles = HydrologyAnalystNative.jni_FlowDirection(sourceDatasetHandle, false, forceFlowAtEdge, datasourceHandle, null, resultGridName);
        long directionGridHandle = resultDatasetHandles[0];
        DatasetGrid directionDataset = null;
        if (directionGridHandle != 0) {
            directionDataset = InternalDatasetGrid.createInstance(directionGridHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), directionDataset);
        }
        // Slot 1 is checked here too, so a non-zero drop handle from native code is not lost.
        long dropDatasetHandle = resultDatasetHandles[1];
        if (dropDatasetHandle != 0) {
            DatasetGrid dropDataset = InternalDatasetGrid.createInstance(dropDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), dropDataset);
        }
        return directionDataset;
    }

    /**
     * Accumulates flow over the direction grid. When weightGrid is given, its handle is passed
     * along; when it is null, 0 is sent. The default output datasource is the direction grid's
     * datasource.
     */
    public static DatasetGrid flowAccumulation(DatasetGrid directionGrid, DatasetGrid weightGrid, Datasource targetDatasource, String resultGridName) {
        if (null == directionGrid) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long sourceDatasetHandle = InternalHandle.getHandle(directionGrid);
        if (0 == sourceDatasetHandle) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // 0 stands for no weight grid. It is replaced only when a weight grid is supplied.
        long weightGridHandle = 0;
        if (null != weightGrid) {
            weightGridHandle = InternalHandle.getHandle(weightGrid);
        }

        // The fallback uses directionGrid, the only grid this method requires.
        if (null == targetDatasource) {
            targetDatasource = directionGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Argument order: direction handle, weight handle, datasource handle, result name.
        long resultDatasetHandle = HydrologyAnalystNative.jni_FlowAccumulation(sourceDatasetHandle, weightGridHandle, datasourceHandle, resultGridName);
        DatasetGrid resultDataset = null;
        if (resultDatasetHandle != 0) {
            resultDataset = InternalDatasetGrid.createInstance(resultDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
        }

        return resultDataset;
    }

    /**
     * 计算水流长度。
     *
     * @param directionGrid 流向栅格数据集。
     * @param weightGrid    权重栅格数据集，可以为null。
     * @param upStream      true表示按逆流向进行计算，false表示按顺流向进行计算。
     * @param targetDatasource 结果数据集的输出数据源，为null时使用流向栅格所在的数据源。
     * @param resultGridName 结果数据集的名称。
     * @return 水流长度栅格数据集，失败时返回null。
     */
    public static DatasetGrid flowLength(DatasetGrid directionGrid, DatasetGrid weightGrid, boolean upStream,
                                         Datasource targetDatasource,
                                         String resultGridName) {
        // Same checks and fallback as flowAccumulation. The only extra input is upStream.
        if (null == directionGrid) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long sourceDatasetHandle = InternalHandle.getHandle(directionGrid);
        if (0 == sourceDatasetHandle) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // 0 is sent when there is no weight grid, matching flowAccumulation.
        long weightGridHandle = 0;
        if (null != weightGrid) {
            weightGridHandle = InternalHandle.getHandle(weightGrid);
        }

        // The fallback comes from the direction grid, as the flowAccumulation method does.
        if (null == targetDatasource) {
            targetDatasource = directionGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The upStream flag goes straight through as the third argument, between the weight handle
        // and the datasource handle.
        long resultDatasetHandle = HydrologyAnalystNative.jni_FlowLength(sourceDatasetHandle, weightGridHandle, upStream, datasourceHandle, resultGridName);
        DatasetGrid resultDataset = null;
        // A zero handle returns null with nothing registered, which matches the documented failure
        // result.
        if (resultDatasetHandle != 0) {
            resultDataset = InternalDatasetGrid.createInstance(resultDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
        }
        return resultDataset;
    }

    /**
     * 根据流向栅格计算流域盆地。
     *
     *@param directionGrid 流向栅格数据集。
     *@param targetDatasource 结果数据集的输出数据源，为null时使用流向栅格所在的数据源。
     *@param resultGridName 结果数据集的名称。
     *@return 流域盆地栅格数据集，失败时返回null。
     */
    public static DatasetGrid basin(DatasetGrid directionGrid, Datasource targetDatasource, String resultGridName) {
        // Only the direction grid is needed, so this method has one source check before the shared
        // datasource and name checks.
        if (null == directionGrid) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long sourceDatasetHandle = InternalHandle.getHandle(directionGrid);
        if (0 == sourceDatasetHandle) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The default output location is the direction grid's own datasource.
        if (null == targetDatasource) {
            targetDatasource = directionGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Native arguments: direction handle, datasource handle, result name.
        long resultDatasetHandle = HydrologyAnalystNative.jni_Basin(sourceDatasetHandle, datasourceHandle, resultGridName);
        DatasetGrid resultDataset = null;
        if (resultDatasetHandle != 0) {
            resultDataset = InternalDatasetGrid.createInstance(resultDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
        }
        return resultDataset;
    }

    /**
     * 根据流向栅格和累积汇水量栅格计算汇水点。
     * @param directionGrid      流向栅格数据集。
     * @param accumulationGrid   累积汇水量栅格数据集。
     * @param areaLimit          汇水量阈值。
     * @param targetDatasource   结果数据集的输出数据源，为null时使用流向栅格所在的数据源。
     * @param resultGridName     结果数据集的名称。
     * @return 汇水点栅格数据集，失败时返回null。
     */
    public static DatasetGrid pourPoints(DatasetGrid directionGrid, DatasetGrid accumulationGrid,
                                         int areaLimit, Datasource targetDatasource, String resultGridName) {
        // Both grids are required and each is checked for null, then for disposal. The direction
        // grid is fully checked before the accumulation grid is looked at.
        if (null == directionGrid) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long directionGridHandle = InternalHandle.getHandle(directionGrid);
        if (0 == directionGridHandle) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Unlike the weight grid elsewhere, the accumulation grid is mandatory: null throws
        // instead of being sent as 0.
        if (null == accumulationGrid) {
            String message = InternalResource.loadString("accumulationGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long accumulationDatasetHandle = InternalHandle.getHandle(accumulationGrid);
        if (0 == accumulationDatasetHandle) {
            String message = InternalResource.loadString("accumulationGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The fallback uses the direction grid even though two source grids are given.
        if (null == targetDatasource) {
            targetDatasource = directionGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // areaLimit goes to native code unchanged, with no range check in Java, so zero or
        // negative limits are left to the native layer.
        long resultDatasetHandle = HydrologyAnalystNative.jni_SnapPourPoints(directionGridHandle, accumulationDatasetHandle,
                areaLimit, datasourceHandle, resultGridName);
        DatasetGrid resultDataset = null;
        if (resultDatasetHandle != 0) {
            resultDataset = InternalDatasetGrid.createInstance(resultDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
        }
        return resultDataset;
    }

    /**
     * 根据流向栅格和一组汇水点计算流域。
     * @param directionGrid      流向栅格数据集。
     * @param pourPoints         汇水点集合，点数必须大于0。
     * @param targetDatasource   结果数据集的输出数据源，为null时使用流向栅格所在的数据源。
     * @param resultGridName     结果数据集的名称。
     * @return 流域栅格数据集，失败时返回null。
     */
    public static DatasetGrid watershed(DatasetGrid directionGrid, Point2Ds pourPoints, Datasource targetDatasource,
                                        String resultGridName) {
        // Turns a list of point coordinates into pour locations. pourPoints is dereferenced
        // directly for its count, so it must be a non-null collection.
        if (null == directionGrid) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long sourceDatasetHandle = InternalHandle.getHandle(directionGrid);
        if (0 == sourceDatasetHandle) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The count is read once and used both for the check below and to size the coordinate
        // arrays.
        int count = pourPoints.getCount();

        // An empty collection (count 0) is rejected before any datasource work is done.
        if (count <= 0) {
            String message = InternalResource.loadString("pourPoints", "PointsCount <= 0", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The fallback uses the direction grid's datasource, as the other direction-based methods
        // do.
        if (null == targetDatasource) {
            targetDatasource = directionGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The points are split into two parallel arrays for native code, with index i of xs and of
        // ys together forming point i.
        double[] xs = new double[count], ys = new double[count];

        // Example: points (10, 20) and (30, 40) give xs {10, 30} and ys {20, 40}, in collection
        // order.
        for (int i = 0; i < count; i++) {
            xs[i] = pourPoints.getItem(i).getX();
            ys[i] = pourPoints.getItem(i).getY();
        }

        // Native arguments: direction handle, the x array, the y array, datasource handle, result
        // name.
        long resultDatasetHandle = HydrologyAnalystNative.jni_WatershedPoint2Ds(sourceDatasetHandle, xs, ys, datasourceHandle, resultGridName);
        DatasetGrid resultDataset = null;
        if (resultDatasetHandle != 0) {
            resultDataset = InternalDatasetGrid.createInstance(resultDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
        }
        return resultDataset;
    }

    /**
     * Same as the point overload, but the pour locations come from a grid dataset, so no
     * coordinate arrays are built.
     */
    public static DatasetGrid watershed(DatasetGrid directionGrid, DatasetGrid pourPointsGrid, Datasource targetDatasource,
                                        String resultGridName) {
        if (null == directionGrid) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long sourceDatasetHandle = InternalHandle.getHandle(directionGrid);
        if (0 == sourceDatasetHandle) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The pour-point grid is mandatory and gets the same null-then-disposed checks as the
        // direction grid.
        if (null == pourPointsGrid) {
            String message = InternalResource.loadString("pourPointsGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long pointsDatasetHandle = InternalHandle.getHandle(pourPointsGrid);
        if (0 == pointsDatasetHandle) {
            String message = InternalResource.loadString("pourPointsGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }


        // The fallback still uses the direction grid, not the pour-point grid.
        if (null == targetDatasource) {
            targetDatasource = directionGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }


        // Native arguments: direction handle, pour-point grid handle, datasource handle, result
        // name.
        long resultDatasetHandle = HydrologyAnalystNative.jni_WatershedDatasetGrid(sourceDatasetHandle, pointsDatasetHandle, datasourceHandle, resultGridName);
        DatasetGrid resultDataset = null;
        if (resultDatasetHandle != 0) {
            resultDataset = InternalDatasetGrid.createInstance(resultDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
        }
        return resultDataset;
    }

    /**
     * 根据河网栅格和流向栅格生成矢量河网线数据集。
     * @param streamGrid        河网栅格数据集。
     * @param directionGrid     流向栅格数据集。
     * @param targetDatasource  结果数据集的输出数据源，为null时使用流向栅格所在的数据源。
     * @param resultDatasetName 结果数据集的名称。
     * @param orderType         河网分级类型。
     * @return 矢量河网数据集，失败时返回null。
     */
    public static DatasetVector streamToLine(DatasetGrid streamGrid, DatasetGrid directionGrid, Datasource targetDatasource,
                                             String resultDatasetName, StreamOrderType orderType) {
        // Produces a vector line dataset rather than a grid, so the result is wrapped with
        // InternalDatasetVector. orderType is dereferenced for its value, so it must be non-null.
        if (null == streamGrid) {
            String message = InternalResource.loadString("streamGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long streamGridHandle = InternalHandle.getHandle(streamGrid);
        if (0 == streamGridHandle) {
            String message = InternalResource.loadString("streamGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Both the stream grid and the direction grid are required, and they are checked in that
        // order.
        if (null == directionGrid) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long directionGridHandle = InternalHandle.getHandle(directionGrid);
        if (0 == directionGridHandle) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The fallback uses the direction grid, not the stream grid.
        if (null == targetDatasource) {
            targetDatasource = directionGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultDatasetName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Native arguments: stream handle, direction handle, datasource handle, name, and the
        // order type's numeric value.
        long resultDatasetHandle = HydrologyAnalystNative.jni_StreamToLine(streamGridHandle, directionGridHandle, datasourceHandle, resultDatasetName, orderType.value());
        DatasetVector resultDataset = null;
        if (resultDatasetHandle != 0) {
            // Wrapped as a vector dataset and registered, as the dataset overload of buildQuadMesh
            // does.
            resultDataset = InternalDatasetVector.createInstance(resultDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
        }
        return resultDataset;
    }

    /**
     * 根据河网栅格和流向栅格生成河段连接栅格。
     * @param streamGrid        河网栅格数据集。
     * @param directionGrid     流向栅格数据集。
     * @param targetDatasource  结果数据集的输出数据源，为null时使用流向栅格所在的数据源。
     * @param resultGridName    结果数据集的名称。
     * @return 河段连接栅格数据集，失败时返回null。
     */
    public static DatasetGrid streamLink(DatasetGrid streamGrid, DatasetGrid directionGrid, Datasource targetDatasource, String resultGridName) {
        // Same required inputs and checks as streamToLine, but without an order type, and the
        // result is a grid.
        if (null == streamGrid) {
            String message = InternalResource.loadString("streamGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long streamGridHandle = InternalHandle.getHandle(streamGrid);
        if (0 == streamGridHandle) {
            String message = InternalResource.loadString("streamGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (null == directionGrid) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long directionGridHandle = InternalHandle.getHandle(directionGrid);
        if (0 == directionGridHandle) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The fallback uses the direction grid's datasource.
        if (null == targetDatasource) {
            targetDatasource = directionGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Native arguments: stream handle, direction handle, datasource handle, result name.
        long resultDatasetHandle = HydrologyAnalystNative.jni_StreamLink(streamGridHandle, directionGridHandle, datasourceHandle, resultGridName);
        DatasetGrid resultDataset = null;
        if (resultDatasetHandle != 0) {
            resultDataset = InternalDatasetGrid.createInstance(resultDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
        }

        return resultDataset;
    }


    /**
     * 按指定的河网分级类型对河网进行分级。
     * @param streamGrid        河网栅格数据集。
     * @param directionGrid     流向栅格数据集。
     * @param orderType         河网分级类型。
     * @param targetDatasource  结果数据集的输出数据源，为null时使用流向栅格所在的数据源。
     * @param resultGridName    结果数据集的名称。
     * @return 河网分级栅格数据集，失败时返回null。
     */
    public static DatasetGrid streamOrder(DatasetGrid streamGrid, DatasetGrid directionGrid, StreamOrderType orderType, Datasource targetDatasource, String resultGridName) {
        // Same inputs as streamToLine plus an order type, and the result is a grid. orderType is
        // dereferenced for its value, so it must be non-null.
        if (null == streamGrid) {
            String message = InternalResource.loadString("streamGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long streamGridHandle = InternalHandle.getHandle(streamGrid);
        if (0 == streamGridHandle) {
            String message = InternalResource.loadString("streamGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (null == directionGrid) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentNull", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long directionGridHandle = InternalHandle.getHandle(directionGrid);
        if (0 == directionGridHandle) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The fallback uses the direction grid, as the other stream methods do.
        if (null == targetDatasource) {
            targetDatasource = directionGrid.getDatasource();
        }
        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
        if (0 == datasourceHandle) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(resultGridName)) {
            String message = InternalResource.loadString("resultGridName", "Global_DatasetNameInvalid", "terrainanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Here the order value comes before the datasource handle, unlike streamToLine where it
        // comes last, so each argument order must match its own native signature.
        long resultDatasetHandle = HydrologyAnalystNative.jni_StreamOrder(streamGridHandle, directionGridHandle, orderType.value(), datasourceHandle, resultGridName);
        DatasetGrid resultDataset = null;
        if (resultDatasetHandle != 0) {
            resultDataset = InternalDatasetGrid.createInstance(resultDatasetHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
        }

        return resultDataset;
    }

    /**
     * Shared by every analysis call in the process. It stays null until the first listener is
     * added, and the remove and fire methods treat null as having no listeners.
     */
    private static transient Vector m_steppedListeners;

    /**
     * Set only by the static initializer. It is also the lock object used in verifyLicense.
     */
    private static License m_license;

    /**
     * Verification is serialized by locking on the license object. A code of 0 means success; any
     * other code becomes an IllegalStateException carrying License.getErrorMessage(code).
     */
    private static void verifyLicense() {
        int code = -1;
        synchronized (m_license) {
            // Only the verify call is inside the lock. The result check and any exception happen
            // after the lock is released.
            code = m_license.verify();
        }

        if (code != 0) {
            String message = License.getErrorMessage(code);
            throw new IllegalStateException(message);
        }
    }

    /**
     * Synchronized on the class, like removeSteppedListener, so adding and removing do not
     * interleave. A listener already present (by equals) is not added twice.
     */
    public static synchronized void addSteppedListener(SteppedListener l) {
        // The vector is created on the first add, so a process that never registers a listener
        // never allocates one.
        if (m_steppedListeners == null) {
            m_steppedListeners = new Vector();
        }

        if (!m_steppedListeners.contains(l)) {
            m_steppedListeners.add(l);
        }
    }

    /**
     * Removing a listener that was never added, or removing one before any add, does nothing.
     */
    public static synchronized void removeSteppedListener(SteppedListener l) {
        if (m_steppedListeners != null && m_steppedListeners.contains(l)) {
            m_steppedListeners.remove(l);
        }
    }

    /**
     * Delivers one event to every listener in registration order. The loop runs over a clone, so
     * listeners added or removed during delivery affect only later events. An exception thrown by
     * a listener ends the loop for the listeners after it.
     */
    protected static void fireStepped(SteppedEvent event) {
        if (m_steppedListeners != null) {
            // The clone fixes both the contents and the size, and iCount is taken from that copy.
            Vector listeners = (Vector) m_steppedListeners.clone();

            for (int i = 0, iCount = listeners.size(); i < iCount; i++) {
                ((SteppedListener) listeners.elementAt(i)).stepped(event);
            }
        }
    }

    /**
     * Turns raw progress values into a SteppedEvent, delivers it to the listeners, then writes the
     * event's cancel flag back through cancelHandle. The write has to follow fireStepped, or a
     * listener's cancel request would not be recorded in the handle.
     */
    static void steppedCallBack(int percent, long remainTime, String title,
                                String message, long cancelHandle) {

        // Listeners can tell the source by this method-name string, because the sender below is a
        // fresh, anonymous Object.
        String m_senderMethodName = "HydrologyAnalyst";
        InternalToolkitTerrainAnalyst.getHandleBooleanValue(cancelHandle);
        Object Sender = new Object();
        // percent, remainTime, title and message are passed through unchanged into the event.
        SteppedEvent event = new SteppedEvent(Sender, percent, remainTime, title, message, m_senderMethodName);
        fireStepped(event);
        // Any cancel set on the event during fireStepped is copied into the native-side flag here.
        InternalToolkitTerrainAnalyst.setHandleBooleanValue(cancelHandle, event.getCancel());
    }
}
