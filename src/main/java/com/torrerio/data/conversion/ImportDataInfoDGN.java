/*
 * Describes a DGN source file queued for import through a native handle, reporting its dataset
 * type and record count and letting callers read the source and target field lists and rename,
 * reorder or exclude target fields. Every public method first checks that getHandle() is nonzero
 * and otherwise throws IllegalArgumentException, with message text from
 * InternalResource.loadString. Type and count queries call ImportDataInfoCADNative directly, while
 * field reads and edits go to the internal helpers inherited from ImportDataInfo.
 * setTargetFieldInfos is the one method that sends a new field list to native code, and it ends by
 * calling Init().
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/**
 * @description 此类用于存储关于导入源DGN数据的信息 对于不同类型的导入数据，其相应的ImportDataInfo类型中储存的属性与方法不同
 * @category 导入任务管理
 */
public class ImportDataInfoDGN extends ImportDataInfo {

    private String originLevelName = "OriginLevelName";

    /**
     * Package-private, so instances are only created from inside com.torrerio.data.conversion; all
     * four arguments pass unchanged to ImportDataInfo.
     */
    ImportDataInfoDGN(long handle, String sourceFileFullName, FileType fileType, String targetDatasetName) {
        super(handle, sourceFileFullName, fileType, targetDatasetName);
    }

    /**
     * @description 获取此DGN数据集的类型。
     * @return 数据集类型
     */
    public DatasetType getDatasetType() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getDatasetType()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        // Native code answers with an integer code, which InternalEnum.parse turns into the
        // matching DatasetType constant; the cast narrows parse's result to that enum.
        int nNative = ImportDataInfoCADNative.jni_GetDatasetType(getHandle());
        return (DatasetType) InternalEnum.parse(DatasetType.class, nNative);
    }

    /**
     * @description 获取此DGN数据的要素数量
     * @return 要素数量
     */
    public int getRecordCount() {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getRecordCount()", "Handle_ObjectHasBeenDisposed",
                    "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        // Read from native code on every call; nothing is cached on the Java side.
        return ImportDataInfoCADNative.jni_GetRecordCount(getHandle());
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
        // This method adds only the disposed-handle check; reading the fields is left to the base
        // class helper.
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
     * Replaces the target field list in native code; it has no javadoc, and getTargetFieldInfos
     * reads the result back.
     */
    public void setTargetFieldInfos(FieldInfo[] value) {

        // The wrapper is built before either check, so it exists even when the call ends up
        // throwing.
        FieldInfos fieldInfos = new FieldInfos(value);
        // The array's handle is checked before this object's own handle, so a bad array is
        // reported as Global_InvalidConstructorArgument even when this object is also disposed.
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
        // The getters in this class read through ImportDataInfoCADNative, but this write goes
        // through ImportDataInfoDGNNative.
        ImportDataInfoDGNNative.jni_SetTargetFieldInfos(this.getHandle(), fieldinfos);
        // The original array is handed over here only after the native set has returned.
        com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(value);

        // Init() runs last, once native code already holds the new field list.
        Init();

    }

    /**
     * @description 修改指定属性字段名称
     * @param oldName
     *            原字段名称
     * @param newName
     *            新字段名称
     * @return 修改成功返回true,否则返回false
     */
    public boolean changeFieldName(String oldName, String newName) {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("ChangeFieldName(String oldName, String newName)",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        // The boolean comes straight from the base helper; a false result changes no state in this
        // class.
        return this.internalChangeFieldName(oldName, newName);
    }

    /**
     * @description 设置指定属性字段是否被导入
     * @param fieldName
     *            字段名称
     * @param excludeField
     *            true表示不导入 false表示导入
     * @return 修改成功返回true,否则返回false
     */
    public boolean setImportFieldState(String fieldName, boolean excludeField) {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("setImportFieldState(String fieldname,Boolean excludeField)",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        return this.internalSetImportFieldState(fieldName, excludeField);
    }

    /**
     * @description 交换两个字段次序 如将OLE交换字段Id次序，则OLE字段索引序号由1变为2，Id字段索引序号字段由2变为1。
     * @param fieldName1
     *            字段名称
     * @param fieldName2
     *            字段名称
     * @return 修改成功返回true,否则返回false
     */
    public boolean exchangeFieldOrder(String fieldName1, String fieldName2) {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("exchangeFieldOrder(String fieldName1, String fieldName2)",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        return this.internalExchangeFieldOrder(fieldName1, fieldName2);
    }

    /**
     * @description 获取指定字段是否被导入
     * @param fieldName
     *            字段名称
     * @return
     * true表示不导入 false表示导入
     */
    public boolean getImportFieldState(String fieldName) {
        if (getHandle() == 0) {
            String mess = InternalResource.loadString("getImportFieldState(String fieldname)",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(mess);
        }
        return internalGetImportFieldState(fieldName);
    }

    /**
     * Only calls the base version; this class releases nothing of its own.
     */
    @Override
    protected void clearHandle() {
        super.clearHandle();

    }

}
