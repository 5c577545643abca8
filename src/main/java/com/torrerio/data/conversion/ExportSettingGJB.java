package com.torrerio.data.conversion;

import com.torrerio.data.Dataset;

import java.util.ArrayList;

/**
 * <p>GJB导出参数设置
 *
 */
public class ExportSettingGJB extends ExportSetting
{
    /**
     * Holds every dataset to export; index 0 is the one reported by getSourceData and mirrored
     * into the inherited field sourceData.
     */
    private ArrayList<Object> sourceDataList;
    private GJBExportLayerSetting[] exportLayers;

    /**
     * 构造一个GJB导出参数对象。
     */
    public ExportSettingGJB()
    {

        // The list must exist before setTargetFileType runs, so subclass hooks reached from it
        // never see a null list.
        this.sourceDataList = new ArrayList<Object>();
        setTargetFileType(FileType.GJB5068);
        exportLayers = null;
    }

    /**
     * 根据 ExportSettingGJB 对象内容复制构造一个新的 ExportSettingGJB 对象。
     *
     * @param exportSettingGJB ExportSettingGJB
     */
    public ExportSettingGJB(ExportSettingGJB exportSettingGJB)
    {
        super(exportSettingGJB);
        // The list is copied, so later changes through either object do not affect the other.
        this.sourceDataList = new ArrayList<Object>(exportSettingGJB.sourceDataList);
        // The layer array reference is shared with the source object.
        this.setExportLayer((exportSettingGJB.getExportLayer()));
    }

    /**
     * <p>GJB导出参数设置
     *
     * @param dataset   待导出的数据集对象
     * @param filePath  目标文件路径
     */
    public ExportSettingGJB(Object dataset, String filePath)
    {
        super(dataset, filePath, FileType.GJB5068);
        sourceDataList = new ArrayList<Object>();
        this.setSourceData(dataset);
        exportLayers = null;
    }

    /**
     * 构造矢量数据集到GJB5068文件导出参数类对象
     *
     * @param datasets 待导出数据集数组
     * @param filePath 目标文件路径
     */
    public ExportSettingGJB(Object[] datasets, String filePath)
    {
        // An empty array throws here before setSourceDatas can report it, and a null array throws
        // NullPointerException.
        super(datasets[0], filePath, FileType.GJB5068);
        sourceDataList = new ArrayList<Object>();
        // Replaces the list and sets e to the first element; a non-Dataset element throws
        // IllegalArgumentException.
        this.setSourceDatas(datasets);
        exportLayers = null;
    }

    /**
     * 返回待导出的第一个矢量源数据，类型可以是空间数据引擎中 Dataset。
     *
     * @return Dataset 一个Dataset
     */
    @Override
    public Object getSourceData()
    {
        if (sourceDataList.size() <= 0)
        {
            return null;
        }

        return sourceDataList.get(0);
    }

    /**
     * 设置待导出的数据集，参数类型可以是空间数据引擎中 Dataset。
     *
     * @param sourceData 待导出的数据集
     */
    @Override
    public void setSourceData(Object sourceData)
    {
        // A null argument also fails this check, so null is rejected with
        // IllegalArgumentException.
        if (!(sourceData instanceof Dataset))
        {
            String message = InternalResource.loadString("setSourceData", "Global_ArgumentTypeInvalid",
                    "conversion_resources");
            throw new IllegalArgumentException(message);
        }
        // The null guard matters when this runs from the base constructor, before the field is
        // assigned; e is still updated then.
        if (this.sourceDataList != null)
        {
            this.sourceDataList.clear();
            this.sourceDataList.add(sourceData);
        }
        this.sourceData = sourceData;
    }

    /**
     * 获取导出的源数据集数组。
     *
     * @return Object[]
     */
    public Object[] getSourceDatas()
    {
        return this.sourceDataList.toArray();
    }

    /**
     * 设置需要导出的数据。
     *
     * @param sourceData Object[]
     */
    public void setSourceDatas(Object[] sourceData)
    {
        // An empty or null array is rejected, so the list never becomes empty through this method.
        if (sourceData == null || sourceData.length == 0)
        {
            String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
                    "conversion_resources");
            throw new IllegalArgumentException(message);
        }
        // All elements are validated before the list is cleared, so a bad element leaves the old
        // contents untouched.
        for (Object tempData : sourceData)
        {
            if (!(tempData instanceof Dataset))
            {
                String message = InternalResource
                        .loadString("setSourceDatas", "Global_ArgumentTypeInvalid", "conversion_resources");
                throw new IllegalArgumentException(message);
            }
        }
        this.sourceDataList.clear();
        for (int i = 0; i < sourceData.length; i++)
        {
            this.sourceDataList.add(sourceData[i]);
        }
        if (this.sourceDataList.size() > 0)
        {

            this.sourceData = this.sourceDataList.get(0);
        }
    }

    /**
     * <p> 设置导出到文件的格式类型，固定为 FileType. GJB5068不可以改变否则将抛出IllegalStateException异常 。
     *
     * @param value {@link FileType}
     */
    @Override
    public void setTargetFileType(FileType value)
    {
        // Only GJB5068 is accepted; any other type, including null, throws IllegalStateException.
        if (value != FileType.GJB5068)
        {
            String message = InternalResource.loadString("setTargetFileType", "SetTargetFileTypeIsNotAllowed",
                    "conversion_resources");
            throw new IllegalStateException(message);
        }
        super.setTargetFileType(value);
    }

    /**
     * 获取导出的图层信息数组
     *
     * @return GJBExportLayerSetting[]
     */
    public GJBExportLayerSetting[] getExportLayer()
    {
        return exportLayers;
    }

    /**
     * 设置导出的图层信息数组。
     *
     * @param sourceLayer GJBExportLayerSetting[]
     */
    public void setExportLayer(GJBExportLayerSetting[] sourceLayer)
    {
        exportLayers = sourceLayer;
    }
}
