/*
 * Holds the settings for exporting one or more datasets to GeoJSON. Every dataset to export is
 * kept in an internal list, and element 0 is also copied into the inherited sourceData field, so
 * both views name the same first dataset. The single and array setters check that every element is
 * a Dataset and then replace the whole list. The target type is fixed to GEOJSON: each constructor
 * sets it, and the overridden setter rejects any other value.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Dataset;

import java.util.ArrayList;

/**
 * 该类提供了GeoJson文件导出的相关参数设置
 *
 */
public class ExportSettingGeoJson extends ExportSetting
{
    /**
     * Every dataset to export; index 0 mirrors the inherited field sourceData.
     */
    private ArrayList<Object> sourceDataList;

    /**
     * 构造 GeoJson 数据导出设置信息类
     */
    public ExportSettingGeoJson()
    {
        this.sourceDataList = new ArrayList<Object>();
        // This call goes through the override below, which accepts only GEOJSON.
        setTargetFileType(FileType.GEOJSON);
    }

    /**
     * 根据 ExportSettingGeoJson 对象exportSettingGeoJson构造一个新的 ExportSettingGeoJson 对象。
     *
     * @param exportSettingGeoJson
     */
    public ExportSettingGeoJson(ExportSettingGeoJson exportSettingGeoJson)
    {
        super(exportSettingGeoJson);
        // Copies the list from the source, so each object keeps its own datasets.
        this.sourceDataList = new ArrayList<Object>(exportSettingGeoJson.sourceDataList);
    }

    /**
     * 根据给定的源数据dataset和目标文件路径targetFilePath构造新的 ExportSettingGeoJson 对象。
     *
     * @param dataset        源数据集
     * @param targetFilePath 目标文件全路径
     */
    public ExportSettingGeoJson(Object dataset, String targetFilePath)
    {
        super(dataset, targetFilePath, FileType.GEOJSON);
        this.sourceDataList = new ArrayList<Object>();
        this.setSourceData(dataset);
    }

    /**
     * 根据给定的源数据datasets和目标文件路径targetFilePath构造新的 ExportSettingGeoJson 对象。
     *
     * @param datasets       源数据数组
     * @param targetFilePath 目标文件全路径
     */
    public ExportSettingGeoJson(Object[] datasets, String targetFilePath)
    {
        // datasets[0] is read before setSourceDatas runs its checks, so a null or empty array
        // fails here instead.
        super(datasets[0], targetFilePath, FileType.GEOJSON);
        this.sourceDataList = new ArrayList<Object>();
        this.setSourceDatas(datasets);
    }

    /**
     * 返回待导出的第一个矢量源数据，类型可以是空间数据引擎中 Dataset。
     *
     * @return Dataset 一个Dataset
     */
    @Override
    public Object getSourceData()
    {
        // An empty list gives null, even if the inherited sourceData field holds a value.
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
        if (!(sourceData instanceof Dataset))
        {
            String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
                    "conversion_resources");
            throw new IllegalArgumentException(message);
        }
        // The list is null until a constructor assigns it, so a call made earlier only updates the
        // inherited field.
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
        if (sourceData == null || sourceData.length == 0)
        {
            String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
                    "conversion_resources");
            throw new IllegalArgumentException(message);
        }
        // Every element is checked before the list is cleared, so a rejected array leaves the
        // current list as it was: {ds1, "x"} throws at "x" and nothing changes.
        for (Object tempData : sourceData)
        {
            if (!(tempData instanceof Dataset))
            {
                String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
                        "conversion_resources");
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

            // Keeps the inherited field equal to the first listed dataset.
            this.sourceData = this.sourceDataList.get(0);
        }
    }

    /**
     * {@inheritDoc}不可以设置修改。
     */
    @Override
    public void setTargetFileType(FileType value)
    {
        // Any other value, including null, throws IllegalStateException, so only GEOJSON reaches
        // the base setter.
        if (FileType.GEOJSON != value)
        {
            String message = InternalResource.loadString("setTargetFileType(FileType type)",
                    "SetTargetFileTypeIsNotAllowed", "conversion_resources");
            throw new IllegalStateException(message);
        }
        super.setTargetFileType(value);
    }
}
