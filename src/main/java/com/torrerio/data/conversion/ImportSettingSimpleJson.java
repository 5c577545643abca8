/*
 * Wraps a native import-settings object for Simple JSON sources, with the target kind set to
 * vector. Each instance holds a handle to that native object, and every property call passes the
 * handle to a native function. The constructors either create a fresh native object or clone an
 * existing one, then set the base-class targets on it. The empty-dataset accessors reject a handle
 * of 0, which is what dispose() leaves behind, so dispose() has to be the last call made on an
 * instance.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * Simple JSON格式的导入设置信息类
 *
 */
public class ImportSettingSimpleJson extends ImportSetting {
    /**
     * ImportSettingSimpleJson类的构造函数
     */
    public ImportSettingSimpleJson() {
        setHandle(ImportSettingSimpleJsonNative.jni_New(),true);
        super.setKind(ImportKind.VECTOR);
    }


    /**
     * 以一个已有的ImportSettingSimpleJson对象为参数 构造新的ImportSettingSimpleJson对象
     * <p>
     *
     * @param setting 要拷贝的ImportSettingSimpleJson对象。
     */

    public ImportSettingSimpleJson(ImportSettingSimpleJson setting) {
        // The null check comes first because the next step reads the argument's handle; a null
        // source is reported as IllegalArgumentException.
        if (setting == null) {
            String info = InternalResource.loadString("importSettingSimpleJson",
                    "Global_ArgumentNull", "conversion_resources");
            throw new IllegalArgumentException(info);
        }

        long handle = InternalHandle.getHandle(setting);
        // A handle of 0 means the source has already been disposed, so there is no native object
        // to clone.
        if (handle == 0) {
            String info = InternalResource.loadString("importSettingSimpleJson",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(info);
        }
        // The clone gets its own native handle, and setHandle stores it before the setters below
        // run. setImportEmptyDataset checks this object's handle, so it would throw if it ran
        // first.
        long settingHandle = ImportSettingSimpleJsonNative.jni_Clone(handle);
        setHandle(settingHandle,true);

        this.setTargetDatasourceConnectionInfo(setting.getTargetDatasourceConnectionInfo());
        this.setTargetDatasource(setting.getTargetDatasource());
        

        this.setTargetPrjCoordSys(setting.getTargetPrjCoordSys());

        // 基类成员赋值
        super.setKind(ImportKind.VECTOR);

        //子类的其他成员
        this.setImportEmptyDataset(setting.isImportEmptyDataset());

        // Referencing the source as the last step keeps it reachable until jni_Clone and its
        // getters have finished using its handle.
        InternalHandleDisposable.makeSureNativeObjectLive(setting);
    }

    /**
     * 以源文件路径和目标数据源连接信息为参数来构造ImportSettingSimpleJson对象
     * <p>
     *
     * @param sourceFilePath      源文件路径
     * @param datasourceConnection 目标数据源连接信息
     */

    public ImportSettingSimpleJson(String sourceFilePath, DatasourceConnectionInfo datasourceConnection) {
        // this() creates the native object and sets the vector kind before the path and target are
        // stored on it.
        this();
        this.setSourceFilePath(sourceFilePath);
        this.setTargetDatasourceConnectionInfo(datasourceConnection);

        // Keeps the connection info reachable until the setter above has finished with it.
        InternalHandleDisposable.makeSureNativeObjectLive(datasourceConnection);
    }

    /**
     * 以源文件路径和目标数据源为参数来构造ImportSettingSimpleJson对象
     * <p>
     *
     * @param sourceFilePath 源文件路径
     * @param targetDatasource 目标数据源
     */
    public ImportSettingSimpleJson(String sourceFilePath, Datasource targetDatasource) {
        this();
        this.setSourceFilePath(sourceFilePath);
        this.setTargetDatasource(targetDatasource);

    }

    /**
     * 设置是否导入空数据集
     * @param bImportEmptyDT 是否导入空数据集
     */
    public void setImportEmptyDataset(boolean bImportEmptyDT){
        // Throws IllegalArgumentException when the handle is 0, for example after dispose(); the
        // flag itself lives only in the native object.
        if(this.getHandle() == 0){
            String info = InternalResource.loadString("setImportEmptyDataset()",
                    "Global_ArgumentNull", "conversion_resources");
            throw new IllegalArgumentException(info);
        }
        ImportSettingSimpleJsonNative.jni_SetImportEmptyDT(this.getHandle(),bImportEmptyDT);
    }

    /**
     * 返回是否导入空数据集
     * @return 返回是否导入空数据集
     */
    public boolean isImportEmptyDataset(){
        if(this.getHandle() == 0){
            String info = InternalResource.loadString("getImportEmptyDataset()",
                    "Global_ArgumentNull", "conversion_resources");
            throw new IllegalArgumentException(info);
        }
        return ImportSettingSimpleJsonNative.jni_IsImportEmptyDT(this.getHandle());
    }

    /**
     * 释放ImportSettingSimpleJson对象所占用的内存空间
     *
     */

    public void dispose() {
        // An object not marked disposable throws before anything is freed. For a disposable one,
        // the handle check makes a second dispose() do nothing, because the first call left the
        // handle at 0.
        if (!getIsDisposable()) {
            String info = InternalResource.loadString("dispose()",
                    "Handle_UndisposableObject",
                    "conversion_resources");
            throw new UnsupportedOperationException(info);
        }
        if (getHandle() != 0) {
            // Frees the native object first, then zeroes the Java-side handle, so later accessors
            // throw instead of passing a stale handle.
            ImportSettingSimpleJsonNative.jni_Delete(getHandle());
            this.setHandle(0);
            this.clearHandle();
        }
    }


}
