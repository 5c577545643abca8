/*
 * Provides static spatial conversions: vector to raster, raster to vector, raster thinning, region
 * extraction from two lines, and the 3D boundary region or line of a raster. Each method checks
 * its arguments and turns Java objects into native handles. It then calls ConversionAnalystNative
 * and wraps a nonzero result handle as a Java dataset or geometry. A class-wide GridAnalystSetting
 * in a static field supplies the output datasource, clip region and cell size only when the call
 * leaves them unset, while name prefixes, bounds, bounds type and the progress flag come straight
 * from it. vectorToRaster, rasterToVector, thinRaster and extractRegion first verify the license,
 * and progress reports reach registered listeners through steppedCallBack.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoRegion3D;
import com.torrerio.License;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 *空间转换分析类
 *
 *【功能】空间转换分析提供的栅格矢量转换、抽稀、提取面等功能。
 */
public class ConversionAnalyst {

    /**
     * Created lazily by the first addSteppedListener call and null until then, in which case
     * fireStepped does nothing; addSteppedListener never stores the same listener twice.
     */
    private transient static Vector steppedListeners;
    /**
     * Resolved once when the class loads and shared by all calls; checkLicense locks on this
     * object while verifying, so concurrent analyses verify one at a time.
     */
    private static License license = InternalToolkitSpatialAnalyst.verifyLicense(InternalToolkitSpatialAnalyst.managerProducts(InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()));
    /**
     * Shared by every analysis on this class; when null, each method falls back to its own
     * parameters or to the source dataset's datasource, reports no progress and, for
     * vectorToRaster, uses INTERSECTION bounds over an empty rectangle.
     */
    private static GridAnalystSetting analystSetting;

    /**
     * Keeps the class from being instantiated; every member is static.
     */
    private ConversionAnalyst() {
        analystSetting = null;
    }

    /**
     * 获取分析设置对象。
     * 
     * @return GridAnalystSetting | null 返回分析设置对象。
     */
    public static GridAnalystSetting getAnalystSetting() {
        // Returns the held instance itself, not a copy, so changes made through it affect every
        // later analysis.
        return analystSetting;
    }

    /**
     * 设置分析设置对象。
     * <p>
     * 传入的设置会被复制；传入 null 则清除分析设置。
     * </p>
     * <p>
     * 分析设置中的输出数据源、有效区域和像元大小仅在方法参数未指定时使用，
     * 输出名称前缀、边界、边界类型和是否显示进度则直接取自分析设置。
     * </p>
     * 
     * @param setting 分析设置对象。
     *        {@link com.torrerio.analyst.spatialanalyst.GridAnalystSetting}
     * 
     */
    public static void setAnalystSetting(GridAnalystSetting setting) {
        // A null setting clears the shared settings instead of being copied.
        if (setting == null) {
            ConversionAnalyst.analystSetting = null;
            return;
        }
        // The held object is reused and overwritten field by field, so a reference obtained
        // earlier from getAnalystSetting sees the new values; the caller's own setting object is
        // never stored.
        if (ConversionAnalyst.analystSetting == null) {
            ConversionAnalyst.analystSetting = new GridAnalystSetting();
        }
        ConversionAnalyst.analystSetting.setBounds(setting.getBounds());
        ConversionAnalyst.analystSetting.setBoundsType(setting.getBoundsType());
        ConversionAnalyst.analystSetting.setCellSizeType(setting.getCellSizeType());
        ConversionAnalyst.analystSetting.setCellSize(setting.getCellSize());
        ConversionAnalyst.analystSetting.setOutputDatasource(setting.getOutputDatasource());
        ConversionAnalyst.analystSetting.setGridOutputNamePrefix(setting.getGridOutputNamePrefix());
        ConversionAnalyst.analystSetting.setVectorOutputNamePrefix(setting.getVectorOutputNamePrefix());
        ConversionAnalyst.analystSetting.setValidRegion(setting.getValidRegion());
        ConversionAnalyst.analystSetting.setShowProgress(setting.isShowProgress());
    }

    /**
     * 矢量数据转换为 {@link DatasetGrid} 数据 <br>
     * <p>
     * 矢量数据转为栅格数据的分析结果由 {@link ConversionAnalystParameter} 来决定，
     * <p>
     * 并且可以使用 {@link GridAnalystSetting} 来设定用于栅格分析过程中的设置<br>
     * </p>
     * <p>
     * {@link ConversionAnalystParameter} 中未指定的目标数据源、裁剪区域和像元大小
     * </p>
     * <p>
     * 会使用 {@link GridAnalystSetting} 中的值进行分析。
     * </p>
     * <p>
     * 如果分析不成功则返回null。
     * </p>
     * 
     * 
     * @param parameter ConversionAnalystParameter 栅格转换分析参数。 含有源数据集以及分析所依赖的值字段等
     *        {@link com.torrerio.analyst.spatialanalyst.ConversionAnalystParameter}
     * @return DatasetGrid 如果转换成功则返回目标栅格数据集，否则返回null。
     */
    public static DatasetGrid vectorToRaster(ConversionAnalystParameter parameter) {
		// 校验是否有分析模块的license
		checkLicense();
		if (parameter == null) {
			String info = InternalResource.loadString("parameter", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
        Dataset sourceDatatset = parameter.getSourceDataset();
        // A handle of 0 means the native object no longer exists, so a disposed dataset is
        // rejected the same way as null.
        if (sourceDatatset == null || InternalHandle.getHandle(sourceDatatset) == 0) {
            String info = InternalResource.loadString("srcDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(info);
        }
        // Only point, line and region datasets can be rasterized; any other type is rejected
        // before native code runs.
        if (sourceDatatset.getType() != DatasetType.POINT && sourceDatatset.getType() != DatasetType.LINE
                && sourceDatatset.getType() != DatasetType.REGION) {
            String info = InternalResource.loadString("srcDataset DatasetType", "GlobalUnsportedType",
                    "spatialanalyst_resources");
            throw new NullPointerException(info);
        }
        // Output datasource fallback order: the parameter's datasource if it is live, else the
        // settings' output datasource, else the datasource holding the source dataset.
        Datasource targetDatasource = parameter.getTargetDatasource();
        if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            if (analystSetting != null && analystSetting.getOutputDatasource() != null) {
                targetDatasource = analystSetting.getOutputDatasource();
            } else {
                targetDatasource = sourceDatatset.getDatasource();
            }
        }
        // Checked again because the fallback chosen above may itself have been disposed.
        if (InternalHandle.getHandle(targetDatasource) == 0) {
            String info = InternalResource.loadString("targetDatasource",
                    "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        String targetDatasetName = parameter.getTargetDatasetName();
        if (null == targetDatasetName) {
            String info = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        // The grid prefix is prepended before the availability check, so the prefixed name is the
        // one tested and created; for example prefix "g_" with name "dem" gives "g_dem".
        if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
            targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
            String info = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }

        // A cell size of zero or below counts as unset and is replaced by the settings' cell size
        // only when settings exist; otherwise it is passed to native code unchanged.
        double cellSize = parameter.getCellSize();
        boolean showProgress = false;
        // Defaults used when no settings exist: an empty rectangle with INTERSECTION as the bounds
        // type.
        Rectangle2D bounds = new Rectangle2D(0, 0, 0, 0);
        int boundsType = BoundsType.INTERSECTION.value();
        if (null != analystSetting) {
            showProgress = analystSetting.isShowProgress();
            boundsType = analystSetting.getBoundsType().value();
            bounds = analystSetting.getBounds();
            if (cellSize <= 0) {
                cellSize = analystSetting.getCellSize();
            }
        }
        // The value field supplies the cell values, so a null or empty name is refused.
        String valueFieldName = parameter.getValueFieldName();
        if (null == valueFieldName || valueFieldName.isEmpty()) {
            String info = InternalResource.loadString("ValueFieldName", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }

        long sourceDatasetHandle = InternalHandle.getHandle(sourceDatatset);
        long targetDataSourceHandle = InternalHandle.getHandle(targetDatasource);
        long validRegionHandle = 0;
        // The parameter's clip region takes priority, the settings' valid region is used only when
        // the parameter has none, and handle 0 is passed when neither exists.
        GeoRegion validRegion = parameter.getClipRegion();
        if (validRegion != null) {
            validRegionHandle = InternalHandle.getHandle(validRegion);
        } else {
            if (analystSetting != null && analystSetting.getValidRegion() != null) {
                validRegionHandle = InternalHandle.getHandle(analystSetting.getValidRegion());
            }
        }
        // Bounds are passed as left, bottom, right, top; the result is the handle of the new grid
        // dataset, or 0 on failure.
        long result = ConversionAnalystNative.jni_VectorToRaster(sourceDatasetHandle, valueFieldName, cellSize,
                InternalEnum.getUGCValue(parameter.getPixelFormat()), validRegionHandle, targetDataSourceHandle, targetDatasetName,
                showProgress, boundsType, bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop());
        DatasetGrid datasetGrid = null;
        // Only a nonzero handle is wrapped and added to the target datasource's dataset
        // collection; on failure the method returns null and registers nothing.
        if (result != 0) {
            datasetGrid = InternalDatasetGrid.createInstance(result, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), datasetGrid);
        }
		// Referencing parameter after the native call keeps it reachable until that call has
		// returned.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(parameter);
        return datasetGrid;
    }

    /**
     * 栅格数据转换为矢量数据 <br>
     * <p>
     * 栅格转换为矢量数据的分析结果由 {@link ConversionAnalystParameter} 来决定，
     * <p>
     * 并且可以使用 {@link GridAnalystSetting} 来设定用于栅格分析过程中的设置<br>
     * </p>
     * <p>
     * {@link ConversionAnalystParameter} 中未指定的目标数据源和裁剪区域
     * </p>
     * <p>
     * 会使用 {@link GridAnalystSetting} 中的值进行分析。
     * </p>
     * <p>
     * 如果分析不成功则返回null。
     * </p>
     * <p>
     * <b>错误代码：</b><br>
     * <ul>
     * <li>dataset 是已经销毁的数据集对象(Datset)。</li>
     * <li>dataset 的数据集类型不为 {@link DatasetType#IMAGE} 和 {@link DatasetType#GRID} 类型数据集。</li>
     * <li>targetDatasource 是已销毁的对象。</li>
     * <li>targetDatasetName 是非法的数据集名称。</li>
     * </ul>
     * <p>
     * 
     * @param parameter 栅格转换矢量分析参数。 含有源数据集以及分析所依赖的各种设置。
     *        {@link com.torrerio.analyst.spatialanalyst.ConversionAnalystParameter}
     * @return DatasetVector 返回目标矢量数据集，如果分析不成功则返回null。
     */
    public static DatasetVector rasterToVector(ConversionAnalystParameter parameter) {
		// 校验是否有分析模块的license
		checkLicense();
		if (parameter == null) {
			String info = InternalResource.loadString("parameter", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
        if (parameter.getSourceDataset() == null || InternalHandle.getHandle(parameter.getSourceDataset()) == 0) {
            String info = InternalResource.loadString("getSourceDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(info);
        }
        // Only image and grid datasets can be vectorized.
        if (parameter.getSourceDataset().getType() != DatasetType.IMAGE && parameter.getSourceDataset().getType() != DatasetType.GRID) {
            String info = InternalResource.loadString("sourceDataset", "Global_ArgumentTypeInvalid", "spatialanalyst_resources");
            throw new NullPointerException(info);
        }
        // Same fallback order as vectorToRaster: the parameter's live datasource, then the
        // settings' output datasource, then the source dataset's own datasource.
        Datasource targetDatasource = parameter.getTargetDatasource();
        if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            if (analystSetting != null && analystSetting.getOutputDatasource() != null) {
                targetDatasource = analystSetting.getOutputDatasource();
            } else {
                targetDatasource = parameter.getSourceDataset().getDatasource();
            }
        }
        // Re-checked because the fallback datasource may itself have been disposed.
        if (InternalHandle.getHandle(targetDatasource) == 0) {
            String info = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        String targetDatasetName = parameter.getTargetDatasetName();
        if (null == targetDatasetName) {
            String info = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        // Uses the vector prefix, not the grid prefix, because the output here is a vector
        // dataset.
        if (null != analystSetting && null != analystSetting.getVectorOutputNamePrefix()) {
            targetDatasetName = analystSetting.getVectorOutputNamePrefix() + targetDatasetName;
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
            String info = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        boolean showProgress = false;
        if (null != analystSetting) {
            showProgress = analystSetting.isShowProgress();
        }
        String valueFieldName = parameter.getValueFieldName();
        // The field must be non-empty and must not be a system field; for example "SmID" or
        // "T.SmArea" gets UnsupportedOperationException, while "SmUserID" and "Height" are
        // accepted.
        if (valueFieldName == null || valueFieldName.length() == 0) {
            String info = InternalResource.loadString("valueField", "StringIsNullOrEmpty", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        if (valueFieldName != null && isSystemField(valueFieldName)) {
            String info = InternalResource.loadString("valueField", "FieldInfos_Unsupported", "spatialanalyst_resources");
            throw new UnsupportedOperationException(info);
        }
        long sourceDatasetHandle = InternalHandle.getHandle(parameter.getSourceDataset());
        long validRegionHandle = 0;
        // The clip region falls back exactly as in vectorToRaster: first the parameter, then the
        // settings' valid region, then 0.
        if (parameter.getClipRegion() != null) {
            validRegionHandle = InternalHandle.getHandle(parameter.getClipRegion());
        } else {
            if (analystSetting != null && analystSetting.getValidRegion() != null) {
                validRegionHandle = InternalHandle.getHandle(analystSetting.getValidRegion());
            }
        }
        long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);

        // Enums become native numeric codes, and the values below must follow jni_RasterToVector's
        // parameter order exactly; isThinRaster goes in the slot the native method calls IsForce.
        int targetDatasettype = InternalEnum.getUGCValue(parameter.getTargetDatasetType());
        long specifiedValue = parameter.getSpecifiedValue();
        double specifiedValueTolerance = parameter.getSpecifiedValueTolerance();
        long backOrNoValue = parameter.getBackOrNoValue();
        double backOrNoValueTolerance = parameter.getBackOrNoValueTolerance();
        int SmoothMethod = InternalEnum.getUGCValue(parameter.getSmoothMethod());
        int SmoothDegree = parameter.getSmoothDegree();
        boolean isThinRaster = parameter.isThinRaster();
        long resultHandle = ConversionAnalystNative.jni_RasterToVector(sourceDatasetHandle, targetDatasettype, valueFieldName, specifiedValue, specifiedValueTolerance, validRegionHandle,
                backOrNoValue, backOrNoValueTolerance, isThinRaster, SmoothMethod, SmoothDegree, targetDatasourceHandle, targetDatasetName, showProgress);
        DatasetVector datasetVector = null;
        // A nonzero handle is wrapped as a vector dataset and registered in the target datasource;
        // 0 leaves the result null.
        if (resultHandle != 0) {
            datasetVector = InternalDatasetVector.createInstance(resultHandle, targetDatasource);
            InternalDatasets.add(targetDatasource.getDatasets(), datasetVector);
        }
		// Keeps parameter reachable until the native call above has returned.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(parameter);
        return datasetVector;
    }

    /**
     * 提取栅格中闭合线的内部区域为面矢量。 <br>
     * <p>
     * 使用限制线对象和边界线对象从栅格或影像数据集中提取面矢量。
     * </p>
     * <p>
     * 参数检查错误：
     * <li>源数据集为 null、已销毁或不是栅格或影像数据集的错误。
     * <li>限制线或边界线对象为 null 或已销毁的错误。
     * <li>线宽为小于1的错误。
     * <li>边界宽度为小于1的错误。
     * 
     * @param dataset 进行提取原始栅格数据集。
     *        {@link com.torrerio.data.Dataset}
     * @param geoLineIn 进行提取栅格数据集内部区域的线对象。
     *        {@link com.torrerio.data.GeoLine}
     * @param geoLineOut 进行提取栅格数据集外部区域的线对象。
     *        {@link com.torrerio.data.GeoLine}
     * @param lineWidth 限制线宽度。
     * @param margin 边界宽度。
     * @return GeoRegion 返回一个面的几何对象，提取失败时返回 null。
     *         {@link com.torrerio.data.GeoRegion}
     */
    public static GeoRegion extractRegion(Dataset dataset, GeoLine geoLineIn, GeoLine geoLineOut, int lineWidth, int margin) {
		// 校验是否有分析模块的license
		checkLicense();
		// No settings are consulted here; the result is a loose geometry, not a dataset in any
		// datasource.
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String info = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
        if (dataset.getType() != DatasetType.IMAGE && dataset.getType() != DatasetType.GRID) {
            String info = InternalResource.loadString("sourceDataset", "Global_ArgumentTypeInvalid", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        if (geoLineIn == null || InternalHandle.getHandle(geoLineIn) == 0) {
            String info = InternalResource.loadString("geoLineIn", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(info);
        }
        if (geoLineOut == null || InternalHandle.getHandle(geoLineOut) == 0) {
            String info = InternalResource.loadString("geoLineOut", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(info);
        }
        // Line width and margin must each be at least 1; zero or negative values are refused
        // before native code runs.
        if (lineWidth < 1) {
            String info = InternalResource.loadString("lineWidth", "Global_ShouldGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        if (margin < 1) {
            String info = InternalResource.loadString("boundWidth", "Global_ShouldGreaterThanZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        GeoRegion results = null;
        // Passes the dataset and both line handles; the native side returns a geometry handle, or
        // 0 if no region was extracted.
        long resultHandle = ConversionAnalystNative.jni_ExtractRegion(InternalHandle.getHandle(dataset), InternalHandle.getHandle(geoLineIn),
                InternalHandle.getHandle(geoLineOut), lineWidth, margin);
        if (resultHandle != 0) {
            // The handle is wrapped as a generic geometry and cast, on the basis that the native
            // extraction yields a region.
            results = (GeoRegion) InternalGeometry.createInstance(resultHandle);
        }
        return results;
    }

    /**
     * 对数据集中栅格数据进行抽稀，将数据集中值与参数thinValue相差在tolerance内
     * 的像素值都置为thinValue，抽稀结果为与源数据集同类型的栅格或影像数据集。 <br>
     * <p>
     * <b>错误代码：</b><br>
     * <ul>
     * <li>sourceDataset 是已经销毁的对象。</li>
     * <li>sourceDataset 不是栅格或影像数据集。 </li>
     * <li>targetDatasource 是已经销毁的对象。</li>
     * <li>targetDatasetName 为 null 或是非法的数据集名称。</li>
     * </ul>
     * <p>
     * 
     * @param sourceDataset 进行抽稀的栅格或影像数据集。
     *        {@link com.torrerio.data.Dataset}
     * @param thinValue 栅格中需要抽稀的像素值。
     * @param tolerance 抽稀范围的容差范围。
     * @param targetDatasource 结果数据集所在的数据源。如果为空, 将使用 {@link GridAnalystSetting#getOutputDatasource()} 获取分析设置中的输出数据源，
     *        未设置时使用源数据集所在的数据源。
     *        {@link com.torrerio.data.Datasource}
     * @param targetDatasetName 结果数据集名称，不能为 null。
     * @return Dataset 数据集抽稀结果。
     *         {@link com.torrerio.data.Dataset}
     */
    public static Dataset thinRaster(Dataset sourceDataset, long thinValue, double tolerance, Datasource targetDatasource, String targetDatasetName) {
		// 校验是否有分析模块的license
        checkLicense();
        // Both grid and image datasets are accepted; the result keeps the source's type.
        if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0) {
			String info = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(info);
		}
        if (sourceDataset.getType() != DatasetType.IMAGE && sourceDataset.getType() != DatasetType.GRID) {
            String info = InternalResource.loadString("sourceDataset", "Global_ArgumentTypeInvalid", "spatialanalyst_resources");
            throw new NullPointerException(info);
        }
        // An unset or disposed target datasource is replaced by the settings' output datasource,
        // or else by the source dataset's datasource.
        if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
            if (analystSetting != null && analystSetting.getOutputDatasource() != null) {
                targetDatasource = analystSetting.getOutputDatasource();
            } else {
                targetDatasource = sourceDataset.getDatasource();
            }
        }
        if (InternalHandle.getHandle(targetDatasource) == 0) {
            String info = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        if (null == targetDatasetName) {
            String info = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        // The grid prefix is applied even when the source is an image dataset.
        if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
            targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
        }
        if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
            String info = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        boolean showProgress = false;
        if (null != analystSetting) {
            showProgress = analystSetting.isShowProgress();
        }
        long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
        // tolerance sets how far a pixel may be from thinValue and still be set to it; for
        // example, with thinValue 5 and tolerance 1, a pixel of 4.5 becomes 5.
        long result = ConversionAnalystNative.jni_ThinRaster(InternalHandle.getHandle(sourceDataset), thinValue, tolerance, targetDatasourceHandle, targetDatasetName, showProgress);
        Dataset dataset = null;
        if (result != 0) {
            // The wrapper class follows the source: a grid source gives a DatasetGrid and an image
            // source gives a DatasetImage, which is then registered in the target datasource.
            DatasetType datasetType = sourceDataset.getType();
            if (datasetType == DatasetType.GRID) {
                dataset = InternalDatasetGrid.createInstance(result, targetDatasource);
            } else if (datasetType == DatasetType.IMAGE) {
                dataset = InternalDatasetImage.createInstance(result, targetDatasource);
            } else {
                return null;
            }
            InternalDatasets.add(targetDatasource.getDatasets(), dataset);
        }
        return dataset;
    }

    /**
     * 创建栅格图层的三维图六面体的 region 三维对象。
     * 
     * 用于栅格图层在三维图上的创建或展示。
     * 
     * @param sourceDataset 栅格数据集，不允许指定为空。
     * @return 表示三维图中栅格图层六面体的 region 三维对象。
     */
    public static GeoRegion3D rasterBoundaryRegion(Dataset sourceDataset) {
        // A null or disposed dataset raises IllegalArgumentException here rather than the
        // NullPointerException other methods use.
        if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0) {
            String info = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        // Only a geometry is produced, so no datasource, name or settings are involved; a 0 handle
        // yields null.
        long nativeHandle = ConversionAnalystNative.jni_RasterBoundaryRegion3D(InternalHandle.getHandle(sourceDataset));
        GeoRegion3D results = null;
        if (nativeHandle != 0) {
            results = (GeoRegion3D) InternalGeometry.createInstance(nativeHandle);
        }
        return results;
    }


    /**
     * 创建栅格图层的三维图六面体的 line 三维对象。
     *
     * 用于栅格图层在三维图上的创建或展示。
     *
     * @param sourceDataset 栅格数据集，不允许指定为空。
     * @return 表示三维图中栅格图层六面体的 line 三维对象。
     */
    public static GeoLine3D rasterBoundaryLine(Dataset sourceDataset) {
        // A null or disposed dataset raises IllegalArgumentException.
        if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0) {
            String info = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new IllegalArgumentException(info);
        }
        // Produces the line counterpart of rasterBoundaryRegion; a 0 handle yields null.
        long nativeHandle = ConversionAnalystNative.jni_RasterBoundaryLine3D(InternalHandle.getHandle(sourceDataset));
        GeoLine3D results = null;
        if (nativeHandle != 0) {
            results = (GeoLine3D) InternalGeometry.createInstance(nativeHandle);
        }
        return results;
    }

    // 判断字段名（可带表名前缀）是否为系统字段
    private static boolean isSystemField(String fieldName) {
        boolean isSysField = true;
        String tempFieldName = fieldName;
        // Only the text after the first dot is tested, so "Tbl.SmID" is checked as "SmID"; a dot
        // at index 0 leaves the name whole, so ".SmID" is not a system field.
        int nPoint = tempFieldName.indexOf(".");

        if (nPoint > 0) {
            tempFieldName = tempFieldName.substring(nPoint + 1);
        }

        // A name that does not start with "Sm", in any case, is never a system field, which skips
        // the long list below.
        if (tempFieldName.length() >= 2 && tempFieldName.substring(0, 2).compareToIgnoreCase("Sm") == 0) {

            // SmUserID has the Sm prefix but is treated as a user field.
            if (tempFieldName.compareToIgnoreCase("SmUserID") == 0) {
                isSysField = false;
            } else {

                // Matching ignores case, so "smid", "SMID" and "SmID" are all system fields; any
                // other Sm-prefixed name, such as "SmColor", is not.
                if (tempFieldName.compareToIgnoreCase("SmID") == 0
                        || tempFieldName.compareToIgnoreCase("SmSdriN") == 0
                        || tempFieldName.compareToIgnoreCase("SmSdriS") == 0
                        || tempFieldName.compareToIgnoreCase("SmSdriW") == 0
                        || tempFieldName.compareToIgnoreCase("SmSdriE") == 0
                        || tempFieldName.compareToIgnoreCase("SmGeometry") == 0
                        || tempFieldName.compareToIgnoreCase("SmX") == 0
                        || tempFieldName.compareToIgnoreCase("SmY") == 0
                        || tempFieldName.compareToIgnoreCase("SmZ") == 0
                        || tempFieldName.compareToIgnoreCase("SmKey") == 0
                        || tempFieldName.compareToIgnoreCase("SmGranule") == 0
                        || tempFieldName.compareToIgnoreCase("SmLength") == 0
                        || tempFieldName.compareToIgnoreCase("SmArea") == 0
                        || tempFieldName.compareToIgnoreCase("SmPerimeter") == 0
                        || tempFieldName.compareToIgnoreCase("SmLibTileID") == 0
                        || tempFieldName.compareToIgnoreCase("SmEdgeID") == 0
                        || tempFieldName.compareToIgnoreCase("SmFNode") == 0
                        || tempFieldName.compareToIgnoreCase("SmTNode") == 0
                        || tempFieldName.compareToIgnoreCase("SmResistanceA") == 0
                        || tempFieldName.compareToIgnoreCase("SmResistanceB") == 0
                        || tempFieldName.compareToIgnoreCase("SmTopoError") == 0
                        || tempFieldName.compareToIgnoreCase("SmNodeID") == 0
                        || tempFieldName.compareToIgnoreCase("SmGeoType") == 0
                        || tempFieldName.compareToIgnoreCase("SmRouteID") == 0
                        || tempFieldName.compareToIgnoreCase("SMMAXMEASURE") == 0
                        || tempFieldName.compareToIgnoreCase("SMMINMEASURE") == 0
                        || tempFieldName.compareToIgnoreCase("SmGeometrySize") == 0
                        || tempFieldName.compareToIgnoreCase("SmVertexSeq") == 0) {
                    isSysField = true;
                } else {
                    isSysField = false;
                }
            }
        } else {
            isSysField = false;
        }

        return isSysField;
    }

    /**
     * 增加步进事件侦听器
     * 
     * @param listener 步进事件响应者
     *        {@link com.torrerio.data.SteppedListener}
     */
    public synchronized static void addSteppedListener(SteppedListener listener) {
        // Created on first use so the class holds no list until someone listens.
        if (steppedListeners == null) {
            steppedListeners = new Vector();
        }

        // contains compares with equals, so adding a listener that is already present does
        // nothing.
        if (!steppedListeners.contains(listener)) {
            steppedListeners.add(listener);
        }
    }

    /**
     * 移去步进事件侦听器
     * 
     * @param listener 步进事件响应者
     *        {@link com.torrerio.data.SteppedListener}
     */
    public synchronized static void removeSteppedListener(SteppedListener listener) {
        // Removing a listener that was never added, or removing one before any list exists, does
        // nothing.
        if (steppedListeners != null && steppedListeners.contains(listener)) {
            steppedListeners.remove(listener);
        }
    }

    /**
     * Listeners run synchronously on the calling thread; steppedCallBack reads the event's cancel
     * flag only after this returns.
     */
    protected static void fireStepped(SteppedEvent e) {
        if (steppedListeners != null) {
            // A copy of the Vector is iterated without a lock, and count is read once before the
            // loop. Listeners are called in the order they were added.
            Vector listeners = (Vector) steppedListeners.clone();
            int count = listeners.size();

            for (int i = 0; i < count; i++) {
                ((SteppedListener) listeners.elementAt(i)).stepped(e);
            }
        }
    }

    /**
     * Wraps the reported percent, cancel value, step and message in a SteppedEvent whose source is
     * a new Object and which is tagged "ConversionAnalyst", then notifies every listener.
     */
    static void steppedCallBack(int percent, long nCancel, String sStep, String sMessage, long handle) {
        SteppedEvent obj_SteppedEvent = new SteppedEvent(new Object(), percent, nCancel, sStep, sMessage, "ConversionAnalyst");
        fireStepped(obj_SteppedEvent);
        // The event's cancel flag, as left by the listeners, is written back through handle to the
        // native side.
        InternalToolkitSpatialAnalyst.setHandleBooleanValue(handle, obj_SteppedEvent.getCancel());

    }

    private static void checkLicense() {
        // A verify result of 0 means the license is valid; any other code becomes an
        // IllegalStateException carrying License.getErrorMessage for that code.
        int licenseCode = -1;
        synchronized (license) {
            licenseCode = license.verify();
        }
        if (licenseCode != 0) {
            String info = License.getErrorMessage(licenseCode);
            throw new IllegalStateException(info);
        }
    }
}
