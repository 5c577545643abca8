package com.torrerio.data.conversion;

/**
 * 该类提供了 SHP 数据导出的相关信息
 */
public class ExportSettingSHP extends ExportSetting
{
    /**
     * 构造一个默认的 ExportSettingSHP 对象。
     */

    public ExportSettingSHP()
    {
        super();
        // Goes through the validating setter; any type other than SHP would throw.
        setTargetFileType(FileType.SHP);
        modifyFieldInfos = null;
        multiPointField = "";
        createMultiPatch = false;
    }

    /**
     * 根据 ExportSettingSHP 对象exportSettingSHP 构造一个新的
     * ExportSettingSHP 对象。
     *
     * @param exportSettingSHP ExportSettingSHP  ExportSettingSHP
     */
    public ExportSettingSHP(ExportSettingSHP exportSettingSHP)
    {
        super(exportSettingSHP);

        // The field-info array reference is shared with the source object, not copied.
        setModifyFieldInfos(exportSettingSHP.getModifyFieldInfos());
        setMultiPointField(exportSettingSHP.getMultiPointField());
        setCreateMultiPatch(exportSettingSHP.isCreateMultiPatch());


    }

    /**
     * 构造 SHP 导出参数设置对象。需要指定源数据集以及目标文件路径。
     *
     * @param dataSource   待导出的数据集
     * @param targetFilePath 目标文件路径
     */
    public ExportSettingSHP(Object dataSource, String targetFilePath)
    {

        // Fields are reset after super, so their values are set here regardless of what the base
        // constructor did.
        super(dataSource, targetFilePath, FileType.SHP);
        modifyFieldInfos = null;
        multiPointField = "";
        createMultiPatch = false;
    }

    @Override
    public void setTargetFileType(FileType value)
    {
        if (value != FileType.SHP)
        {
            String message = InternalResource.loadString("setTargetFileType(FileType type)",
                    "SetTargetFileTypeIsNotAllowed", "conversion_resources");
            throw new IllegalStateException(message);
        }
        super.setTargetFileType(value);
    }

    /**
     * 设置 ExportFieldModifyInfo 属性信息。
     *
     * @param value
     */
    public void setModifyFieldInfos(ExportFieldModifyInfo[] value)
    {
        this.modifyFieldInfos = value;
    }

    /**
     * 获取 ExportFieldModifyInfo 属性信息数组。
     *
     * @return ExportFieldModifyInfo[]
     */

    public ExportFieldModifyInfo[] getModifyFieldInfos()
    {

        return modifyFieldInfos;
    }

    /**
     * 返回 所有 点记录对应的 MultiPointField。
     *
     * @return MultiPointField
     */
    public String getMultiPointField()
    {
        return this.multiPointField;
    }

    /**
     * 设置 所有 点记录对应的 MultiPointField。
     *
     * @param value MultiPointField
     */
    public void setMultiPointField(String value)
    {
        this.multiPointField = value;
    }

    /**
     * 获取是否将 Region3D 导出为多面体。
     *
     * @return boolean 如果导出为多面体则返回 true，否则返回 false。
     */
    public boolean isCreateMultiPatch()
    {
        return this.createMultiPatch;
    }

    /**
     * 设置是否将 Region3D 导出为多面体。
     *
     * @param value
     */
    public void setCreateMultiPatch(boolean value)
    {
        this.createMultiPatch = value;
    }

    private ExportFieldModifyInfo[] modifyFieldInfos; // 保存修改字段以及修改值属性

    private String multiPointField; // 保存当点数据导出为多点数据时的字段名称

    private boolean createMultiPatch; // 保存是否将 Region3D 导出为多面体
}
