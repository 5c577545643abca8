/*
 * Wraps a native GPKG import-setting object, reached through a long handle, as a vector
 * ImportSetting. Every accessor first rejects a zero handle with IllegalArgumentException and then
 * forwards to ImportSettingGPKGNative. The spatial index is cached in a Java wrapper.
 * getSpatialIndex builds the wrapper lazily, and setSpatialIndex discards it after each native
 * write. dispose deletes the native object and clears the handle, after which the accessors throw.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

/**
 * <p>
 * 类 GPKG 格式数据导入设置类，该类主要用于在数据导入过程中，设置导入的结果数据集、空间索引参数以及是否忽略属性字段。
 * </p>
 *
 * @see ImportSetting
 */
public class ImportSettingGPKG extends ImportSetting {

    /**
     * A null value means the next getSpatialIndex call rebuilds the wrapper from the native
     * handle; setSpatialIndex sets this back to null after every write.
     */
    private SpatialIndexInfo spatialIndexInfo;

    /**
     * 构造一个新的类 GPKG 数据导入设置类对象。
     */
    public ImportSettingGPKG() {
        super();
        // The native object must exist before setSpatialIndex runs below, because setSpatialIndex
        // throws when the handle is zero.
        this.setHandle(ImportSettingGPKGNative.jni_New(), true);
        super.setKind(ImportKind.VECTOR);
        // A null value passes handle 0 to the native side and leaves the cached wrapper empty.
        setSpatialIndex(null);
    }

    /**
     * <p>
     * 复制类 GPKG 数据导入设置类对象。
     * </p>
     *
     * @param importSettingGPKG ImportSettingGPKG 类型，要复制属性的导入设置对象。
     */
    public ImportSettingGPKG(ImportSettingGPKG importSettingGPKG) {
        super();
        // A null source fails first with a Global_ArgumentNull message. A source whose handle is
        // already zero fails next with Handle_ObjectHasBeenDisposed.
        if (importSettingGPKG == null) {
            String msg = InternalResource.loadString("ImportSettingGPKG", "Global_ArgumentNull",
                    "conversion_resources");
            throw new IllegalArgumentException(msg);
        }
        long handle = InternalHandle.getHandle(importSettingGPKG);
        if (handle == 0) {
            String msg = InternalResource.loadString("ImportSettingGPKG",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(msg);
        }
        // The native clone copies the source's native state. The target connection info,
        // datasource and projection are then copied through the ImportSetting setters.
        long importSettingGPKGHandle = ImportSettingGPKGNative.jni_Clone(handle);
        this.setHandle(importSettingGPKGHandle, true);
        setTargetDatasourceConnectionInfo(importSettingGPKG.getTargetDatasourceConnectionInfo());
        setTargetDatasource(importSettingGPKG.getTargetDatasource());
        setTargetPrjCoordSys(importSettingGPKG.getTargetPrjCoordSys());
        super.setKind(ImportKind.VECTOR);
        // Reading the source's index may build the source's own cached wrapper. Setting it here
        // clears this copy's cache, so the copy reads its own native index later.
        setSpatialIndex(importSettingGPKG.getSpatialIndex());
        // The source is referenced once more here, after the last calls that used its handle.
        InternalHandleDisposable.makeSureNativeObjectLive(importSettingGPKG);
    }

    /**
     * <p>
     * 构造一个新的类 GPKG 数据导入设置类对象，并设置导入源文件路径和目标对象。
     * </p>
     *
     * @param sourceFilePath   String 类型，导入源文件路径。
     * @param targetDatasource Datasource 类型，目标对象。
     */
    public ImportSettingGPKG(String sourceFilePath, Datasource targetDatasource) {
        this();
        this.setSourceFilePath(sourceFilePath);
        this.setTargetDatasource(targetDatasource);
    }

    /**
     * <p>
     * 构造一个新的类 GPKG 数据导入设置类对象，并设置导入源文件路径和目标对象连接信息
     * </p>
     *
     * @param sourceFilePath       导入源文件路径。
     * @param targetConnectionInfo 目标对象连接信息
     */
    public ImportSettingGPKG(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
        this();
        this.setSourceFilePath(sourceFilePath);
        this.setTargetDatasourceConnectionInfo(targetConnectionInfo);
        // The connection info is referenced after setTargetDatasourceConnectionInfo has used it.
        InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
    }

    /**
     * <p>
     * 获取用于创建索引的空间索引类型，即获取数据转超级对象参数中的“索引”参数，如是否创建 R 树索引、R Plus 树索引等。
     * </p>
     *
     * @return 用于创建数据空间索引的空间索引信息
     */
    public SpatialIndexInfo getSpatialIndex() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("getSpatialIndex()",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(msg);
        }
        // The wrapper is created once and then returned unchanged until setSpatialIndex resets the
        // cache.
        if (spatialIndexInfo == null) {
            spatialIndexInfo = InternalSpatialIndexInfo
                    .createInstance(ImportSettingGPKGNative.jni_GetSpatialIndex(getHandle()));
        }
        return spatialIndexInfo;
    }

    /**
     * <p>
     * 设置用于创建索引的空间索引类型，即设置数据转超级对象参数中的“索引”参数，如是否创建 R 树索引、R Plus 树索引等。
     * </p>
     *
     * @param value 表示要设置的空间索引信息。
     */
    public void setSpatialIndex(SpatialIndexInfo value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("setSpatialIndex(SpatialIndexInfo value)",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(msg);
        }
        long valueHandle;
        // Null maps to handle 0, so clearing the index and setting an index share the same native
        // call.
        if (value == null) {
            valueHandle = 0;
        } else {
            valueHandle = InternalHandle.getHandle(value);
        }
        ImportSettingGPKGNative.jni_SetSpatialIndex(getHandle(), valueHandle);
        // Resetting the cache makes the next getSpatialIndex return a wrapper over the native
        // state just written, not the earlier wrapper.
        spatialIndexInfo = null;
        InternalHandleDisposable.makeSureNativeObjectLive(value);
    }

    /**
     * <p>
     * 获取导入操作是否忽略属性字段。
     * </p>
     *
     * @return boolean 导入操作是否忽略属性字段。
     */
    public boolean isAttributeIgnored() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("IsAttributeIgnored()",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(msg);
        }
        return ImportSettingGPKGNative.jni_IsAttributeIgnored(getHandle());
    }

    /**
     * <p>
     * 设置导入操作是否忽略属性字段。
     * </p>
     *
     * @param value boolean 导入操作是否忽略属性字段。
     */
    public void setAttributeIgnored(boolean value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("setAttributeIgnored(boolean value)",
                    "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(msg);
        }
        ImportSettingGPKGNative.jni_SetAttributeIgnored(getHandle(), value);
    }

    @Override
    public void dispose() {
        // An object that is not disposable fails here with UnsupportedOperationException, before
        // any native call.
        if (!getIsDisposable()) {
            String msg = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "conversion_resources");
            throw new UnsupportedOperationException(msg);
        }
        // A handle that is already zero skips jni_Delete.
        if (getHandle() != 0) {
            ImportSettingGPKGNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    @Override
    protected void clearHandle() {
        super.clearHandle();
    }
}
