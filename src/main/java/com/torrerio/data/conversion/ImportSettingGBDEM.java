/*
 * Manages a native raster import setting for GBDEM files through a long handle that every accessor
 * checks before use. Each constructor creates the native object with jni_New or jni_Clone and sets
 * the kind to RASTER. The path-and-target constructors first chain to the no-argument one, so a
 * handle exists before their setters run. Getters and setters pass the handle to
 * ImportSettingGBDEMNative and throw IllegalStateException when it is 0. dispose frees the native
 * object, and after that every accessor fails.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * <p>
 * GBDEM 格式文件导入的接口类。
 * </p>
 * 
 */
public class ImportSettingGBDEM extends ImportSetting
{
    public ImportSettingGBDEM()
    {
        // setHandle must run before any setter, because every accessor rejects a 0 handle.
        setHandle(ImportSettingGBDEMNative.jni_New(), true);
        super.setKind(ImportKind.RASTER);
    }

    public ImportSettingGBDEM(ImportSettingGBDEM importSettingGBDEM)
    {
        if (importSettingGBDEM == null)
        {
            String message = InternalResource.loadString("importSettingGBDEM", "Global_ArgumentNull", "conversion_resources");
            throw new IllegalArgumentException(message);
        }
        // A 0 handle means the source object was already disposed, so there is no native object to
        // clone.
        long handle = InternalHandle.getHandle(importSettingGBDEM);
        if (handle == 0)
        {
            String message = InternalResource.loadString("importSettingGBDEM", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(message);
        }
        // Only the native object is cloned here. The target connection info, datasource and
        // projection are copied afterwards through the inherited getters and setters.
        setHandle(ImportSettingGBDEMNative.jni_Clone(handle), true);

        this.setTargetDatasourceConnectionInfo(importSettingGBDEM.getTargetDatasourceConnectionInfo());
        this.setTargetDatasource(importSettingGBDEM.getTargetDatasource());
        this.setTargetPrjCoordSys(importSettingGBDEM.getTargetPrjCoordSys());
        super.setKind(ImportKind.RASTER);
        // Called last so the source object stays referenced until every read from it, including
        // the native clone, has finished.
        InternalHandleDisposable.makeSureNativeObjectLive(importSettingGBDEM);
    }

    public ImportSettingGBDEM(String sourceFilePath, Datasource targetDatasource)
    {
        // Chaining to this() allocates the native object first, so the setters below find a
        // non-zero handle.
        this();
        this.setSourceFilePath(sourceFilePath);
        this.setTargetDatasource(targetDatasource);
    }

    public ImportSettingGBDEM(String sourceFilePath, DatasourceConnectionInfo targetDatasourceConnectionInfo)
    {
        this();
        this.setSourceFilePath(sourceFilePath);
        this.setTargetDatasourceConnectionInfo(targetDatasourceConnectionInfo);
        // Keeps the connection info referenced until the setter above has finished with it.
        InternalHandleDisposable.makeSureNativeObjectLive(targetDatasourceConnectionInfo);
    }

    /**
     * <p>
     * 获取一个布尔值，该值表示导入过程中是否进行创建金字塔。
     * </p>
     * <p>
     * 当值为 True 时，意味着创建栅格数据时会创建金字塔；当值为 False 时，意味着创建栅格数据时，不创建金字塔。
     * </p>
     * 
     * @return 一个布尔值，该值表示导入过程中是否进行创建金字塔。
     */
    public boolean isPyramidBuilt()
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("isPyramidBuilt()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalStateException(message);
        }
        return ImportSettingGBDEMNative.jni_IsPyramidBuilt(getHandle());
    }

    /**
     * <p>
     * 设置一个布尔值，该值表示导入过程中是否进行创建金字塔。
     * </p>
     * <p>
     * 当值为 True 时，意味着创建栅格数据时会创建金字塔；当值为 False 时，意味着创建栅格数据时，不创建金字塔。
     * </p>
     * 
     * @param value
     *            一个布尔值，该值表示导入过程中是否进行创建金字塔。
     */
    public void setPyramidBuilt(boolean value)
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setPyramidBuilt(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalStateException(message);
        }
        ImportSettingGBDEMNative.jni_SetPyramidBuilt(getHandle(), value);
    }

    /**
     * <p>
     * 设置读取数据时所使用的抛弃值的模式。
     * </p>
     * 
     * @param ignoreMode
     *            读取数据时所使用的抛弃值模式的枚举值。
     */
    public void setIgnoreMode(IgnoreMode ignoreMode)
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setIgnoreMode(int ignoreMode)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalStateException(message);
        }
        // ignoreMode must be non-null, because its value() is read to get the integer passed to
        // native code.
        ImportSettingGBDEMNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());
    }

    public IgnoreMode getIgnoreMode()
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getIgnoreMode()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalStateException(message);
        }
        int value = ImportSettingGBDEMNative.jni_GetIgnorMode(getHandle());
        // The integer returned by native code is mapped back to the matching IgnoreMode constant.
        return (IgnoreMode) InternalEnum.parseUGCValue(IgnoreMode.class, value);
    }

    public double[] getIgnoreValues()
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getIgnoreValues()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalStateException(message);
        }
        // The array is sized from a separate count call and then filled in place by native code.
        // For example, a count of 3 gives a length-3 array, and a count of 0 returns an empty
        // array.
        int count = ImportSettingGBDEMNative.jni_GetIgnoreValueCount(getHandle());
        double[] value = new double[count];
        ImportSettingGBDEMNative.jni_GetIgnoreValues(getHandle(), value);
        return value;
    }

    /**
     * 根据 IgnoreMode 设置抛弃值的数组；传入 null 时按空数组处理。
     * 
     * @param ignoreValues
     *            要设置的抛弃值的数组。
     */
    public void setIgnoreValues(double[] ignoreValues)
    {
        if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setIgnoreValues", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalStateException(message);
        }
        if (ignoreValues == null)
        {
            // Replacing null with an empty array means null and an empty array reach native code
            // in the same way.
            ignoreValues = new double[0];
        }
        ImportSettingGBDEMNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
    }

    public void dispose()
    {
        // An object not marked disposable refuses to free its native object and throws instead.
        if (!this.getIsDisposable())
        {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
            throw new UnsupportedOperationException(message);
        }
        // jni_Delete runs only while the handle is non-zero, so each handle is passed to it at
        // most once by this method.
        if (getHandle() != 0)
        {
            ImportSettingGBDEMNative.jni_Delete(getHandle());
            clearHandle();
        }
    }
}
