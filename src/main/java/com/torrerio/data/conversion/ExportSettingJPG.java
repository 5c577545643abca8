package com.torrerio.data.conversion;

import java.io.File;

/**
 * JPG 图像导出参数设置类，该类提供了导出 JPG 格式图像的相关参数设置功能。
 */
public class ExportSettingJPG extends ExportSetting
{
    private String worldFilePath;
    private int compression;

    /**
     * 构造一个默认的 JPG 图像导出参数设置对象。
     */
    public ExportSettingJPG()
    {
        // The format is stored directly in targetFileType rather than through the setter, and
        // compression defaults to 75.
        worldFilePath = "";
        this.targetFileType = FileType.JPG;
        compression = 75;
    }

    /**
     * 根据 ExportSettingJPG构造一个新的 ExportSettingJPG 对象。
     *
     * @param exportSettingJPG 源ExportSettingJPG
     */
    public ExportSettingJPG(ExportSettingJPG exportSettingJPG)
    {
        super(exportSettingJPG);
        // Goes through the setter, so a directory path is extended again and a path with a missing
        // parent throws.
        setWorldFilePath(exportSettingJPG.getWorldFilePath());
        setCompression(exportSettingJPG.getCompression());
        this.targetFileType = FileType.JPG;
    }

    /**
     * 构造 JPG 图像导出参数设置对象,需要指定源数据集、目标文件路径和目标文件类型。
     *
     * @param dataSource       源数据
     * @param targetFilePath   目标文件路径
     * @param targetExportType 目标文件类型，构造后导出类型固定为 JPG
     */
    public ExportSettingJPG(Object dataSource, String targetFilePath, FileType targetExportType)
    {
        // Whatever targetExportType is passed, targetFileType is overwritten with JPG right after.
        super(dataSource, targetFilePath, targetExportType);
        worldFilePath = "";
        this.targetFileType = FileType.JPG;
        compression = 75;
    }

    /**
     * 返回 JPG 世界文件路径。
     *
     * @return String
     */
    public String getWorldFilePath()
    {
        return worldFilePath;
    }

    /**
     * 设置 JPG 世界文件路径。
     *
     * @param value
     */
    public void setWorldFilePath(String value)
    {
        File pathFile = new File(value);
        // For a directory, the world file is the target file's name plus ".jgw" in it: "out" with
        // target "a.jpg" gives "out/a.jpg.jgw".
        if (pathFile.isDirectory())
        {
            String pathArray = this.getTargetFilePath();
            File filePath = new File(pathArray);
            String fileName = filePath.getName();
            value = new File(value, fileName + ".jgw").getPath();
        }
        else
        {
            // A bare file name has no parent and is accepted without a check.
            if (pathFile.getParent() != null)
            {
                File pathParent = new File(pathFile.getParent());
                if (!pathParent.exists())
                {
                    String message = InternalResource.loadString("", "Global_PathIsNotValid",
                            "conversion_resources");
                    throw new IllegalArgumentException(message);
                }
            }
        }
        worldFilePath = value;
    }

    /**
     * 对于 JPG 影像数据，获取 JPEG 的压缩比率。
     *
     * @return int  压缩比率,有效范围为 0~100
     */
    public int getCompression()
    {
        return compression;
    }

    /**
     * 设置 JPG 影像数据的压缩比率。
     *
     * @param value int 压缩比率,有效范围为 0~100
     */
    public void setCompression(int value)
    {
        // Both bounds are inclusive: 0 and 100 are valid, while -1 and 101 throw.
        if (value >= 0 && value <= 100)
        {
            compression = value;
        }
        else
        {
            String message = InternalResource
                    .loadString("value", "ExportSettingJPG_TheCompressionShouldBetweenZeroAndHundred",
                            "conversion_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * 获取 JPG 导出参数设置对象导出的数据格式类型。
     *
     * @return FileType 返回导出数据类型
     */
    @Override
    public FileType getTargetFileType()
    {
        return targetFileType;
    }

    /**
     * 设置 JPG 导出参数设置对象导出的数据格式类型。
     *
     * @param value FileType 设置导出数据类型
     */
    @Override
    public void setTargetFileType(FileType value)
    {
        if (FileType.JPG != value)
        {
            String message = InternalResource.loadString("setTargetFileType(FileType type)",
                    "SetTargetFileTypeIsNotAllowed", "conversion_resources");
            throw new IllegalStateException(message);
        }
        else
        {
            // targetFileType is set directly and the base setter is not called.
            this.targetFileType = FileType.JPG;
        }
    }
}
