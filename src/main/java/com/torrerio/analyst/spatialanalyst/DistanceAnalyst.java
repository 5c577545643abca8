package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoLine;
import com.torrerio.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p>
 * Title:DistanceAnalyst
 * </p>
 * <p>
 * Description:distance analysis class<br>
 * This class evaluates the distance of the objects from the users' perspective. It mainly involves the following four
 * aspects:<br>
 * generate a distance matrix regardless of obstacles, a distance matrix considering obstacles, a direction matrix, and
 * a allocation matrix and path line.
 * </p>
 *
 */
public class DistanceAnalyst {
    /**
     * Resolved once when the class loads; every public analysis checks it through checkLicense
     * before touching any argument.
     */
    static private License license = InternalToolkitSpatialAnalyst.verifyLicense(InternalToolkitSpatialAnalyst.managerProducts(InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()));
    private static transient Vector steppedListeners;
    /**
     * Shared by all static analysis methods in this class; while it is non-null it supplies the
     * output datasource fallback, the name prefixes, the target bounds, the default cell size and
     * the progress flag.
     */
    private static GridAnalystSetting analystSetting;

    private DistanceAnalyst() {
        analystSetting = null;
    }

    /**
     * Analysis parameters. <br>
     * Return or set the raster analysis environment settings.
     *
     * @return Returns the object that sets the computing environment.
     *
     */
    public static GridAnalystSetting getAnalystSetting() {
        return analystSetting;
    }

    /**
     * Analysis parameters. <br>
     * Return or set the raster analysis environment settings.
     *
     * @param setting The object that sets the computing environment.
     *
     */
    public static void setAnalystSetting(GridAnalystSetting setting) {
        // Passing null clears the shared setting; every analysis then skips the prefix, bounds,
        // cell size, progress and output-datasource defaults.
        if (setting == null) {
            analystSetting = null;
            return;
        }
        // The caller's object is not kept: its values are copied field by field into an instance
        // owned by this class, so later changes to the caller's object have no effect until this
        // method is called again.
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

    /**
     * Generate distance matrix regardless of obstacles. The Straight-Line Distance interpolation calculates the
     * straight-line distance between each cell and the closest source it can reach, regardless of obstacles. The
     * calculation results can optionally return three data sets, including the Distance result set, Direction result
     * set, and Allocation result set.
     *
     * @param sourceDataset the point or linear data set used for analysis.
     * @param targetDatasource the result data source.
     * @param distanceGridName the result distance matrix name.
     * @param directionGridName the result direction matrix name.
     * @param allocationGridName the result allocation matrix name.
     * @param cellSize type double, the cell size of each raster in the result distance matrix.
     * @param maxDistance type double, the maximum interpolation distance.
     * @return If the calculation succeeds, return the result of straightDistance, and if failed, return null.
     * @deprecated
     */
    @Deprecated
    public static DistanceAnalystResult straightDistance(Dataset sourceDataset, Datasource targetDatasource, String distanceGridName, String directionGridName, String allocationGridName, double cellSize, double maxDistance) {
        checkLicense();
        if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0) {
            String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        } else if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (null == distanceGridName || distanceGridName.length() == 0) {
            String message = InternalResource.loadString("distanceGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        } else {
            if (null != directionGridName && directionGridName.length() > 0) {
                if (!targetDatasource.getDatasets().isAvailableDatasetName(directionGridName)) {
                    String message = InternalResource.loadString("directionGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
            if (null != allocationGridName && allocationGridName.length() > 0) {
                if (!targetDatasource.getDatasets().isAvailableDatasetName(allocationGridName)) {
                    String message = InternalResource.loadString("allocationGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(distanceGridName)) {
                String message = InternalResource.loadString("distanceGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        long sourceHandle = InternalHandle.getHandle(sourceDataset);
        long dataHandle = InternalHandle.getHandle(targetDatasource);
        // A zero handle means the native analyst could not be created; the method then returns
        // null instead of throwing.
        long handle = DistanceAnalystNative.jni_New();
        if (handle == 0) {
            return null;
        }
        long[] hResultDataset = DistanceAnalystNative.jni_StraightDistance(handle, sourceHandle, dataHandle, distanceGridName, directionGridName, allocationGridName, cellSize, maxDistance);
        // The native analyst is released right after the computation, before the result handles
        // are wrapped; the returned dataset handles do not depend on it.
        DistanceAnalystNative.jni_Delete(handle);
        DistanceAnalystResult result = null;
        DatasetGrid distance = null, direction = null, allocation = null;
        // The native call returns three handles in the fixed order distance, direction,
        // allocation.
        if (hResultDataset != null && hResultDataset.length == 3) {
            distance = InternalDatasetGrid.createInstance(hResultDataset[0], targetDatasource);
            // Registering the wrapper makes the new dataset visible through the target
            // datasource's dataset collection.
            InternalDatasets.add(targetDatasource.getDatasets(), distance);
            // Direction and allocation wrappers are built only when a name for them was given;
            // otherwise their slots stay null in the result.
            if (null != directionGridName && directionGridName.length() > 0) {
                direction = InternalDatasetGrid.createInstance(hResultDataset[1], targetDatasource);
                InternalDatasets.add(targetDatasource.getDatasets(), direction);
            }
            if (null != allocationGridName && allocationGridName.length() > 0) {
                allocation = InternalDatasetGrid.createInstance(hResultDataset[2], targetDatasource);
                InternalDatasets.add(targetDatasource.getDatasets(), allocation);
            }
            result = new DistanceAnalystResult(distance, direction, allocation);
        }
        return result;

    }

    /**
     * To Generate Distance Matrix Regardless of Obstacles, in the Straight-Line Distance interpolation, the straight-line
     * distance between each cell and the closest source it can reach is calculated regardless of the obstacles. The
     * calculated results can optionally return three datasets, including distance result set, direction result set and
     * allocation result set.
     *
     * @param distanceParameter Interpolation Analysis, Processed Dataset, Target Dataset, Target Distance Raster Dataset Name。
     * @return Interpolation analysis results
     * @see DistanceAnalystParameter
     */
    public static DistanceAnalystResult straightDistance(DistanceAnalystParameter distanceParameter) {
        // Unlike the deprecated overload, a missing target datasource is not an error here; it
        // falls back first to the setting's output datasource and then to the source dataset's own
        // datasource.
        checkLicense();
        if (distanceParameter.getSourceDataset() == null || InternalHandle.getHandle(distanceParameter.getSourceDataset()) == 0) {
            String message = InternalResource.loadString("getSourceDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(distanceParameter.getSourceDataset());
        Datasource targetDatasource = distanceParameter.getTargetDatasource();
        if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            if (null != analystSetting && null != analystSetting.getOutputDatasource()) {
                targetDatasource = analystSetting.getOutputDatasource();
            } else {
                targetDatasource = distanceParameter.getSourceDataset().getDatasource();
            }
        }
        // Checked again after the fallback, because the fallback datasource itself may already
        // have been disposed.
        if (InternalHandle.getHandle(targetDatasource) == 0) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long dataHandle = InternalHandle.getHandle(targetDatasource);
        String distanceGridName = distanceParameter.getDistanceGridName();
        String directionGridName = distanceParameter.getDirectionGridName();
        String allocationGridName = distanceParameter.getAllocationGridName();
        // Only null is rejected here; an empty name goes on to the availability check below, after
        // the prefix is added.
        if (null == distanceGridName) {
            String message = InternalResource.loadString("distanceGridName", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        } else {
            // The prefix is prepended before the availability check, so the check and the native
            // call both see the final dataset name. For example, prefix "t_" and name "dist"
            // produce "t_dist".
            if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                distanceGridName = analystSetting.getGridOutputNamePrefix() + distanceGridName;
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(distanceGridName)) {
                String message = InternalResource.loadString("distanceGridName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        // Direction and allocation outputs are optional; a null or empty name means that output is
        // not produced and no prefix is applied.
        if (null != directionGridName && directionGridName.length() > 0) {
            if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                directionGridName = analystSetting.getGridOutputNamePrefix() + directionGridName;
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(directionGridName)) {
                String message = InternalResource.loadString("directionGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        if (null != allocationGridName && allocationGridName.length() > 0) {
            if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                allocationGridName = analystSetting.getGridOutputNamePrefix() + allocationGridName;
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(allocationGridName)) {
                String message = InternalResource.loadString("allocationGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // Names are compared after prefixing, since two outputs may not share one dataset name.
        // The extra non-empty test on the direction name keeps two empty optional names from
        // counting as a clash.
        if (distanceGridName.equals(directionGridName) || distanceGridName.equals(allocationGridName) || ((directionGridName != null && !directionGridName.isEmpty()) && directionGridName.equals(allocationGridName))) {
            String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        double cellSize = distanceParameter.getCellSize();
        double maxDistance = distanceParameter.getMaxDistance();
        long handle = DistanceAnalystNative.jni_New();
        if (handle == 0) {
            return null;
        }
        // Without a shared setting the native analyst runs with its own defaults for bounds, cell
        // size and progress display.
        if (null != analystSetting) {
            DistanceAnalystNative.jni_SetShowProgress(handle, analystSetting.isShowProgress());
            Rectangle2D bounds = analystSetting.getBounds();
            DistanceAnalystNative.jni_SetTargetBounds(handle, analystSetting.getBoundsType().value(), bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop());
            // The setting's cell size is used only when the parameter gives none (zero or
            // negative); a positive cell size in the parameter always wins.
            if (cellSize <= 0) {
                DistanceAnalystNative.jni_SetTargetCellSize(handle, analystSetting.getCellSizeType().value(), analystSetting.getCellSize());
            }
        }
        long[] hResultDataset = DistanceAnalystNative.jni_StraightDistance(handle, sourceHandle, dataHandle, distanceGridName, directionGridName, allocationGridName, cellSize, maxDistance);
        DistanceAnalystNative.jni_Delete(handle);
        DistanceAnalystResult result = null;
        DatasetGrid distance = null, direction = null, allocation = null;
        // A zero distance handle means the analysis failed, and the method returns null even if
        // other handles are set. Each optional output is wrapped only when its own handle is
        // non-zero.
        if (hResultDataset != null && hResultDataset.length == 3 && hResultDataset[0] != 0) {
            distance = InternalDatasetGrid.createInstance(hResultDataset[0], targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), distance);
            if (hResultDataset[1] != 0) {
                direction = InternalDatasetGrid.createInstance(hResultDataset[1], targetDatasource);
                InternalDatasets.add(targetDatasource.getDatasets(), direction);
            }
            if (hResultDataset[2] != 0) {
                allocation = InternalDatasetGrid.createInstance(hResultDataset[2], targetDatasource);
                // Each produced grid is wrapped against the resolved target datasource, which may
                // differ from the one the caller passed.
                InternalDatasets.add(targetDatasource.getDatasets(), allocation);
            }
            result = new DistanceAnalystResult(distance, direction, allocation);
        }
        return result;
    }

    /**
     * The Cost Distance interpolation calculates the point or polyline dataset that is created at different costs. The
     * cost is created by crossing the horizontal or vertical grid. The calculated results can return three data sets,
     * including the result distance cost matrix, the result direction matrix, and the result allocation matrix through the
     * pass- through parameters. Cost matrix: Realize the stored cost up to the source point. Direction matrix: For each
     * cell, the direction to reach the closest source point in the minimum cost is determined. Allocate matrix : For each
     * cell, all point sources or polylines in the lowest costs are traversed.
     *
     * @param sourceDataset the point or linear data set used for analysis.
     * @param costGrid the data set that defines the cost of crossing the grid.
     * @param targetDatasource the result data source.
     * @param distanceGridName the result distance cost matrix name.
     * @param directionGridName the result direction matrix name.
     * @param allocationGridName the result allocation matrix name.
     * @param cellSize type double, the cell size of each raster in the result distance matrix.
     * @param maxDistance type double, the maximum cost back interpolation distance.
     * @return If the calculation succeeds, return the result of costDistance, and if failed, return null.
     * @deprecated
     */
    @Deprecated
    public static DistanceAnalystResult costDistance(Dataset sourceDataset, DatasetGrid costGrid, Datasource targetDatasource, String distanceGridName, String directionGridName, String allocationGridName, double cellSize, double maxDistance) {
        // Same validation and result handling as the deprecated straightDistance; the only
        // difference is the cost grid passed to the native call.
        checkLicense();
        if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0) {
            String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        } else if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (null == distanceGridName || distanceGridName.length() == 0) {
            String message = InternalResource.loadString("distanceGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        } else {
            if (null != directionGridName && directionGridName.length() > 0) {
                if (!targetDatasource.getDatasets().isAvailableDatasetName(directionGridName)) {
                    String message = InternalResource.loadString("directionGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
            if (null != allocationGridName && allocationGridName.length() > 0) {
                if (!targetDatasource.getDatasets().isAvailableDatasetName(allocationGridName)) {
                    String message = InternalResource.loadString("allocationGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(distanceGridName)) {
                String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        // A null cost grid is passed to the native side as handle 0.
        long costHandle = 0;
        long sourceHandle = InternalHandle.getHandle(sourceDataset);
        if (costGrid != null) {
            costHandle = InternalHandle.getHandle(costGrid);
        }
        long dataHandle = InternalHandle.getHandle(targetDatasource);
        long handle = DistanceAnalystNative.jni_New();
        if (handle == 0) {
            return null;
        }
        long[] hResultDataset = DistanceAnalystNative.jni_CostDistance(handle, sourceHandle, costHandle, dataHandle, distanceGridName, directionGridName, allocationGridName, cellSize, maxDistance);
        DistanceAnalystNative.jni_Delete(handle);
        DistanceAnalystResult result = null;
        DatasetGrid distance = null, direction = null, allocation = null;
        if (hResultDataset != null && hResultDataset.length == 3) {
            distance = InternalDatasetGrid.createInstance(hResultDataset[0], targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), distance);
            if (null != directionGridName && directionGridName.length() > 0) {
                direction = InternalDatasetGrid.createInstance(hResultDataset[1], targetDatasource);
                InternalDatasets.add(targetDatasource.getDatasets(), direction);
            }
            if (null != allocationGridName && allocationGridName.length() > 0) {
                allocation = InternalDatasetGrid.createInstance(hResultDataset[2], targetDatasource);
                InternalDatasets.add(targetDatasource.getDatasets(), allocation);
            }
            result = new DistanceAnalystResult(distance, direction, allocation);
        }
        return result;
    }

    /**
     * The Cost Distance interpolation calculates the point or polyline dataset that is created at different costs. The
     * cost is created by crossing the horizontal or vertical grid. The calculated results can return three data sets,
     * including the result distance cost matrix, the result direction matrix, and the result allocation matrix through the
     * pass- through parameters. Cost matrix: Realize the stored cost up to the source point. Direction matrix: For each
     * cell, the direction to reach the closest source point in the minimum cost is determined. Allocate matrix : For each
     * cell, all point sources or polylines in the lowest costs are traversed.
     *
     * @param distanceParameter Interpolation analysis, including the data set to be processed, horizontal or vertical grid
     *        cost data set, the target data source, target distance autoestimation grid data set name, etc.
     * @return Interpolation analysis results
     * @see DistanceAnalystParameter
     */
    public static DistanceAnalystResult costDistance(DistanceAnalystParameter distanceParameter) {
        // Follows the same fallback, prefix and name rules as
        // straightDistance(DistanceAnalystParameter).
        checkLicense();
        if (distanceParameter.getSourceDataset() == null || InternalHandle.getHandle(distanceParameter.getSourceDataset()) == 0) {
            String message = InternalResource.loadString("getSourceDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long sourceHandle = InternalHandle.getHandle(distanceParameter.getSourceDataset());
        Datasource targetDatasource = distanceParameter.getTargetDatasource();
        if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            if (null != analystSetting && null != analystSetting.getOutputDatasource()) {
                targetDatasource = analystSetting.getOutputDatasource();
            } else {
                targetDatasource = distanceParameter.getSourceDataset().getDatasource();
            }
        }
        if (InternalHandle.getHandle(targetDatasource) == 0) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long dataHandle = InternalHandle.getHandle(targetDatasource);
        String distanceGridName = distanceParameter.getDistanceGridName();
        String directionGridName = distanceParameter.getDirectionGridName();
        String allocationGridName = distanceParameter.getAllocationGridName();
        if (null == distanceGridName) {
            String message = InternalResource.loadString("distanceGridName", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        } else {
            if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                distanceGridName = analystSetting.getGridOutputNamePrefix() + distanceGridName;
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(distanceGridName)) {
                String message = InternalResource.loadString("distanceGridName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        if (null != directionGridName && directionGridName.length() > 0) {
            if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                directionGridName = analystSetting.getGridOutputNamePrefix() + directionGridName;
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(directionGridName)) {
                String message = InternalResource.loadString("directionGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        if (null != allocationGridName && allocationGridName.length() > 0) {
            if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                allocationGridName = analystSetting.getGridOutputNamePrefix() + allocationGridName;
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(allocationGridName)) {
                String message = InternalResource.loadString("allocationGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // Names are compared after prefixing, so a duplicate is caught even when only the prefixed
        // forms collide.
        if (distanceGridName.equals(directionGridName) || distanceGridName.equals(allocationGridName) || ((directionGridName != null && !directionGridName.isEmpty()) && directionGridName.equals(allocationGridName))) {
            String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // A null cost grid is passed as handle 0 and left to the native analysis to handle.
        long costHandle = 0;
        if (distanceParameter.getCostGrid() != null) {
            costHandle = InternalHandle.getHandle(distanceParameter.getCostGrid());
        }
        double cellSize = distanceParameter.getCellSize();
        double maxDistance = distanceParameter.getMaxDistance();

        long handle = DistanceAnalystNative.jni_New();
        if (handle == 0) {
            return null;
        }
        if (null != analystSetting) {
            DistanceAnalystNative.jni_SetShowProgress(handle, analystSetting.isShowProgress());
            Rectangle2D bounds = analystSetting.getBounds();
            DistanceAnalystNative.jni_SetTargetBounds(handle, analystSetting.getBoundsType().value(), bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop());
            // A positive cell size in the parameter overrides the setting's cell size type and
            // value.
            if (cellSize <= 0) {
                DistanceAnalystNative.jni_SetTargetCellSize(handle, analystSetting.getCellSizeType().value(), analystSetting.getCellSize());
            }
        }
        long[] hResultDataset = DistanceAnalystNative.jni_CostDistance(handle, sourceHandle, costHandle, dataHandle, distanceGridName, directionGridName, allocationGridName, cellSize, maxDistance);
        DistanceAnalystNative.jni_Delete(handle);
        DistanceAnalystResult result = null;
        DatasetGrid distance = null, direction = null, allocation = null;
        // A non-zero distance handle is the success condition; direction and allocation are
        // optional and follow their own handles.
        if (hResultDataset != null && hResultDataset.length == 3 && hResultDataset[0] != 0) {
            distance = InternalDatasetGrid.createInstance(hResultDataset[0], targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), distance);
            if (hResultDataset[1] != 0) {
                direction = InternalDatasetGrid.createInstance(hResultDataset[1], targetDatasource);
                InternalDatasets.add(targetDatasource.getDatasets(), direction);
            }
            if (hResultDataset[2] != 0) {
                allocation = InternalDatasetGrid.createInstance(hResultDataset[2], targetDatasource);
                InternalDatasets.add(targetDatasource.getDatasets(), allocation);
            }
            result = new DistanceAnalystResult(distance, direction, allocation);
        }
        return result;
    }

    /**
     * The surface distance interpolation calculates the point or polyline dataset that is created through the surface. The
     * surface condition is created by the elevation grid. These conditions include the uphill and downhill speed. The
     * calculated results can return three data sets, including the result distance cost matrix, the result direction
     * matrix, and the result allocation matrix through the pass- through parameters. Cost matrix: Realize the stored cost
     * up to the source point. Direction matrix: For each cell, the direction to reach the closest source point in the
     * minimum cost is determined. Allocate matrix : For each cell, all point sources or polylines in the lowest costs are
     * traversed.
     *
     * @param distanceParameter Distance interpolation analysis, including the data set to be processed, original
     *        autoestimation grid data set of the surface, target data source, target distance autoestimation grid data set
     *        name, etc.
     * @return Interpolation analysis results
     * @see DistanceAnalystParameter
     */
    public static DistanceAnalystResult surfaceDistance(DistanceAnalystParameter distanceParameter) {

        // Follows the same fallback, prefix and name rules as
        // straightDistance(DistanceAnalystParameter), and adds the up- and downslope limits.
        checkLicense();
        if (distanceParameter.getSourceDataset() == null || InternalHandle.getHandle(distanceParameter.getSourceDataset()) == 0) {
            String message = InternalResource.loadString("getSourceDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }

        long sourceHandle = InternalHandle.getHandle(distanceParameter.getSourceDataset());
        Datasource targetDatasource = distanceParameter.getTargetDatasource();
        if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            if (null != analystSetting && null != analystSetting.getOutputDatasource()) {
                targetDatasource = analystSetting.getOutputDatasource();
            } else {
                targetDatasource = distanceParameter.getSourceDataset().getDatasource();
            }
        }
        if (InternalHandle.getHandle(targetDatasource) == 0) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long dataHandle = InternalHandle.getHandle(targetDatasource);
        String distanceGridName = distanceParameter.getDistanceGridName();
        String directionGridName = distanceParameter.getDirectionGridName();
        String allocationGridName = distanceParameter.getAllocationGridName();
        if (null == distanceGridName) {
            String message = InternalResource.loadString("distanceGridName", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        } else {
            if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                distanceGridName = analystSetting.getGridOutputNamePrefix() + distanceGridName;
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(distanceGridName)) {
                String message = InternalResource.loadString("distanceGridName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        if (null != directionGridName && directionGridName.length() > 0) {
            if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                directionGridName = analystSetting.getGridOutputNamePrefix() + directionGridName;
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(directionGridName)) {
                String message = InternalResource.loadString("directionGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        if (null != allocationGridName && allocationGridName.length() > 0) {
            if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                allocationGridName = analystSetting.getGridOutputNamePrefix() + allocationGridName;
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(allocationGridName)) {
                String message = InternalResource.loadString("allocationGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        if (distanceGridName.equals(directionGridName) || distanceGridName.equals(allocationGridName) || ((directionGridName != null && !directionGridName.isEmpty()) && directionGridName.equals(allocationGridName))) {
            String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The surface grid, not the cost grid, is passed in the cost-handle slot of the native
        // surface call; a null surface grid becomes handle 0.
        long costHandle = 0;
        if (distanceParameter.getSurfaceGrid() != null) {
            costHandle = InternalHandle.getHandle(distanceParameter.getSurfaceGrid());
        }
        double cellSize = distanceParameter.getCellSize();
        double maxDistance = distanceParameter.getMaxDistance();
        // The slope limits are passed to the native call unchanged; no range check is made here.
        double maxUpslopeDegree = distanceParameter.getMaxUpslopeDegree();
        double maxDownslopeDegree = distanceParameter.getMaxDownslopeDegree();

        long handle = DistanceAnalystNative.jni_New();
        if (handle == 0) {
            return null;
        }
        if (null != analystSetting) {
            DistanceAnalystNative.jni_SetShowProgress(handle, analystSetting.isShowProgress());
            Rectangle2D bounds = analystSetting.getBounds();
            DistanceAnalystNative.jni_SetTargetBounds(handle, analystSetting.getBoundsType().value(), bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop());
            if (cellSize <= 0) {
                DistanceAnalystNative.jni_SetTargetCellSize(handle, analystSetting.getCellSizeType().value(), analystSetting.getCellSize());
            }
        }
        long[] hResultDataset = DistanceAnalystNative.jni_SurfaceDistance(handle, sourceHandle, costHandle, dataHandle, distanceGridName, directionGridName, allocationGridName, cellSize, maxDistance, maxUpslopeDegree, maxDownslopeDegree);
        DistanceAnalystNative.jni_Delete(handle);
        DistanceAnalystResult result = null;
        DatasetGrid distance = null, direction = null, allocation = null;
        if (hResultDataset != null && hResultDataset.length == 3 && hResultDataset[0] != 0) {
            distance = InternalDatasetGrid.createInstance(hResultDataset[0], targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), distance);
            if (hResultDataset[1] != 0) {
                direction = InternalDatasetGrid.createInstance(hResultDataset[1], targetDatasource);
                InternalDatasets.add(targetDatasource.getDatasets(), direction);
            }
            if (hResultDataset[2] != 0) {
                allocation = InternalDatasetGrid.createInstance(hResultDataset[2], targetDatasource);
                InternalDatasets.add(targetDatasource.getDatasets(), allocation);
            }
            result = new DistanceAnalystResult(distance, direction, allocation);
        }
        return result;
    }

    /**
     * The cost path point dataset generation method creates one or more linear elements using the given source point
     * dataset, distance interpolation grid, and maximum cost interpolation grid. These line segments have the minimum cost
     * and are composed of a series of pixels. The method will be searching from the source to the cost interpolation grid.
     *
     * @param sourceDataset the user, target over the raster point data set described in the identified target cell by one
     *        or more path. The point data set must be positioned in a grid that contains distance and direction.
     * @param distanceGrid the distance matrix describing the distance from each source to each cell.
     * @param directionGrid the direction matrix indicating the direction from each cell to the source through the minimum
     *        distance.
     * @param pathDirection the path computation type.
     * @param targetDatasource the datasource of the target.
     * @param targetName the target dataset name.
     * @return If the calculation succeeds, return the result of costPath, and if failed, return null.
     */
    public static DatasetGrid costPath(Dataset sourceDataset, DatasetGrid distanceGrid, DatasetGrid directionGrid, ComputeType pathDirection, Datasource targetDatasource, String targetName) {
        // The source, distance and direction datasets are required and must not be disposed; only
        // the target datasource has a fallback.
        checkLicense();
        if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0) {
            String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (distanceGrid == null || InternalHandle.getHandle(distanceGrid) == 0) {
            String message = InternalResource.loadString("distanceDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (directionGrid == null || InternalHandle.getHandle(directionGrid) == 0) {
            String message = InternalResource.loadString("directionDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        // Fallback order: the shared setting's output datasource, then the source dataset's own
        // datasource.
        if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            if (null != analystSetting && null != analystSetting.getOutputDatasource()) {
                targetDatasource = analystSetting.getOutputDatasource();
            } else {
                targetDatasource = sourceDataset.getDatasource();
            }
        }
        if (InternalHandle.getHandle(targetDatasource) == 0) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetName) {
            String message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        } else {
            // This output is a grid, so the grid prefix applies, and it is added before the name
            // is checked.
            if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                targetName = analystSetting.getGridOutputNamePrefix() + targetName;
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(targetName)) {
                String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        long sourceHandle = InternalHandle.getHandle(sourceDataset);
        long distanceHandle = InternalHandle.getHandle(distanceGrid);
        long directionHandle = InternalHandle.getHandle(directionGrid);
        long dataHandle = InternalHandle.getHandle(targetDatasource);
        // The enum is converted to the native value before the native analyst is created.
        int pathDirection_ = InternalEnum.getUGCValue(pathDirection);
        long handle = DistanceAnalystNative.jni_New();
        if (handle == 0) {
            return null;
        }
        // Only the progress flag is taken from the setting here; bounds and cell size are not
        // applied to a cost path.
        if (null != analystSetting) {
            DistanceAnalystNative.jni_SetShowProgress(handle, analystSetting.isShowProgress());
        }
        long resultHandle = DistanceAnalystNative.jni_CostPath(handle, sourceHandle, distanceHandle, directionHandle, pathDirection_, dataHandle, targetName);
        DistanceAnalystNative.jni_Delete(handle);
        DatasetGrid result = null;
        // A zero result handle means failure, and null is returned without adding anything to the
        // datasource.
        if (resultHandle != 0) {
            result = InternalDatasetGrid.createInstance(resultHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), result);
        }
        return result;
    }

    /**
     * This method can return Cost Path Polyline Dataset (CostPathLineResult object).
     *
     * @param sourcePoint the source node coordinate.
     * @param targetPoint the target node coordinate.
     * @param costGrid the data set that defines the cost of crossing the grid.
     * @param smoothMethod the smooth method.
     * @param smoothDegree the smooth degree.
     * @param targetDatasource the datasource of the target.
     * @param targetName the target dataset name.
     * @return If the calculation succeeds, return the result of costPathLine, and if failed, return null.
     * @deprecated
     */
    @Deprecated
    public static CostPathLineResult costPathLine(Point2D sourcePoint, Point2D targetPoint, DatasetGrid costGrid, SmoothMethod smoothMethod, int smoothDegree, Datasource targetDatasource, String targetName) {
        // Both points are required, and the cost grid must be non-null and not disposed.
        checkLicense();
        if (sourcePoint == null || targetPoint == null) {
            String message = InternalResource.loadString("sourcePoint or targetPoint", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (costGrid == null || InternalHandle.getHandle(costGrid) == 0) {
            String message = InternalResource.loadString("costGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            if (null != analystSetting && null != analystSetting.getOutputDatasource()) {
                targetDatasource = analystSetting.getOutputDatasource();
            } else {
                // With no usable target datasource and no setting output, the result goes into the
                // cost grid's datasource.
                targetDatasource = costGrid.getDatasource();
            }
        }
        if (InternalHandle.getHandle(targetDatasource) == 0) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == targetName) {
            String message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        } else {
            // The result is a vector dataset, so the vector prefix is used here rather than the
            // grid prefix.
            if (null != analystSetting && null != analystSetting.getVectorOutputNamePrefix()) {
                targetName = analystSetting.getVectorOutputNamePrefix() + targetName;
            }
            if (!targetDatasource.getDatasets().isAvailableDatasetName(targetName)) {
                String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        long costHandle = InternalHandle.getHandle(costGrid);
        long dataHandle = InternalHandle.getHandle(targetDatasource);
        int smoothMethod_ = InternalEnum.getUGCValue(smoothMethod);
        // One-element array used as an out parameter; the native call writes the total path cost
        // into slot 0.
        double cost[] = new double[1];
        long handle = DistanceAnalystNative.jni_New();
        if (handle == 0) {
            return null;
        }
        if (null != analystSetting) {
            DistanceAnalystNative.jni_SetShowProgress(handle, analystSetting.isShowProgress());
        }
        long resultHandle = DistanceAnalystNative.jni_CostPathLineDeprecated(handle, sourcePoint.getX(), sourcePoint.getY(), targetPoint.getX(), targetPoint.getY(), costHandle, smoothMethod_, smoothDegree, dataHandle, targetName, cost);
        DistanceAnalystNative.jni_Delete(handle);
        DatasetVector result = null;
        CostPathLineResult pResult = null;
        // The cost value is read only on success; on failure null is returned and the cost is
        // discarded.
        if (resultHandle != 0) {
            result = InternalDatasetVector.createInstance(resultHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), result);
            pResult = new CostPathLineResult(result, cost[0]);
        }
        return pResult;
    }

    /**
     * This method can return the cost path polyline (PathLineResult object).
     *
     * @param sourcePoint the source node coordinate.
     * @param targetPoint the target node coordinate.
     * @param distanceParameter the DistanceParameter object.
     * @return If the calculation succeeds, return the result of costPathLine, and if failed, return null.
     * @see DistanceAnalystParameter
     */
    public static PathLineResult costPathLine(Point2D sourcePoint, Point2D targetPoint, DistanceAnalystParameter distanceParameter) {
        // This overload writes no dataset: it returns a single line geometry with its cost, so no
        // target datasource or name is involved.
        checkLicense();
        if (sourcePoint == null || targetPoint == null) {
            String message = InternalResource.loadString("sourcePoint or targetPoint", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }

        DatasetGrid costGrid = distanceParameter.getCostGrid();
        // Only the cost grid is accepted here; a parameter that sets only a surface grid is
        // rejected.
        if (costGrid == null) {
            String message = InternalResource.loadString("CostGrid and SurfaceGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (InternalHandle.getHandle(costGrid) == 0) {
            String message = InternalResource.loadString("CostGrid", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long costHandle = InternalHandle.getHandle(costGrid);
        int smoothMethod_ = InternalEnum.getUGCValue(distanceParameter.getPathLineSmoothMethod());
        // Out parameter: the native call stores the accumulated path cost in slot 0.
        double cost[] = new double[1];
        long handle = DistanceAnalystNative.jni_New();
        if (handle == 0) {
            return null;
        }
        if (null != analystSetting) {
            DistanceAnalystNative.jni_SetShowProgress(handle, analystSetting.isShowProgress());
        }
        long resultHandle = DistanceAnalystNative.jni_CostPathLine(handle, sourcePoint.getX(), sourcePoint.getY(), targetPoint.getX(), targetPoint.getY(), costHandle, smoothMethod_, distanceParameter.getPathLineSmoothDegree(), cost);
        DistanceAnalystNative.jni_Delete(handle);
        GeoLine result = null;
        PathLineResult pResult = null;
        if (resultHandle != 0) {
            // The returned handle refers to a line geometry and is wrapped as a standalone object;
            // it is not added to any datasource.
            result = (GeoLine) InternalGeometry.createInstance(resultHandle);
            pResult = new PathLineResult(result, cost[0]);
        }
        return pResult;
    }

    /**
     * This method can return the surface path polyline (PathLineResult object).
     *
     * @param sourcePoint Source node coordinate.
     * @param targetPoint Target node coordinate
     * @param distanceParameter The DistanceParameter object.
     * @return If the calculation succeeds, return the result of surfacePathLine, and if failed, return null.
     * @see DistanceAnalystParameter
     */

    public static PathLineResult surfacePathLine(Point2D sourcePoint, Point2D targetPoint, DistanceAnalystParameter distanceParameter) {
        checkLicense();
        if (sourcePoint == null || targetPoint == null) {
            String message = InternalResource.loadString("sourcePoint or targetPoint", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        // The surface grid is required here; the cost grid in the parameter is not used by this
        // method.
        DatasetGrid surfaceGrid = distanceParameter.getSurfaceGrid();
        if (surfaceGrid == null) {
            String message = InternalResource.loadString("SurfaceGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (InternalHandle.getHandle(surfaceGrid) == 0) {
            String message = InternalResource.loadString("SurfaceGrid", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long surfaceHandle = InternalHandle.getHandle(surfaceGrid);
        int smoothMethod_ = InternalEnum.getUGCValue(distanceParameter.getPathLineSmoothMethod());
        double cost[] = new double[1];
        long handle = DistanceAnalystNative.jni_New();
        if (handle == 0) {
            return null;
        }
        if (null != analystSetting) {
            DistanceAnalystNative.jni_SetShowProgress(handle, analystSetting.isShowProgress());
        }
        // The slope limits and smoothing settings come from the parameter object; only progress
        // display comes from the shared setting.
        long resultGeoLineHandle = DistanceAnalystNative.jni_SurfacePathLine(handle, sourcePoint.getX(), sourcePoint.getY(), targetPoint.getX(), targetPoint.getY(), surfaceHandle, distanceParameter.getMaxUpslopeDegree(), distanceParameter.getMaxDownslopeDegree(), smoothMethod_, distanceParameter.getPathLineSmoothDegree(), cost);
        DistanceAnalystNative.jni_Delete(handle);
        GeoLine result = null;
        PathLineResult pResult = null;
        // On success the line and the cost written to slot 0 are returned together; a zero handle
        // gives null.
        if (resultGeoLineHandle != 0) {
            result = (GeoLine) InternalGeometry.createInstance(resultGeoLineHandle);
            pResult = new PathLineResult(result, cost[0]);
        }
        return pResult;
    }

    /**
     * The path polyline generation method creates one or more linear features by using the distance interpolation raster
     * and maximum cost interpolation raster through the target node. The linear features have the minimum cost and are
     * composed of a series of pixels. This method will search in the raster backward from the target.
     *
     * @param targetPoint the coordinate of end point
     * @param distanceGrid the distance matrix describing the distance from each source to each cell.
     * @param directionGrid the direction matrix indicating the direction from each cell to the source through the minimum
     *        distance.
     * @param smoothMethod the smooth method.
     * @param smoothDegree the smooth tolerance.
     * @return If the calculation succeeds, return the result of pathLine, and if failed, return null.
     */
    public static PathLineResult pathLine(Point2D targetPoint, DatasetGrid distanceGrid, DatasetGrid directionGrid, SmoothMethod smoothMethod, int smoothDegree) {
        // Both grids must be non-null and not disposed. A null grid raises NullPointerException, a
        // disposed one IllegalArgumentException.
        checkLicense();
        if (targetPoint == null) {
            String message = InternalResource.loadString("targetPoint", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (distanceGrid == null) {
            String message = InternalResource.loadString("distanceGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        } else {
            if (InternalHandle.getHandle(distanceGrid) == 0) {
                String message = InternalResource.loadString("distanceGrid", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        if (directionGrid == null) {
            String message = InternalResource.loadString("directionGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        } else {
            if (InternalHandle.getHandle(directionGrid) == 0) {
                String message = InternalResource.loadString("directionGrid", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        long distanceHandle = InternalHandle.getHandle(distanceGrid);
        long directionHandle = InternalHandle.getHandle(directionGrid);
        int smoothMethod_ = InternalEnum.getUGCValue(smoothMethod);
        double cost[] = new double[1];
        int smoothDegree_ = smoothDegree;
        // No shared setting is applied here, not even the progress flag.
        long handle = DistanceAnalystNative.jni_New();
        if (handle == 0) {
            return null;
        }
        // The search runs backward from the target point through the direction grid, and the
        // accumulated cost is written into cost[0].
        long resultHandle = DistanceAnalystNative.jni_PathLine(handle, targetPoint.getX(), targetPoint.getY(), distanceHandle, directionHandle, smoothMethod_, smoothDegree_, cost);
        DistanceAnalystNative.jni_Delete(handle);
        GeoLine result = null;
        PathLineResult pResult = null;
        if (resultHandle != 0) {
            result = (GeoLine) InternalGeometry.createInstance(resultHandle);
            pResult = new PathLineResult(result, cost[0]);
        }

        return pResult;

    }

    private static void checkLicense() {
        int licenseStatus = -1;
        // The license object is shared by every analysis call, so verification is serialized on
        // it; any status other than 0 aborts the call with an IllegalStateException carrying the
        // license error text.
        synchronized (license) {
            licenseStatus = license.verify();
        }
        if (licenseStatus != 0) {
            String message = License.getErrorMessage(licenseStatus);
            throw new IllegalStateException(message);
        }
    }

    /**
     * A listener is added only once; adding the same listener again leaves the list unchanged.
     * Listeners are static and shared by every analysis in this class.
     */
    public synchronized static void addSteppedListener(SteppedListener listener) {
        if (steppedListeners == null) {
            steppedListeners = new Vector();
        }
        if (!steppedListeners.contains(listener)) {
            steppedListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added, or removing when no list exists yet, is a no-op.
     */
    public synchronized static void removeSteppedListener(SteppedListener listener) {
        if (steppedListeners != null && steppedListeners.contains(listener)) {
            steppedListeners.remove(listener);
        }
    }

    /**
     * Delivers a progress event to every registered listener in registration order; with no
     * listener ever added nothing happens.
     */
    protected static void fireStepped(com.torrerio.data.SteppedEvent event) {
        if (steppedListeners != null) {
            Vector listeners = (Vector) steppedListeners.clone();
            // The size is read once, so the loop walks only the listeners present when the event
            // started.
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((com.torrerio.data.SteppedListener) listeners.elementAt(i)).stepped(event);
            }
        }
    }

    /**
     * Called from native code during a long analysis. The handle addresses a native boolean that
     * carries the cancel request both ways, and the step values are passed on to listeners
     * unchanged.
     */
    static void steppedCallBack(int nStep, long TotalStep, String strTitle, String strMessage, long handle) {
        String className = "DistanceAnalyst";
        boolean cancel = InternalToolkitSpatialAnalyst.getHandleBooleanValue(handle);
        Object sender = new Object();
        com.torrerio.data.SteppedEvent event = new com.torrerio.data.SteppedEvent(sender, nStep, TotalStep, strTitle, strMessage, className);
        fireStepped(event);
        cancel = event.getCancel();
        // The flag is read first so the event starts from the native side's cancel state, and the
        // listener's answer is written back to the same handle; this is the only way a listener
        // can ask the running native analysis to stop.
        InternalToolkitSpatialAnalyst.setHandleBooleanValue(handle, cancel);
    }
}
