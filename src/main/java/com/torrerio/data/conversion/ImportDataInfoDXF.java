/*
 * Describes a DXF source file queued for import through a native handle, giving its dataset type,
 * record count and field lists and letting callers rename, reorder or exclude fields. Two
 * Java-side names track the layer and elevation fields, starting at "Layer" and "Elevation" and
 * changing only when a rename through changeFieldName reports success. Every public method throws
 * IllegalArgumentException when getHandle() is 0. Type, count and target-field writes go through
 * ImportDataInfoCADNative and the remaining field work through ImportDataInfo's internal helpers;
 * setTargetFieldInfos calls Init() right after the native set.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/**
 * @description 此类用于存储关于导入源DXF数据的信息
 * 对于不同类型的导入数据，其相应的ImportDataInfo类型中储存的属性与方法不同
 * @category 导入任务管理
 */
public class ImportDataInfoDXF extends ImportDataInfo {

    /**
     * This is the default layer field name; it is replaced by the current name after each rename.
     */
    private String layerNameField = "Layer";
    /**
     * This is the default elevation field name; it is replaced by the current name after each
     * rename.
     */
    private String elevationNameField = "Elevation";

    /**
     * Package-private; the arguments pass unchanged to ImportDataInfo, and the name fields start
     * at their defaults.
     */
    ImportDataInfoDXF(long handle, String sourceFileFullName, FileType fileType,
            String targetDatasetName) {
        super(handle, sourceFileFullName, fileType, targetDatasetName);
    }

    /**
     * @description 获取此DXF数据集的类型。
     * @return 数据集类型
     */
    public DatasetType getDatasetType() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getDatasetType()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        // The native integer code is mapped to a DatasetType constant by InternalEnum.parse.
        int nNative = ImportDataInfoCADNative.jni_GetDatasetType(getHandle());
        return (DatasetType) InternalEnum.parse(DatasetType.class, nNative);
    }

    /**
     * @description 获取此DXF数据的要素数量
     * @return 要素数量
     */
    public int getRecordCount() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getRecordCount()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        // Read from native code on each call, with no Java-side caching.
        return ImportDataInfoCADNative.jni_GetRecordCount(getHandle());
    }

    /**
     * @description 获取或设置图层名称字段
     * @return 图层名称字段
     */
    public String getLayerNameField() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getLayerNameField()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        // Returns the stored Java-side name; a rename done straight through changeFieldName is not
        // reflected here.
        return layerNameField;
    }
    /**
     * Null or blank input is rejected before changeFieldName is called.
     */
    public void setLayerNameField(String value) {
        // The disposed-handle check comes before the value check, so a disposed object reports
        // that error even for a null value.
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("setLayerNameFiled(String value)",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        if (value == null || value.trim().length() == 0)
        {
            String mess = InternalResource.loadString("value", "Global_ArgumentNull",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        // The stored name changes only when native code renames the current layer field.
        if (this.changeFieldName(this.layerNameField, value)) {
            // Example: stored "Layer", call with "Level0": if native code renames Layer to Level0,
            // later calls rename from Level0; if it returns false, "Layer" stays stored.
            this.layerNameField = value;
        }

    }
    
    /**
     * Follows the same steps as setLayerNameField and writes the same field, so the two setters
     * share one current layer name.
     */
    @Deprecated
    public void setLayerNameFiled(String value) {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("setLayerNameFiled(String value)",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        if (value == null || value.trim().length() == 0)
        {
            String mess = InternalResource.loadString("value", "Global_ArgumentNull",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        if (this.changeFieldName(this.layerNameField, value)) {
            this.layerNameField = value;
        }

    }

    /**
     * @description 获取或设置数据的高程字段
     * @return 高程字段
     */
    public String getElevationNameField() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getElevationNameField()",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        // Java-side value, updated only by the elevation setter after a successful rename.
        return elevationNameField;
    }
    /**
     * Null or blank input is rejected with an exception.
     */
    public void setElevationNameField(String value) {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getElevationNameField()",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        if (value == null || value.trim().length() == 0)
        {
            String mess = InternalResource.loadString("value", "Global_ArgumentNull",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        // The rename starts from the current elevation field name.
        if (this.changeFieldName(this.elevationNameField, value)) {
            // The stored name changes only when the rename returns true; on false it keeps its old
            // value, so the next attempt still starts from that name.
            this.elevationNameField = value;
        }
    }

    /**
     * @description 获取导入源数据的字段信息
     * @return 源字段信息
     */
    public FieldInfo[] getSourceFieldInfos() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getSourceFieldInfos()",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        return internalGetSourceFieldInfos();
    }

    /**
     * @description 获取或设置导入数据的属性字段信息。
     * @return 导入数据的字段信息
     */
    public FieldInfo[] getTargetFieldInfos() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getTargetFieldInfos()",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        return internalGetTargetFieldInfos();
    }

    /**
     * Replaces the target field list; the wrapper's handle is checked before this object's own
     * handle, so an invalid array is reported as Global_InvalidConstructorArgument even when this
     * object is disposed.
     */
    public void setTargetFieldInfos(FieldInfo[] value) {

        FieldInfos fieldInfos = new FieldInfos(value);
        if (getHandle(fieldInfos) == 0) {
            String mess = InternalResource.loadString("fieldInfos", "Global_InvalidConstructorArgument",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getTargetFieldInfos()",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }

        long fieldinfos = InternalFieldInfos.getHandle(fieldInfos);
        // Native code receives the wrapper's handle, obtained through
        // InternalFieldInfos.getHandle.
        ImportDataInfoCADNative.jni_SetTargetFieldInfos(this.getHandle(), fieldinfos);
        // Init() is called right after the native set, so it runs against the new field list.
        Init();
    }
    
    /**
     * @description 修改指定属性字段名称
     * @param oldName 原字段名称
     * @param newName 新字段名称
     * @return 修改成功返回true,否则返回false
     */
    public boolean changeFieldName(String oldName, String newName) {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("ChangeFieldName(String oldName, String newName)",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        // Renames done here leave layerNameField and elevationNameField unchanged; only the two
        // setters keep those in step.
        return this.internalChangeFieldName(oldName, newName);
    }
    
    /**
     * @description 设置指定属性字段是否被导入
     * @param fieldName 字段名称
     * @param excludeField true表示不导入 false表示导入
     * @return 修改成功返回true,否则返回false
     */
    public boolean setImportFieldState(String fieldName, boolean excludeField){
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("setImportFieldState(String fieldname,Boolean excludeField)", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        return this.internalSetImportFieldState(fieldName, excludeField);
    }
    
    /**
     * @description 交换两个字段次序
     * 如将OLE交换字段Id次序，则OLE字段索引序号由1变为2，Id字段索引序号字段由2变为1。
     * @param fieldName1 字段名称
     * @param fieldName2 字段名称
     * @return 修改成功返回true,否则返回false
     */
    public boolean exchangeFieldOrder(String fieldName1, String fieldName2){
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("exchangeFieldOrder(String fieldName1, String fieldName2)",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        return this.internalExchangeFieldOrder(fieldName1, fieldName2);
    }
    
    /**
     * @description 获取指定字段是否被导入
     * @param fieldName 字段名称
     * @return
     * true表示不导入 false表示导入
     */
    public boolean getImportFieldState(String fieldName){
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getImportFieldState(String fieldname)", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        return this.internalGetImportFieldState(fieldName);
    }

    /**
     * Only calls the base version; the stored layer and elevation names are not reset.
     */
    @Override
    protected void clearHandle() {
        super.clearHandle();

    }

}
