package com.torrerio.data.conversion;

/**
 * ModelX导出参数类。用于获取或设置ModelX文件的导出参数
 *
 */
public class ExportSettingModelX extends ExportSetting
{

    /**
     * 构造一个新的 ExportSettingModelX 对象。
     */
    public ExportSettingModelX()
    {
        // The type is written to targetFileType directly rather than through the validating setter.
        this.targetFileType = FileType.ModelX;
    }

    /**
     * 根据 ExportSettingModelX 对象 exportSettingModelX 构造一个新的 ExportSettingModelX 对象。
     */
    public ExportSettingModelX(ExportSettingModelX exportSettingModelX)
    {
        super(exportSettingModelX);
        this.targetFileType = FileType.ModelX;
    }

    /**
     * 根据给定的源数据 sourceData、目标文件 targetFilePath 和目标文件类型构造一个新的 ExportSettingModelX 对象。
     *
     * @param sourceData     源数据
     * @param targetFilePath 目标文件
     * @param targetFileType 目标文件类型，构造后导出类型固定为ModelX
     */
    public ExportSettingModelX(Object sourceData, String targetFilePath, FileType targetFileType)
    {
        // Any targetFileType is accepted by the base constructor, and targetFileType is then
        // forced to ModelX.
        super(sourceData, targetFilePath, targetFileType);
        this.targetFileType = FileType.ModelX;
    }

    /**
     * 获取 ExportSettingModelX 对象导出的数据格式类型。
     *
     * @return FileType 返回导出数据类型
     */
    @Override
    public FileType getTargetFileType()
    {
        return targetFileType;
    }

    /**
     * 设置 ExportSettingModelX 对象导出的数据格式类型。
     *
     * @param value FileType 设置导出数据类型 值必须是ModelX
     */
    @Override
    public void setTargetFileType(FileType value)
    {
        // Non-ModelX values, including null, throw IllegalStateException.
        if (FileType.ModelX != value)
        {
            String message = InternalResource.loadString("setTargetFileType(FileType type)",
                    "SetTargetFileTypeIsNotAllowed", "conversion_resources");
            throw new IllegalStateException(message);
        }
        else
        {
            this.targetFileType = FileType.ModelX;
        }
    }
}
