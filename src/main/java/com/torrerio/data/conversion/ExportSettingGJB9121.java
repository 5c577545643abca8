package com.torrerio.data.conversion;

import com.torrerio.data.Dataset;

import java.util.ArrayList;

/**
 * <p>GJB9121导出参数设置
 *
 */
public class ExportSettingGJB9121 extends ExportSetting
{
    /**
     * Holds every dataset to export; element 0 is also stored in the inherited field sourceData.
     */
    private ArrayList<Object> sourceDataList;

    /**
     * 构造一个GJB9121导出参数对象。
     */
    public ExportSettingGJB9121()
    {

        // Created before setTargetFileType so the list is never null after construction.
        this.sourceDataList = new ArrayList<Object>();
        setTargetFileType(FileType.GJB9121);
    }

    /**
     * 根据 ExportSettingGJB9121 对象内容复制构造一个新的 ExportSettingGJB9121 对象。
     *
     * @param exportSettingGJB ExportSettingGJB9121
     */
    public ExportSettingGJB9121(ExportSettingGJB9121 exportSettingGJB)
    {
        super(exportSettingGJB);
        // The list is copied from the source object, so edits through either object do not
        // affect the other.
        this.sourceDataList = new ArrayList<Object>(exportSettingGJB.sourceDataList);
    }

    /**
     * <p>GJB9121导出参数对象定义
     *
     * @param dataset 待导出的数据集对象
     * @param filePath  目标文件路径
     */
    public ExportSettingGJB9121(Object dataset, String filePath)
    {
        super(dataset, filePath, FileType.GJB9121);
        sourceDataList = new ArrayList<Object>();
        this.setSourceData(dataset);
    }

    /**
     * 构造矢量数据集到GJB9121文件导出参数类对象
     *
     * @param datasets 待导出数据集数组
     * @param filePath 目标文件路径
     */
    public ExportSettingGJB9121(Object[] datasets, String filePath)
    {
        // datasets[0] is read before validation: an empty array throws ArrayIndexOutOfBounds and a
        // null array throws NullPointerException.
        super(datasets[0], filePath, FileType.GJB9121);
        sourceDataList = new ArrayList<Object>();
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
        // null fails instanceof as well, so it is rejected with IllegalArgumentException.
        if (!(sourceData instanceof Dataset))
        {
            String message = InternalResource.loadString("setSourceData", "Global_ArgumentTypeInvalid",
                    "conversion_resources");
            throw new IllegalArgumentException(message);
        }
        // The list is null if this runs from the base constructor before field initialisation; in
        // that case only e is set.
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
        // Rejects null or empty input, so this method never leaves the list empty.
        if (sourceData == null || sourceData.length == 0)
        {
            String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
                    "conversion_resources");
            throw new IllegalArgumentException(message);
        }
        // Validation runs fully before clear(), so a failure keeps the previous list.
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
     * <p> 设置导出到文件的格式类型，固定为 FileType.GJB9121不可以改变否则将抛出IllegalStateException异常 。
     *
     * @param value {@link FileType}
     */
    @Override
    public void setTargetFileType(FileType value)
    {
        // Any type other than GJB9121 throws IllegalStateException, null included.
        if (value != FileType.GJB9121)
        {
            String message = InternalResource.loadString("setTargetFileType", "SetTargetFileTypeIsNotAllowed",
                    "conversion_resources");
            throw new IllegalStateException(message);
        }
        super.setTargetFileType(value);
    }

}
