package com.torrerio.data.conversion;

import com.torrerio.data.Dataset;

import java.util.ArrayList;

/**
 * KML导出参数类。用于获取或设置每个KML文件的导出参数，以及单个输出KML的源数据和目标文件路径。
 *
 */
public class ExportSettingKML extends ExportSetting
{
    /**
     * Every dataset to export; element 0 mirrors the inherited field sourceData.
     */
    private ArrayList<Object> sourceDataList;

    /**
     * 构造一个新的 ExportSettingKML 对象。
     */
    public ExportSettingKML()
    {
        this.sourceDataList = new ArrayList<Object>();
        this.targetFileType = FileType.KML;
    }

    /**
     * 根据 ExportSettingKML 对象 SettingKML 构造一个新的 ExportSettingKML 对象。
     */
    public ExportSettingKML(ExportSettingKML SettingKML)
    {
        super(SettingKML);
        // Copies the list from the source object rather than sharing it.
        this.sourceDataList = new ArrayList<Object>(SettingKML.sourceDataList);
        this.targetFileType = FileType.KML;
    }

    /**
     * 根据给定的源数据 sourceData 和目标文件 targetFilePath 来构造一个新的 ExportSettingKML 对象。
     *
     * @param sourceData     源数据
     * @param targetFilePath 目标文件
     */
    public ExportSettingKML(Object sourceData, String targetFilePath)
    {
        super(sourceData, targetFilePath, FileType.KML);
        // The list starts empty here and sourceData is not added to it, so getSourceDatas returns
        // an empty array until a setter is called.
        this.sourceDataList = new ArrayList<Object>();
    }

    /**
     * 根据给定的源数据 sourceData 和目标文件 targetFilePath 来构造一个新的 ExportSettingKML 对象。
     *
     * @param sourceData
     * @param targetFilePath
     */
    public ExportSettingKML(Object[] sourceData, String targetFilePath)
    {
        // this() builds the list and fixes the type first; the datasets are then validated and
        // stored, and the path is set last.
        this();
        this.setSourceDatas(sourceData);
        this.setTargetFilePath(targetFilePath);
    }

    /**
     * 获取 ExportSettingKML 对象导出的数据格式类型。
     *
     * @return FileType 返回导出数据类型
     */
    @Override
    public FileType getTargetFileType()
    {
        return targetFileType;
    }

    /**
     * 设置 ExportSettingKML 对象导出的数据格式类型。
     *
     * @param value FileType 设置导出数据类型
     */
    @Override
    public void setTargetFileType(FileType value)
    {
        if (value != FileType.KML)
        {
            String message = InternalResource.loadString("setTargetFileType(FileType type)",
                    "SetTargetFileTypeIsNotAllowed", "conversion_resources");
            throw new IllegalStateException(message);
        }
        else
        {
            // Updates targetFileType only, without calling the base setter.
            this.targetFileType = value;
        }
    }

    /**
     * 获取一个 Dataset 数组，该数组中是待导出的数据集。
     *
     * @return Object[]
     */
    public Object[] getSourceDatas()
    {
        return this.sourceDataList.toArray();
    }

    /**
     * 设置待导出的数据集数组，数组元素必须为 Dataset。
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
        // All elements are validated before clear(), so a failure keeps the old list.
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

            this.sourceData = this.sourceDataList.get(0);
        }
    }

    /**
     * 设置需要导出的数据集，替换列表中的第一个源数据。
     */
    @Override
    public void setSourceData(Object value)
    {
        if (!(value instanceof Dataset))
        {
            String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
                    "conversion_resources");
            throw new IllegalArgumentException(message);
        }
        // Unlike the other formats, this replaces only element 0 and keeps the rest of the list.
        if (this.sourceDataList != null)
        {
            if (this.sourceDataList.size() > 0)
            {
                this.sourceDataList.set(0, value);
            }
            else
            {
                this.sourceDataList.add(value);
            }
        }
        this.sourceData = value;
    }

}
