package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.EncodeType;
import com.torrerio.data.PixelFormat;

/**
 * 该类提供了构建栅格地形数据集的相关参数。
 */
public class TerrainBuilderParameter {
    /**
     * Defaults: no sources, IDW, UNIQUE, cell size 0, z factor 1, SINGLE pixels, no encoding.
     */
    public TerrainBuilderParameter() {
    }

    /**
     * Copies the values of another parameter object. The arrays and datasets are shared
     * references, so later changes to a shared array show in both objects.
     */
    public TerrainBuilderParameter(TerrainBuilderParameter param) {
        this.lineDatasets = param.getLineDatasets();
        this.pointDatasets = param.getPointDatasets();
        this.clipDataset = param.getClipDataset();
        this.eraseDataset = param.getEraseDataset();
        this.lakeDataset = param.getLakeDataset();
        this.lineAltitudeFileds = param.getLineAltitudeFileds();
        this.pointAltitudeFileds = param.getPointAltitudeFileds();
        this.lakeAltitudeFiled = param.getLakeAltitudeFiled();
        this.statisticType = param.getStatisticType();
        this.interpolateType = param.getInterpolateType();
        this.cellSize = param.getCellSize();
        this.zFactor = param.getZFactor();
        this.resampleLen = param.getResampleLen();
        this.pixelFormat = param.getPixelFormat();
        this.encodeType = param.getEncodeType();
        this.processFlatArea = param.isProcessFlatArea();
    }

    /**
     * Empty arrays by default; buildTerrain treats an empty array like null when checking for
     * missing sources.
     */
    private DatasetVector[] lineDatasets = new DatasetVector[0];
    private DatasetVector[] pointDatasets = new DatasetVector[0];
    private DatasetVector clipDataset = null;
    private DatasetVector eraseDataset = null;
    private DatasetVector lakeDataset = null;
    /**
     * Must stay index-aligned with the matching dataset array; buildTerrain rejects differing
     * lengths and null or empty entries.
     */
    private String[] lineAltitudeFileds = new String[0];
    private String[] pointAltitudeFileds = new String[0];
    /**
     * Required non-empty by buildTerrain whenever a lake dataset is set.
     */
    private String lakeAltitudeFiled = null;
    private TerrainStatisticType statisticType = TerrainStatisticType.UNIQUE;
    private TerrainInterpolateType interpolateType = TerrainInterpolateType.IDW;
    /**
     * Stays 0 unless set; it is passed to the native build unchanged.
     */
    private double cellSize = 0;
    private double zFactor = 1;
    /**
     * Stays 0 unless set; it is forwarded to the native build as the line resample length.
     */
    private double resampleLen = 0;
    private PixelFormat pixelFormat = PixelFormat.SINGLE;
    private EncodeType encodeType = EncodeType.NONE;
    private boolean processFlatArea = false;

    /**
     * 获取构建地形时所使用的线数据集数组。
     *
     * @return 构建地形时所使用的线数据集数组。
     */
    public DatasetVector[] getLineDatasets() {
        return lineDatasets;
    }

    /**
     * 设置构建地形时所使用的线数据集数组。
     *
     * @param lineDataset 构建地形时所使用的线数据集数组。
     */
    public void setLineDatasets(DatasetVector[] lineDataset) {
        // Null is accepted here and treated by buildTerrain as no line datasets.
        this.lineDatasets = lineDataset;
    }

    /**
     * 获取构建地形时所使用的点数据集数组。
     *
     * @return 构建地形时所使用的点数据集数组。
     */
    public DatasetVector[] getPointDatasets() {
        return pointDatasets;
    }

    /**
     * 设置构建地形时所使用的点数据集数组。
     *
     * @param pntDataset 构建地形时所使用的点数据集数组。
     */
    public void setPointDatasets(DatasetVector[] pntDataset) {
        // Null is accepted here and treated by buildTerrain as no point datasets.
        this.pointDatasets = pntDataset;
    }

    /**
     * 获取构建 DEM 时所依据的裁剪数据集。
     *
     * @return 构建 DEM 时所依据的裁剪数据集。
     */
    public DatasetVector getClipDataset() {
        return clipDataset;
    }

    /**
     * 设置原始数据中用于裁剪指定范围的面数据集。
     *
     * @param clipDataset 原始数据中用于裁剪指定范围的面数据集。
     */
    public void setClipDataset(DatasetVector clipDataset) {
        this.clipDataset = clipDataset;
    }

    /**
     * 获取原始数据中用于擦除指定范围的面数据集。
     *
     * @return 原始数据中用于擦除指定范围的面数据集。
     */
    public DatasetVector getEraseDataset() {
        return eraseDataset;
    }

    /**
     * 设置原始数据中用于擦除指定范围的面数据集。
     *
     * @param eraseDataset 原始数据中用于擦除指定范围的面数据集。
     */
    public void setEraseDataset(DatasetVector eraseDataset) {
        this.eraseDataset = eraseDataset;
    }

    /**
     * 获取原始数据中保存湖泊数据的面数据集。
     *
     * @return 原始数据中保存湖泊数据的面数据集。
     */
    public DatasetVector getLakeDataset() {
        return lakeDataset;
    }

    /**
     * 设置原始数据中保存湖泊数据的面数据集。
     *
     * @param lakeDataset 原始数据中保存湖泊数据的面数据集。
     */
    public void setLakeDataset(DatasetVector lakeDataset) {
        this.lakeDataset = lakeDataset;
    }

    /**
     * 获取线数据集中高程字段的去弹性字符串。
     * <p>
     * 对于有关联属性表的三维线数据集：<br/>
     * 该字段必须有效。<br/>
     * 该字段必须为数值型或文本型字段。<br/>
     * 对于无关联属性表的三维点数据集和三维线数据集：<br/>
     * 高程字段取 Z 坐标。<br/>
     * 对于二维线数据集：<br/>
     * 该字段必须有效，且该字段必须为数值型字段，即该字段中的值为高程值。
     * </p>
     *
     * @return 线数据集中的高程字段的去弹性字符串。
     */
    public String[] getLineAltitudeFileds() {
        return lineAltitudeFileds;
    }

    /**
     * 设置线数据集中高程字段的去弹性字符串。
     * <p>
     * 对于有关联属性表的三维线数据集：<br/>
     * 该字段必须有效。<br/>
     * 该字段必须为数值型或文本型字段。<br/>
     * 对于无关联属性表的三维点数据集和三维线数据集：<br/>
     * 高程字段取 Z 坐标。<br/>
     * 对于二维线数据集：<br/>
     * 该字段必须有效，且该字段必须为数值型字段，即该字段中的值为高程值。
     * </p>
     *
     * @param lineAlFields 线数据集中的高程字段的去弹性字符串。
     */
    public void setLineAltitudeFileds(String[] lineAlFields) {
        // Length must match the line dataset array when the build runs.
        this.lineAltitudeFileds = lineAlFields;
    }

    /**
     * 获取点数据集中高程字段的去弹性字符串。
     * <p>
     * 对于有关联属性表的三维点数据集：<br/>
     * 该字段必须有效。<br/>
     * 该字段必须为数值型或文本型字段。<br/>
     * 对于无关联属性表的三维点数据集：<br/>
     * 高程字段取 Z 坐标。<br/>
     * 对于二维点数据集：<br/>
     * 该字段必须有效，且该字段必须为数值型字段，即该字段中的值为高程值。
     * </p>
     *
     * @return 点数据集中的高程字段的去弹性字符串。
     */
    public String[] getPointAltitudeFileds() {
        return pointAltitudeFileds;
    }

    /**
     * 设置点数据集中高程字段的去弹性字符串。
     * <p>
     * 对于有关联属性表的三维点数据集：<br/>
     * 该字段必须有效。<br/>
     * 该字段必须为数值型或文本型字段。<br/>
     * 对于无关联属性表的三维点数据集：<br/>
     * 高程字段取 Z 坐标。<br/>
     * 对于二维点数据集：<br/>
     * 该字段必须有效，且该字段必须为数值型字段，即该字段中的值为高程值。
     * </p>
     *
     * @param pointAlFields 点数据集中的高程字段的去弹性字符串。
     */
    public void setPointAltitudeFileds(String[] pointAlFields) {
        // Length must match the point dataset array when the build runs.
        this.pointAltitudeFileds = pointAlFields;
    }

    /**
     * 获取湖泊数据集中高程字段的去弹性字符串。
     * <p>
     * 对于有关联属性表的三维线数据集：<br/>
     * 该字段必须有效。<br/>
     * 该字段必须为数值型或文本型字段。<br/>
     * 对于无关联属性表的三维点数据集和三维线数据集：<br/>
     * 高程字段取 Z 坐标。<br/>
     * 对于二维线数据集：<br/>
     * 该字段必须有效，且该字段必须为数值型字段，即该字段中的值为高程值。
     * </p>
     *
     * @return 湖泊数据集中高程字段的去弹性字符串。
     */
    public String getLakeAltitudeFiled() {
        return lakeAltitudeFiled;
    }

    /**
     * 设置湖泊数据集中高程字段的去弹性字符串。
     * <p>
     * 对于有关联属性表的三维线数据集：<br/>
     * 该字段必须有效。<br/>
     * 该字段必须为数值型或文本型字段。<br/>
     * 对于无关联属性表的三维点数据集和三维线数据集：<br/>
     * 高程字段取 Z 坐标。<br/>
     * 对于二维线数据集：<br/>
     * 该字段必须有效，且该字段必须为数值型字段，即该字段中的值为高程值。
     * </p>
     *
     * @param lakeAlField 湖泊数据集中的高程字段的去弹性字符串。
     */
    public void setLakeAltitudeFiled(String lakeAlField) {
        this.lakeAltitudeFiled = lakeAlField;
    }

    /**
     * 获取三维矢量数据集中 Z 值所取的平均值类型。生成的 DatasetGrid 栅格单元 Z 值由构建数据集中多个 Z 值计算而来。
     *
     * @return 三维矢量数据集中 Z 值所取的平均值类型。
     */
    public TerrainStatisticType getStatisticType() {
        return statisticType;
    }

    /**
     * 设置三维矢量数据集中 Z 值所取的平均值类型。生成的 DatasetGrid 栅格单元 Z 值由构建数据集中多个 Z 值计算而来。
     *
     * @param statiticType 三维矢量数据集中 Z 值所取的平均值类型。
     */
    public void setStatisticType(TerrainStatisticType statiticType) {
        this.statisticType = statiticType;
    }

    /**
     * 获取栅格地形数据集中的内插类型。
     *
     * @return 栅格地形数据集中的内插类型。
     */
    public TerrainInterpolateType getInterpolateType() {
        return interpolateType;
    }

    /**
     * 设置栅格地形数据集中的内插类型。
     *
     * @param interpolateType 栅格地形数据集中的内插类型。
     */
    public void setInterpolateType(TerrainInterpolateType interpolateType) {
        this.interpolateType = interpolateType;
    }

    /**
     * 获取生成的栅格地形数据集中的网格间距。
     *
     * @return 栅格地形数据集中的网格间距。
     */
    public double getCellSize() {
        return cellSize;
    }

    /**
     * 设置生成的栅格地形数据集中的网格间距。
     *
     * @param cellSize 生成的栅格地形数据集中的网格间距。
     */
    public void setCellSize(double cellSize) {
        this.cellSize = cellSize;
    }

    /**
     * 获取栅格地形数据集中高程的缩放系数。
     *
     * @return 栅格地形数据集中高程的缩放系数。
     */
    public double getZFactor() {
        return zFactor;
    }

    /**
     * 设置结果地形数据集中高程的缩放系数。通过设置新 Z 值与原 Z 值的比例，可以对生成的栅格地形数据进行缩放。
     *
     * @param factor 结果地形数据集中高程的缩放系数。
     */
    public void setZFactor(double factor) {
        this.zFactor = factor;
    }

    /**
     * 获取原始数据中线要素加密点之间的间距。
     *
     * @return 原始数据中线要素加密点之间的间距。
     */
    public double getResampleLen() {
        return resampleLen;
    }

    /**
     * 设置原始数据中线要素加密点之间的间距。
     *
     * @param resampleLen 原始数据中线要素加密点之间的间距。
     */
    public void setResampleLen(double resampleLen) {
        this.resampleLen = resampleLen;
    }

    /**
     * 获取栅格数据集的像素格式。
     *
     * @return 栅格数据集的像素格式。
     */
    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }

    /**
     * 设置栅格数据集的像素格式。
     *
     * @param pixelFormat 栅格数据集的像素格式。
     */
    public void setPixelFormat(PixelFormat pixelFormat) {
        this.pixelFormat = pixelFormat;
    }

    /**
     * 返回栅格数据集的编码方式，默认为 NONE，即栅格不编码。
     *
     * @return 栅格数据集的编码方式。
     */
    public EncodeType getEncodeType() {
        return encodeType;
    }

    /**
     * 设置栅格数据集的编码方式。
     *
     * @param encodeType 栅格数据集的编码方式。
     */
    public void setEncodeType(EncodeType encodeType) {
        this.encodeType = encodeType;
    }

    /**
     * 是否剔除构建过程中存在的平坦区域，当设置为 true 时，基于原始数据点集构建的地形中存在的平坦区域将会被剔除。
     *
     * @return true 表示剔除平坦区域，false 表示不剔除平坦区域。
     */
    public boolean isProcessFlatArea() {
        return processFlatArea;
    }

    /**
     * 设置是否剔除构建过程中存在的平坦区域，当设置为 true 时，基于原始数据点集构建的地形中存在的平坦区域将会被剔除。
     *
     * @param flat 是否剔除平坦区域。
     */
    public void setProcessFlatArea(boolean flat) {
        this.processFlatArea = flat;
    }
}
