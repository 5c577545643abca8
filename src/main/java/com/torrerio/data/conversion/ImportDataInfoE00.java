/*
 * Describes an E00 source file queued for import through a native handle, reporting its dataset
 * type and record count and letting callers read field lists and rename, reorder or exclude target
 * fields. Every public method throws IllegalArgumentException when getHandle() is 0. Type, count
 * and the target-field write call ImportDataInfoE00Native, while the other field operations use
 * ImportDataInfo's internal helpers. setTargetFieldInfos hands native code a FieldInfos built from
 * the caller's array and then calls Init().
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/**
 * @description 此类用于存储关于导入源E00数据的信息
 * 对于不同类型的导入数据，其相应的ImportDataInfo类型中储存的属性与方法不同
 * @category 导入任务管理
 */
public class ImportDataInfoE00 extends ImportDataInfo {

    /**
     * Package-private; all four arguments go unchanged to ImportDataInfo.
     */
    ImportDataInfoE00(long handle, String sourceFileFullName, FileType fileType,
            String targetDatasetName) {
        super(handle, sourceFileFullName, fileType,targetDatasetName);
    }
    
    /**
     * @description 获取此E00数据集的类型。
     * @return 数据集类型
     */
    public DatasetType getDatasetType() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getDatasetType()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        // Unlike the CAD formats, the type code comes from ImportDataInfoE00Native;
        // InternalEnum.parse maps it to a DatasetType constant.
        int nNative = ImportDataInfoE00Native.jni_GetDatasetType(getHandle());
        return (DatasetType) InternalEnum.parse(DatasetType.class, nNative);
    }
    
    /**
     * @description 获取此E00数据的要素数量
     * @return 要素数量
     */
    public int getRecordCount() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getRecordCount()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        // Read from native code on each call; nothing is cached here.
        return ImportDataInfoE00Native.jni_GetRecordCount(getHandle());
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
     * Replaces the target field list; the wrapper is built first and its handle checked before
     * this object's own handle, so an invalid array is reported as
     * Global_InvalidConstructorArgument even when this object is disposed.
     */
    public void setTargetFieldInfos(FieldInfo[] value) {

        FieldInfos fieldInfos = new FieldInfos(value);
        if (getHandle(fieldInfos) == 0)
        {
            String mess = InternalResource.loadString("fieldInfos", "Global_InvalidConstructorArgument",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        if (getHandle() == 0) 
        {
            String mess = InternalResource.loadString("getTargetFieldInfos()",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }

        long fieldinfos = InternalFieldInfos.getHandle(fieldInfos);
        // Native code receives the wrapper's handle, not the Java array.
        ImportDataInfoE00Native.jni_SetTargetFieldInfos(this.getHandle(), fieldinfos);
        // The original array is handed over here after the native set has returned.
        com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(value);
        // Init() runs last, once native code holds the new list.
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
        // The boolean result comes straight from the base helper; false leaves the field name as
        // it was.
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
     * Only calls the base version; this class holds no state of its own to release.
     */
    @Override
    protected void clearHandle() {
        super.clearHandle();

    }

}
