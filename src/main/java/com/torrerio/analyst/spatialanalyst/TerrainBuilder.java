/*
 * Builds grid terrain datasets (DEMs) from point and line vector datasets, and burns lake polygons
 * into an existing grid, through static calls into TerrainBuilderNative. Each public build or lake
 * call first runs checkLicense against one license object created when the class loads. It then
 * rejects bad inputs with exceptions, turns the enum arguments into native integer codes through
 * InternalEnum.getUGCValue, and passes raw dataset handles to native code. A non-zero result
 * handle is wrapped as a DatasetGrid and added to the target datasource's dataset collection; a
 * zero handle yields null. Progress reaches steppedCallBack, which fans a SteppedEvent out to the
 * registered listeners and writes the event's cancel flag back through the userdata handle.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.EncodeType;
import com.torrerio.License;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * 该类提供了基于矢量数据集构建栅格地形数据集的相关功能。
 */
public class TerrainBuilder {
    /**
     * Private, so the class is used only through its static members.
     */
    private TerrainBuilder() {
    }

    /*
     * (non-Javadoc)
	 * 
	 * 该方法可以通过点矢量数据集构建规则格网数据集。
	 * 注意：生成的 DatasetGrid 数据集及其中数据的海拔单位，与输入三维数据集中海拔值所使用的单位一致。如果源数据集为二维数据集，
	 * 则与 DatasetGrid 数据集网格间距所使用单位一致。
	 * 
	 * @param sourcePointDatasetVector 点数据集或三维点数据集
	 * @param pointAltitudeField 点数据集/三维点数据集的海拔字段名。
	 * 
	 * @param interpolationType 设置内插算法的类型，包括距离加权插值、克里金内插和 TIN 内插三种类型。
	 * 
	 * @param statisticType 设置三维矢量数据集中 Z 值所取的统计类型。栅格单元 Z 值由构建数据集中多个 Z 值计算而来
	 * 
	 * @param cellSize 设置生成栅格像元之间的距离
	 * 
	 * @param zFactor  设置栅格数据的高程缩放系数。
	 * 
	 * @param imageFormat 设置栅格数据集的像素格式
	 * 
	 * @param encodeType 设置栅格数据集的编码方式
	 * 
	 * @param datasource  设置待生成的结果数据集所在的数据源
	 * 
	 * @param targetDatasetName 设置待存储结果数据集
	 * @deprecated 此方法暂时保留，建议使用重载方法 TerrainBuilder.buildTerrain(TerrainBuilderParameter, Datasource, String)。
	 * @return DatasetGrid 规则格网数据集。
	 */
    @Deprecated
    public static DatasetGrid buildTerrain(final DatasetVector sourcePointDatasetVector, final String pointAltitudeField,
                                           final TerrainInterpolateType interpolationType, final TerrainStatisticType statisticType,
                                           final double cellSize, final double zFactor, final PixelFormat imageFormat, final EncodeType encodeType,
                                           final Datasource datasource, final String targetDatasetName) {
        // The license check comes before any argument or handle is read, so an unlicensed call
        // fails with IllegalStateException even when its arguments are valid.
        checkLicense();
        // The source must be non-null and backed by a non-zero native handle; otherwise the outer
        // else branch throws NullPointerException.
        if (sourcePointDatasetVector != null && InternalHandle.getHandle(sourcePointDatasetVector) != 0) {
            // The output datasource needs the same two checks as the source, because its handle is
            // passed on to native code.
            if (datasource == null || InternalHandle.getHandle(datasource) == 0) {
                String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new NullPointerException(message);
            } else {
                // A name the datasource's Datasets does not accept as available stops the call
                // with IllegalArgumentException before any native work starts.
                if (!datasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
                    String message = InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalide",
                            "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
                long pointDataHandle = InternalHandle.getHandle(sourcePointDatasetVector);
                long outDataHandle = InternalHandle.getHandle(datasource);

                // Each enum becomes its native integer code; for example,
                // TerrainInterpolateType.TIN becomes 3, since both of its numbers are 3.
                int interpolationMethod = InternalEnum.getUGCValue(interpolationType);
                int statisticsType = InternalEnum.getUGCValue(statisticType);
                int pixFormat = InternalEnum.getUGCValue(imageFormat);
                int iEncodeType = InternalEnum.getUGCValue(encodeType);

                // The literal false goes to the native bIsBigImage parameter, so this overload
                // never asks for that mode.
                long gridResultHandle = TerrainBuilderNative.jni_BuildTerrain(pointDataHandle, pointAltitudeField,
                        interpolationMethod, statisticsType, cellSize, zFactor, pixFormat, iEncodeType,
                        false, outDataHandle, targetDatasetName);
                // The result stays null unless native code returns a non-zero handle, which
                // callers must check for.
                DatasetGrid datasetGridResult = null;
                if (gridResultHandle != 0) {
                    datasetGridResult = InternalDatasetGrid.createInstance(gridResultHandle, datasource);
                    // Adding the wrapper to the collection makes the new grid visible through
                    // datasource.getDatasets() without a refresh.
                    InternalDatasets.add(datasource.getDatasets(), datasetGridResult);
                }
                return datasetGridResult;
            }
        } else {
            String message = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /*
     * (non-Javadoc)
	 * 该方法可以通过点、线矢量数据集构建规则格网数据集。
	 * 注意：生成的 DatasetGrid 数据集及其中数据的海拔单位，与输入三维数据集中海拔值所使用的单位一致。如果源数据集为二维数据集， 则与 DatasetGrid
	 * 数据集网格间距所使用单位一致。
	 * 
	 * @param sourcePointDatasetVector 点数据集或三维点数据集。
	 * 
	 * @param pointAltitudeField 点数据集/三维点数据集的海拔字段名。没有点数据集时，非 null 的字段名被置为空字符串。
	 * 
	 * @param sourceLineDatasetVector 线数据集或者为三维线数据集。
	 * @param lineAltitudeField 线数据集/三维线数据集的海拔字段名。没有线数据集时，非 null 的字段名被置为空字符串。
	 * 
	 * @param interpolationType 设置内插算法的类型，包括距离加权插值、克里金内插和 TIN 内插三种类型。
	 * 
	 * @param statisticType 设置三维矢量数据集中 Z 值所取的统计类型。栅格单元 Z 值由构建数据集中多个 Z 值计算而来。
	 * 
	 * @param cellSize 设置生成栅格像元之间的距离。
	 * 
	 * @param zFactor 设置栅格数据的高程缩放系数。
	 * 
	 * @param imageFormat 设置栅格数据集的像素格式。
	 * 
	 * @param encodeType 设置栅格数据集的编码方式。
	 * 
	 * @param datasource 设置待生成的结果数据集所在的数据源
	 * 
	 * @param targetDatasetName 设置待存储结果数据集
	 * @deprecated 该方法暂时保留，建议使用重载方法 TerrainBuilder.buildTerrain(TerrainBuilderParameter,
	 * Datasource, String)。
	 * @return DatasetGrid 规则格网数据集。
	 */
    @Deprecated
    @SuppressWarnings("all")
    public static DatasetGrid buildTerrain(final DatasetVector sourcePointDatasetVector, String pointAltitudeField,
                                           final DatasetVector sourceLineDatasetVector, String lineAltitudeField,
                                           final TerrainInterpolateType interpolationType, final TerrainStatisticType statisticType,
                                           final double cellSize, final double zFactor, final PixelFormat imageFormat, EncodeType encodeType,
                                           final Datasource datasource, final String targetDatasetName) {
        // Either source may be null, but not both. Each source that is given must have a live
        // handle.
        checkLicense();
        // With no point dataset and no line dataset there is nothing to build from, so the call
        // throws before the datasource is checked.
        if (sourceLineDatasetVector == null && sourcePointDatasetVector == null) {
            String message = InternalResource.loadString("sourcePointDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (sourcePointDatasetVector != null && InternalHandle.getHandle(sourcePointDatasetVector) == 0) {
            String message = InternalResource.loadString("sourcePointDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (sourceLineDatasetVector != null && InternalHandle.getHandle(sourceLineDatasetVector) == 0) {
            String message = InternalResource.loadString("sourceLineDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (datasource == null || InternalHandle.getHandle(datasource) == 0) {
            String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        } else {
            if (!datasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
                String message = InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalide",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // A handle stays 0 for a missing source. The branches below test 0 to decide between
            // an empty array and a one-element array.
            long pointDataHandle = 0;
            long lineDataHandle = 0;
            if (sourcePointDatasetVector != null) {
                pointDataHandle = InternalHandle.getHandle(sourcePointDatasetVector);
            }
            if (sourceLineDatasetVector != null) {
                lineDataHandle = InternalHandle.getHandle(sourceLineDatasetVector);
            }
            long outDataHandle = InternalHandle.getHandle(datasource);
            int interpolationMethod = InternalEnum.getUGCValue(interpolationType);
            int statisticsType = InternalEnum.getUGCValue(statisticType);
            int pixFormat = InternalEnum.getUGCValue(imageFormat);
            int iEncodeType = InternalEnum.getUGCValue(encodeType);
            long[] pointDataSrc = null;
            long[] lineDataSrc = null;
            long[] rasterDataSrc = null;
            long[] polygonDataSrc = null;
            // The native call takes arrays, so a present dataset becomes a one-element array and a
            // missing one becomes an empty array. For a missing source, a non-null field name is
            // replaced with "", and a null name stays null.
            if (pointDataHandle != 0) {
                pointDataSrc = new long[]{pointDataHandle};
            } else {
                pointDataSrc = new long[0];
                if(pointAltitudeField != null){
                    pointAltitudeField = "";
                }
            }
            if (lineDataHandle != 0) {
                lineDataSrc = new long[]{lineDataHandle};
            } else {
                lineDataSrc = new long[0];
                if(lineAltitudeField != null){
                    lineAltitudeField = "";
                }
            }
            // Clip, sink and lake handles are 0, the lake field is null, the resample length is 0
            // and flat-area processing is off, so this overload never uses those features. Note
            // that here the pixel format and encoding come after the target name.
            long gridResultHandle = TerrainBuilderNative.jni_BuilTerrain2(pointDataSrc, pointAltitudeField,
                    lineDataSrc, lineAltitudeField, 0, 0, 0, null,
                    interpolationMethod, statisticsType, cellSize, 0, zFactor, outDataHandle, targetDatasetName,
                    pixFormat, iEncodeType, false);
            DatasetGrid datasetGridResult = null;
            if (gridResultHandle != 0) {
                datasetGridResult = InternalDatasetGrid.createInstance(gridResultHandle, datasource);
                InternalDatasets.add(datasource.getDatasets(), datasetGridResult);
            }
            return datasetGridResult;
        }
    }


    /**
     * 利用指定的参数基于矢量数据构建栅格地形数据集。
     *
     * @param param      矢量参数。
     * @param datasource 设置待生成的结果数据集所在的数据源
     * @param targetName 设置待存储结果数据集
     * @return DatasetGrid
     */
    public static DatasetGrid buildTerrain(TerrainBuilderParameter param, Datasource datasource, String targetName) {
        // Validation runs in a fixed order: altitude field arrays, dataset arrays, per-dataset
        // pairing, datasource, target name, then coordinate system types. Only after all of these
        // pass are handles gathered and the native build called.
        checkLicense();
        // These accumulate the field names as one comma-separated string per kind of source, which
        // is what native code takes.
        String lineAltitudeFieldHandle = "";
        String pointAltitudeFieldHandle = "";
        String[] lineAltitudeField = param.getLineAltitudeFileds();
        String[] pointAltitudeField = param.getPointAltitudeFileds();
        // Each of the two field arrays counts as missing when it is null or of length 0; the call
        // fails only if both are missing.
        if ((pointAltitudeField == null || pointAltitudeField.length == 0) && (lineAltitudeField == null || lineAltitudeField.length == 0)) {
            String message = InternalResource.loadString("Altitude Fields", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }

        DatasetVector[] sourcePolylineDatasetVector = param.getLineDatasets();
        DatasetVector[] sourcePointDatasetVector = param.getPointDatasets();

        // Each of the two dataset arrays counts as missing when it is null or of length 0; the
        // call fails only if both are missing.
        if ((sourcePolylineDatasetVector == null || sourcePolylineDatasetVector.length == 0) && (sourcePointDatasetVector == null || sourcePointDatasetVector.length == 0)) {
            String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }

        // Datasets and field names pair by index, so the counts must match. For example, two point
        // datasets with the field array {"Z"} throw IllegalArgumentException.
        if (sourcePointDatasetVector != null) {
            if (sourcePointDatasetVector.length != pointAltitudeField.length) {
                String message = InternalResource.loadString("sourceDataset", "Count_of_Vector_Not_Equal_Count_of_Field",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            for (int i = 0; i < sourcePointDatasetVector.length; i++) {
                if (sourcePointDatasetVector[i] == null || InternalHandle.getHandle(sourcePointDatasetVector[i]) == 0) {
                    String message = InternalResource.loadString("pntDatasets", "Global_ArgumentNull",
                            "spatialanalyst_resources");
                    throw new NullPointerException(message);
                }
                // A blank field name fails with IllegalArgumentException, while a missing dataset
                // or dead handle fails with NullPointerException.
                if (pointAltitudeField[i] == null || pointAltitudeField[i].isEmpty()) {
                    String message = InternalResource.loadString("PointAltitudeFiled", "Global_ArgumentNull",
                            "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
        }

        // Line datasets get the same count, handle and field-name checks as the point datasets.
        if (sourcePolylineDatasetVector != null) {
            if (sourcePolylineDatasetVector.length != lineAltitudeField.length) {
                String message = InternalResource.loadString("sourceDataset", "Count_of_Vector_Not_Equal_Count_of_Field",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            for (int i = 0; i < sourcePolylineDatasetVector.length; i++) {
                if (sourcePolylineDatasetVector[i] == null || InternalHandle.getHandle(sourcePolylineDatasetVector[i]) == 0) {
                    String message = InternalResource.loadString("lineDatasets", "Global_ArgumentNull",
                            "spatialanalyst_resources");
                    throw new NullPointerException(message);
                }
                if (lineAltitudeField[i] == null || lineAltitudeField[i].isEmpty()) {
                    String message = InternalResource.loadString("LineAltitudeFiled", "Global_ArgumentNull",
                            "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
        }
        // The datasource and target name are checked only after every source has passed its
        // checks.
        if (datasource == null || InternalHandle.getHandle(datasource) == 0) {
            String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (!datasource.getDatasets().isAvailableDatasetName(targetName)) {
            String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide",
                    "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Only getPrjCoordSys().getType() is compared. Because j starts at i + 1, each pair is
        // compared once; for example, three datasets give three comparisons.
        if (sourcePolylineDatasetVector == null) {
            for (int i = 0; i < sourcePointDatasetVector.length; i++) {
                for (int j = (i + 1); j < sourcePointDatasetVector.length; j++) {
                    if (sourcePointDatasetVector[i].getPrjCoordSys().getType() != sourcePointDatasetVector[j].getPrjCoordSys().getType()) {
                        String message = InternalResource.loadString("PointDatasets", "GeoCoordSys_MustNotBe_Different",
                                "spatialanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                }
            }
        } else {
            // When a line array is present, each line dataset is compared with every later line
            // dataset and with every point dataset.
            for (int i = 0; i < sourcePolylineDatasetVector.length; i++) {
                for (int j = (i + 1); j < sourcePolylineDatasetVector.length; j++) {
                    if (sourcePolylineDatasetVector[i].getPrjCoordSys().getType() != sourcePolylineDatasetVector[j].getPrjCoordSys().getType()) {
                        String message = InternalResource.loadString("LineDatasets", "GeoCoordSys_MustNotBe_Different",
                                "spatialanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                }
                if (sourcePointDatasetVector != null) {
                    for (int j = 0; j < sourcePointDatasetVector.length; j++) {
                        if (sourcePolylineDatasetVector[i].getPrjCoordSys().getType() != sourcePointDatasetVector[j].getPrjCoordSys().getType()) {
                            String message = InternalResource.loadString("LineDatasets,PointDatasets", "GeoCoordSys_MustNotBe_Different",
                                    "spatialanalyst_resources");
                            throw new IllegalArgumentException(message);
                        }
                    }
                }
            }
        }

        // Handles are copied in the same index order as the field names, so position i in the
        // array matches entry i in the joined string.
        long[] polylineSrcData = null;
        long[] pointSrcData = null;
        if (sourcePolylineDatasetVector != null) {
            polylineSrcData = new long[sourcePolylineDatasetVector.length];
            for (int i = 0; i < sourcePolylineDatasetVector.length; i++) {
                polylineSrcData[i] = InternalHandle.getHandle(sourcePolylineDatasetVector[i]);
                // Each name is followed by a comma; {"Z","H"} builds "Z,H,", which the trim below
                // turns into "Z,H".
                lineAltitudeFieldHandle = lineAltitudeFieldHandle + lineAltitudeField[i] + ",";
            }
        } else {
            polylineSrcData = new long[0];
        }
        if (sourcePointDatasetVector != null) {
            pointSrcData = new long[sourcePointDatasetVector.length];
            for (int i = 0; i < sourcePointDatasetVector.length; i++) {
                pointSrcData[i] = InternalHandle.getHandle(sourcePointDatasetVector[i]);
                pointAltitudeFieldHandle = pointAltitudeFieldHandle + pointAltitudeField[i] + ",";
            }
        } else {
            pointSrcData = new long[0];
        }
        // 去掉末尾多余的逗号
        if (pointAltitudeFieldHandle.length() > 0) {
            pointAltitudeFieldHandle = pointAltitudeFieldHandle.substring(0, pointAltitudeFieldHandle.length() - 1);
        }
        if (lineAltitudeFieldHandle.length() > 0) {
            lineAltitudeFieldHandle = lineAltitudeFieldHandle.substring(0, lineAltitudeFieldHandle.length() - 1);
        }

        // The clip and erase datasets are optional and pass 0 when absent. The erase dataset's
        // handle goes to the native sinkDataHandle parameter.
        long clipHandle =0;
        if(param.getClipDataset()!=null){
            clipHandle =InternalHandle.getHandle(param.getClipDataset());
        }
        long sinkHandle =0;
        if(param.getEraseDataset()!=null){
            sinkHandle = InternalHandle.getHandle(param.getEraseDataset());
        }
        long lakeDataHandle = 0;
        String lakeAltitudeFieldHandle = null;
        // A lake dataset needs a non-empty altitude field; otherwise the call throws
        // IllegalArgumentException before any native work starts.
        if(param.getLakeDataset()!=null){
            lakeDataHandle = InternalHandle.getHandle(param.getLakeDataset());
            if(param.getLakeAltitudeFiled()==null || param.getLakeAltitudeFiled().length()==0){
                String message = InternalResource.loadString("LakeAltitudeFiled", "Global_ArgumentNull",
                        "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        // The field name is passed even when no lake dataset is set; its default in the parameter
        // object is null.
        lakeAltitudeFieldHandle = param.getLakeAltitudeFiled();

        long outDataHandle = InternalHandle.getHandle(datasource);
        // Every remaining setting, including resample length and flat-area processing, comes from
        // param, with enums converted the same way as in the older overloads.
        long terrainDataHandle =TerrainBuilderNative.jni_BuilTerrain2(pointSrcData,pointAltitudeFieldHandle,
                polylineSrcData,lineAltitudeFieldHandle,clipHandle,sinkHandle,lakeDataHandle,lakeAltitudeFieldHandle,
                InternalEnum.getUGCValue(param.getInterpolateType()),InternalEnum.getUGCValue(param.getStatisticType()),
                param.getCellSize(),param.getResampleLen(),param.getZFactor(),outDataHandle,targetName,
                InternalEnum.getUGCValue(param.getPixelFormat()),InternalEnum.getUGCValue(param.getEncodeType()),param.isProcessFlatArea());

        DatasetGrid resultDataset = null;

        // The same wrap-and-register step as the other overloads, so a zero handle returns null.
        if(terrainDataHandle != 0){
            resultDataset = InternalDatasetGrid.createInstance(terrainDataHandle,datasource);
            InternalDatasets.add(datasource.getDatasets(), resultDataset);
        }
        return resultDataset;
    }

    /**
     * 将指定的 DatasetVector 添加至 DatasetGrid 。
     *
     * @param demDatasetGrid   生成湖泊的 DatasetGrid
     * @param lakeDatasetVector 湖泊的 DatasetVector
     * @param lakeAltitudeField  湖泊 DatasetVector 中表示高程的字段名
     * @return boolean 如果添加湖泊成功，则返回 true，否则，返回 false。
     */
    public static boolean buildLake(final DatasetGrid demDatasetGrid, final DatasetVector lakeDatasetVector, final String lakeAltitudeField) {
        // The lake height comes from each lake object's field value: isFixedHeight is false and
        // 0.0 is passed as the height.
        return buildLakeInternal(demDatasetGrid, lakeDatasetVector, lakeAltitudeField, false, 0.0);
    }

    /**
     * 将指定的 DatasetVector 添加至 DatasetGrid 。
     *
     * @param demDatasetGrid      生成湖泊的 DatasetGrid
     * @param lakeDatasetVector  湖泊的 DatasetVector
     * @param defaultHeight 表示将以该高程值生成湖泊
     * @return boolean 如果添加湖泊成功，则返回 true，否则，返回 false。
     */
    public static boolean buildLake(final DatasetGrid demDatasetGrid, final DatasetVector lakeDatasetVector, final double defaultHeight) {
        // Every lake gets defaultHeight: the field name is "" and isFixedHeight is true.
        return buildLakeInternal(demDatasetGrid, lakeDatasetVector, "", true, defaultHeight);
    }

    /**
     * 将指定的 DatasetVector 添加至 DatasetGrid 。
     *
     * @param demDatasetGrid       生成湖泊的 DatasetGrid
     * @param lakeDatasetVector   湖泊的 DatasetVector
     * @param lakeAltitudeField    湖泊 DatasetVector 中表示高程的字段名
     * @param isFixedHeight 是否以固定值作为湖泊生成的默认值
     * @param defaultHeight 表示固定的高程值
     * @return boolean 如果添加湖泊成功，则返回 true，否则，返回 false。
     */
    private static boolean buildLakeInternal(final DatasetGrid demDatasetGrid, final DatasetVector lakeDatasetVector,
                                             final String lakeAltitudeField, final boolean isFixedHeight, final double defaultHeight) {
        // Both datasets must be non-null with live handles. The native boolean is returned as is,
        // and no new dataset is wrapped or registered.
        checkLicense();
        if (demDatasetGrid == null || InternalHandle.getHandle(demDatasetGrid) == 0) {
            String message = InternalResource.loadString("demDatasetGrid", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        if (lakeDatasetVector == null || InternalHandle.getHandle(lakeDatasetVector) == 0) {
            String message = InternalResource.loadString("lakeDatasetVector", "Global_ArgumentNull",
                    "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        long gridDataHandle = InternalHandle.getHandle(demDatasetGrid);
        long lakeDataHandle = InternalHandle.getHandle(lakeDatasetVector);
        return TerrainBuilderNative.jni_BuildLake(gridDataHandle, lakeDataHandle, lakeAltitudeField, isFixedHeight, defaultHeight);
    }

    /**
     * Created once during class initialization from the spatial analyst product list, and shared
     * by every call through checkLicense.
     */
    private static License license
            = InternalToolkitSpatialAnalyst.verifyLicense(InternalToolkitSpatialAnalyst.managerProducts(InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()));

    /**
     * A status of 0 means the license is valid. Any other status is turned into
     * License.getErrorMessage text and thrown as IllegalStateException.
     */
    private static void checkLicense() {
        int status = -1;
        // verify runs while holding the license object's lock, so concurrent checks run one at a
        // time.
        synchronized (license) {
            status = license.verify();
        }
        if (status != 0) {
            String message = License.getErrorMessage(status);
            throw new IllegalStateException(message);
        }
    }

    /**
     * The list is created lazily on the first registration and is changed only inside the
     * class-locked add and remove methods.
     */
    private static transient Vector steppedListeners;

    public static synchronized void addSteppedListener(SteppedListener listener) {
        if (steppedListeners == null) {
            steppedListeners = new Vector();
        }
        // The contains check ignores a second registration of the same listener, so it gets each
        // event once.
        if (!steppedListeners.contains(listener)) {
            steppedListeners.add(listener);
        }
    }

    public static synchronized void removeSteppedListener(SteppedListener listener) {
        // Removing a listener that was never registered, or removing before any registration, does
        // nothing.
        if (steppedListeners != null) {
            if (steppedListeners.contains(listener)) {
                steppedListeners.remove(listener);
            }
        }
    }

    protected static void fireStepped(SteppedEvent steppedArgs) {
        // Takes a copy of the current list, if any, without holding the class lock, so listeners
        // see each event in registration order.
        Vector listeners = steppedListeners == null ? null : (Vector) steppedListeners.clone();
        if (listeners != null) {
            // Because the count comes from the snapshot, a listener added or removed during
            // dispatch affects only later events.
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((SteppedListener) listeners.elementAt(i)).stepped(steppedArgs);
            }
        }
    }

    /**
     * Forwards percent, info, type and command unchanged. The module name is fixed as
     * "TerrainBuilder", and the event source is a new Object rather than this class.
     */
    static void steppedCallBack(int percent, long info, String type, String command, long userdata) {

        String moduleName = "TerrainBuilder";
        InternalToolkitSpatialAnalyst.getHandleBooleanValue(userdata);
        Object source = new Object();
        SteppedEvent steppedArgs = new SteppedEvent(source, percent, info, type, command, moduleName);
        fireStepped(steppedArgs);
        // Runs after every listener has seen the event, so a cancel set by any of them is written
        // back through userdata.
        InternalToolkitSpatialAnalyst.setHandleBooleanValue(userdata, steppedArgs.getCancel());
    }

}
