package com.torrerio.data.conversion;

import com.torrerio.data.Dataset;

import java.util.ArrayList;

/**
 * KMZ导出参数类。用于获取或设置每个KMZ文件的导出参数，以及单个输出KMZ的源数据和目标文件路径。
 *
 */
public class ExportSettingKMZ extends ExportSetting
{
    /**
     * Every dataset to export; element 0 mirrors the inherited field sourceData.
     */
    private ArrayList<Object> sourceDataList;

    /**
     * 构造一个新的 ExportSettingKMZ 对象。
     */
    public ExportSettingKMZ()
    {
        this.sourceDataList = new ArrayList<Object>();
        this.targetFileType = FileType.KMZ;

    }

    /**
     * 根据 ExportSettingKMZ 对象 SettingKMZ 构造一个新的 ExportSettingKMZ 对象。
     */
    public ExportSettingKMZ(ExportSettingKMZ SettingKMZ)
    {
        super(SettingKMZ);
        // Copies the list from the source object rather than sharing it.
        this.sourceDataList = new ArrayList<Object>(SettingKMZ.sourceDataList);
        this.targetFileType = FileType.KMZ;
    }

    /**
     * 根据给定的源数据 sourceData 和目标文件 targetFilePath 来构造一个新的 ExportSettingKMZ 对象。
     *
     * @param sourceData     源数据
     * @param targetFilePath 目标文件
     */
    public ExportSettingKMZ(Object sourceData, String targetFilePath)
    {
        super(sourceData, targetFilePath, FileType.KMZ);
        // The list starts empty and sourceData is not added, so getSourceDatas returns an empty
        // array until a setter runs.
        this.sourceDataList = new ArrayList<Object>();
    }

    /**
     * 根据给定的源数据 sourceData 和目标文件 targetFilePath 来构造一个新的 ExportSettingKMZ 对象。
     *
     * @param sourceData
     * @param targetFilePath
     */
    public ExportSettingKMZ(Object[] sourceData, String targetFilePath)
    {
        // this() creates the list and sets KMZ first; the datasets are then validated and stored,
        // and the path comes last.
        this();
        this.setSourceDatas(sourceData);
        this.setTargetFilePath(targetFilePath);
    }

    /**
     * 获取 ExportSettingKMZ 对象导出的数据格式类型。
     *
     * @return FileType 返回导出数据类型
     */
    @Override
    public FileType getTargetFileType()
    {
        return targetFileType;
    }

    /**
     * 设置 ExportSettingKMZ 对象导出的数据格式类型。
     *
     * @param value FileType 设置导出数据类型
     */
    @Override
    public void setTargetFileType(FileType value)
    {
        if (value != FileType.KMZ)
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
        // All elements are validated before clear(), so an invalid element leaves the old list in
        // place.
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
        // Replaces only element 0 and leaves the other datasets in place.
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
