/*
 * Wraps a native terrain-cache builder, reached through a handle kept by the superclass, and
 * exposes its settings as getters and setters that mostly forward to native code after rejecting a
 * disposed builder (handle 0). Only the grid, the image from openFile, a clip-region wrapper, the
 * password and the listeners are held in Java fields. A caller sets a grid (or opens a TIFF
 * through openFile), an output folder and levels or scales, then calls build or
 * buildWithoutConfigFile; these validate those settings and pass the builder handle and an event
 * handle to the native build. Progress reports go through steppedCallBack, which fans a
 * SteppedEvent out to listeners and writes back their cancel choice. dispose deletes the native
 * builder and then clearHandle drops the Java-side references.
 */
package com.torrerio.data.processing;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EncodeType;
import com.torrerio.data.EngineType;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Each instance owns one native builder handle and one native event handle, both made in the
 * no-argument constructor. dispose releases both through clearHandle, and after that most members
 * throw IllegalStateException.
 */
public class TerrainCacheBuilder extends InternalHandleDisposable{
    /**
     * Java-side copy of the grid last passed to setDataset. build, computeLevel and
     * computeTerrainFileName test it for null or a zero handle before calling native code, and
     * getDataset returns it without asking the native side.
     */
    private DatasetGrid dataset;
    /**
     * Set only by openFile. When it is non-null, build may proceed without a usable grid, but
     * buildWithoutConfigFile and computeLevel ignore it.
     */
    private DatasetImage datasetImage;
    /**
     * Cached wrapper around the native clip region. getClipRegion creates it lazily and rebinds it
     * to the current native handle on later calls. It is null when the region is cleared, when the
     * native region is empty, and after dispose.
     */
    private GeoRegion clipRegion;
    /**
     * Event handle created from this instance in the constructor. Both build methods pass it to
     * native code. It is zero once releaseSelfEventHandle has run.
     */
    private long selfEventHandle;
    /**
     * Progress listeners, created on the first addSteppedListener call. Marked transient, so Java
     * serialization skips it.
     */
    transient Vector steppedListeners;
    /**
     * Held only on the Java side and never sent to native code by the setter. The build methods
     * choose the native call that takes a password only when this is non-blank.
     */
    private String password;
    /**
     * Static, so all builders share it. steppedCallBack sets it to "build" before creating each
     * event.
     */
    private static String stepName;

    /**
     * <p><strong>功能：</strong>创建生成地形缓存切片的类实例。
     * </p>
     */
    public TerrainCacheBuilder() {
        // The native builder is created first, so getHandle is non-zero before the event handle is
        // made and before the delegating constructors call any setter.
        super.setHandle(CacheBuilderSCTNative.jni_New(),true);
        this.selfEventHandle = CacheBuilderSCTNative.jni_NewSelfEventHandle(this);
        datasetImage = null;
    }

    /**
     * <p><strong>功能：</strong>根据指定数据集和输出文件夹创建生成地形缓存切片的类实例。
     * </p>
     *
     * @param dataset 生成地形缓存切片的数据集。
     * @param outputFolder 切片输出的目标文件夹。
     * @overload
     */
    public TerrainCacheBuilder(DatasetGrid dataset, String outputFolder) {
        // Delegating to this() creates the native objects first. setDataset then rejects a null or
        // disposed grid, and setOutputFolder stores the folder natively without checking it.
        this();
        setDataset(dataset);
        setOutputFolder(outputFolder);
    }

    /**
     * <p><strong>功能：</strong>根据指定数据集，输出文件夹和名称创建生成地形缓存切片的类实例。
     * </p>
     *
     * @param dataset 生成地形缓存切片的数据集。
     * @param outputFolder 切片输出的目标文件夹。
     * @param name 切片的名称。
     * @overload
     */
    public TerrainCacheBuilder(DatasetGrid dataset, String outputFolder, String name) {
        // Same order as the two-argument form, then setCacheName, which throws
        // IllegalArgumentException when the name is null or blank.
        this();
        setDataset(dataset);
        setOutputFolder(outputFolder);
        setCacheName(name);
    }

    /**
     * <p><strong>功能：</strong>获取生成地形缓存切片的数据集。
     * </p>
     *
     * @return 生成地形缓存切片的数据集。
     */
    public DatasetGrid getDataset() {
        //当 TerrainCacheBuilder 对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDataset()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Returns the reference recorded by setDataset, not a value read back from native code. It
        // stays null after openFile, because openFile sets only datasetImage.
        return dataset;
    }

    /**
     * <p><strong>功能：</strong>设置生成地形缓存切片的数据集。
     * </p>
     *
     * @param datasetGrid 生成地形缓存切片的数据集。
     */
    public void setDataset(DatasetGrid datasetGrid) {
         //当 TerrainCacheBuilder 对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDataset(DatasetGrid datasetGrid)",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // The checks run in this order: disposed builder, null argument, then a grid whose own
        // handle is already zero. Each failure leaves both the Java field and the native dataset
        // unchanged.
        if (datasetGrid == null) {
            String error = InternalResource.loadString("datasetGrid",
                    "Global_ArgumentNull", "processing_resources");
            throw new NullPointerException(error);
        }
        long datasetHandle = InternalHandle.getHandle(datasetGrid);
        //datasetGrid已释放
        if (datasetHandle == 0) {
            String error = InternalResource.loadString("datasetGrid",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalArgumentException(error);
        }
        // The field is assigned just before the native call, so once this returns the Java field
        // and the native builder refer to the same grid.
        dataset = datasetGrid;
        CacheBuilderSCTNative.jni_SetDataset(getHandle(), datasetHandle);
    }

    /**
     * <p><strong>功能：</strong>获取存储的类型。
     * </p>
     *
     * @return 存储的类型，取值参见 StorageType 枚举值。
     */
    public StorageType getStorageType() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getStorageType()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        int value = CacheBuilderSCTNative.jni_GetStorageType(getHandle());
        // InternalEnum.parseUGCValue turns the native integer back into a StorageType, the reverse
        // of the value() that setStorageType sends.
        return (StorageType) InternalEnum.parseUGCValue(StorageType.class, value);
    }

    /**
     * <p><strong>功能：</strong>设置存储的类型。
     * </p>
     *
     * @param storageType 存储的类型，取值参见 StorageType 枚举值。
     */
    public void setStorageType(StorageType storageType) {
        // The null check comes before the disposed check. A null argument on a disposed builder
        // therefore reports the null argument, and both cases throw IllegalStateException rather
        // than NullPointerException.
        if (storageType == null) {
            String message = InternalResource.loadString("storageType",
                    "CacheBuilderS_StorageTypeShouldNotBeNull",
                    "processing_resources");
            throw new IllegalStateException(message);
        }

        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setStorageType()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Only the enum's integer value is passed to native code.
        CacheBuilderSCTNative.jni_SetStorageType(getHandle(), storageType.value());
    }

    /**
     * <p><strong>功能：</strong>获取压缩类型。
     * </p>
     *
     * @deprecated
     * @return 压缩类型。
     */
    @Deprecated
    public CompressType getCompressType() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCompressType()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        int value = CacheBuilderSCTNative.jni_GetCompressType(getHandle());
        return (CompressType) InternalEnum.parseUGCValue(CompressType.class, value);
    }

    /**
     * <p><strong>功能：</strong>设置压缩类型。
     * </p>
     *
     * @deprecated
     * @param compressType 设置切片存储的压缩类型，仅 DATABLOCK 与 RS_IMAGEDATA 格式支持该参数。
     */
    @Deprecated
    public void setCompressType(CompressType compressType) {
        if (compressType == null) {
            String message = InternalResource.loadString("compressType",
                    "CacheBuilder_CompressTypeShouldNotBeNull",
                    "processing_resources");
            throw new IllegalStateException(message);
        }

        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setCompressType()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        CacheBuilderSCTNative.jni_SetCompressType(getHandle(), compressType.value());
    }

    /**
     * <p><strong>功能：</strong>获取文件编码类型。
     * </p>
     *
     * @deprecated
     * @return 文件编码类型。
     */
    @Deprecated
    public EncodeType getEncodeType() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getEncodeType()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        int value = CacheBuilderSCTNative.jni_GetEncodeType(getHandle());
        return (EncodeType) (Object) InternalEnum.parseUGCValue(EncodeType.class, value);
    }

    /**
     * <p><strong>功能：</strong>设置文件编码类型。
     * </p>
     *
     * @deprecated
     * @param encodeType 文件编码类型，仅 DATABLOCK 与 RS_IMAGEDATA 两种存储格式
     * 下支持设置文件编码类型，其它格式存储下请设置为 EncodeType.NONE (即默认不编码)。
     */
    @Deprecated
    public void setEncodeType(EncodeType encodeType) {
        if (encodeType == null) {
            String message = InternalResource.loadString("encodeType",
                    "CacheBuilder_CompressTypeShouldNotBeNull",
                    "processing_resources");
            throw new IllegalStateException(message);
        }

        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setEncodeTypeType()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        CacheBuilderSCTNative.jni_SetEncodeType(getHandle(), encodeType.value());
    }

    /**
     * <p><strong>功能：</strong>获取输出切片的文件夹。
     * </p>
     *
     * @return 输出切片的文件夹。
     */
    public String getOutputFolder() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOutputFolder()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Read from the native builder on every call. build and buildWithoutConfigFile use it to
        // validate the folder, each calling it twice.
        return CacheBuilderSCTNative.jni_GetOutputFolder(getHandle());
    }

    /**
     * <p><strong>功能：</strong>设置输出切片的文件夹。
     * </p>
     *
     * @param value 输出切片的文件夹。
     */
    public void setOutputFolder(String value) {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setOutputFolder(String value)",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // No null or blank check is done here. An empty folder is rejected later by the build
        // methods with IllegalArgumentException.
        CacheBuilderSCTNative.jni_SetOutputFolder(getHandle(), value);
    }

    /**
     * <p><strong>功能：</strong>获取切片的名称。
     * </p>
     *
     * @return 切片的名称。
     */
    public String getCacheName() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCacheName()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return CacheBuilderSCTNative.jni_GetCacheName(getHandle());
    }

    /**
     * <p><strong>功能：</strong>设置切片的名称。
     * </p>
     *
     * @param value 切片的名称。
     */
    public void setCacheName(String value) {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setCacheName()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // trim() makes whitespace-only names count as empty, so "  " is rejected just as null and
        // "" are.
        if (value == null || value.trim().length() == 0) {
            String message = InternalResource.loadString("value",
                    "Global_StringIsNullOrEmpty",
                    "processing_resources");
            throw new IllegalArgumentException(message);
        }
        CacheBuilderSCTNative.jni_SetCacheName(getHandle(), value);
    }

    /**
     * <p><strong>功能：</strong>获取裁剪区域。
     * </p>
     *
     * @return 裁剪区域。
     */
    public GeoRegion getClipRegion() {
        // No handle guard comment above, but the same rule applies: a handle of 0, set by
        // clearHandle, ends the call with IllegalStateException.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getClipRegion()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // The first call creates the wrapper from the native handle. Later calls reuse the same
        // Java object but rebind it, so the returned reference stays stable while its contents
        // track the native builder.
        if (clipRegion == null) {
            long geoRegionHandle = CacheBuilderSCTNative.jni_GetClipRegion(getHandle());
            // A zero handle means the native builder reported no region, and null is returned.
            if (geoRegionHandle != 0 ) {
                clipRegion = (GeoRegion) InternalGeometry.createInstance(geoRegionHandle);
                // Marked non-disposable because the handle came from the native builder rather
                // than from the caller.
                InternalHandleDisposable.setIsDisposable(clipRegion, false);
                // An empty region is treated as no clip region. The cache stays null, so the next
                // call queries native code again.
                if (clipRegion.isEmpty()) {
                    clipRegion = null;
                }
            }
        } else {
            // The wrapper is detached from its old handle and then bound to whatever handle native
            // code returns now, so earlier holders of the object see the current region.
            long geoRegionHandle = CacheBuilderSCTNative.jni_GetClipRegion(getHandle());
            InternalGeoRegion.clearHandle(clipRegion);
            InternalGeoRegion.refreshHandle(clipRegion, geoRegionHandle);
        }
        return clipRegion;
    }

    /**
     * <p><strong>功能：</strong>设置裁剪区域。
     * </p>
     *
     * @param geoRegion 裁剪区域。如果需要取消裁剪区域，而是为 NULL。
     */
    public void setClipRegion(GeoRegion geoRegion) {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setClipRegion(GeoRegion geoRegion)",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Null clears the native clip region by passing handle 0 and drops the cached wrapper, so
        // the next getClipRegion queries native code afresh.
        if (geoRegion == null) {
            CacheBuilderSCTNative.jni_SetClipRegion(getHandle(),0);
            clipRegion = null;
        } else {
            // For a non-null region only its handle is passed on. The cached wrapper, if any, is
            // left alone and is rebound on the next getClipRegion call.
            long geoRegionHandle = InternalHandle.getHandle(geoRegion);

            //已释放
            if (geoRegionHandle == 0) {
                String message = InternalResource.loadString("geoRegion",
                        "Global_ArgumentObjectHasBeenDisposed",
                        "processing_resources");
                throw new IllegalArgumentException(message);
            }
            CacheBuilderSCTNative.jni_SetClipRegion(getHandle(), geoRegionHandle);
        }
        // Called on both branches after the native call, with the argument exactly as given, null
        // included.
        InternalHandleDisposable.makeSureNativeObjectLive(geoRegion);
    }

    /**
     * <p><strong>功能：</strong>获取生成的图片开始层级，从 0 开始。
     * </p>
     *
     * @deprecated
     * @return 图片开始层级。
     */
    @Deprecated
    public int getBeginLevel() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getBeginLevel()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return CacheBuilderSCTNative.jni_GetBeginLevel(getHandle());
    }

    /**
     * <p><strong>功能：</strong>设置生成的图片开始层级，从 0 开始。
     * </p>
     *
     * @deprecated
     * @param value 图片开始层级。
     */
    @Deprecated
    public void setBeginLevel(int value) {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setBeginLevel(int value)",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Zero is allowed; only negative levels are rejected. This method does not check whether
        // the end level is at least the begin level; build and buildWithoutConfigFile do that.
        if (value < 0) {
            String message = InternalResource.loadString("value",
                    "CacheBuilderSCT_BeginLevelShouldNotBeNegative",
                    "processing_resources");
            throw new IllegalArgumentException(message);
        }
        CacheBuilderSCTNative.jni_SetBeginLevel(getHandle(), value);
    }

    /**
     * <p><strong>功能：</strong>获取生成的图片结束层级，从 0 开始。
     * </p>
     *
     * @deprecated
     * @return 图片结束层级。
     */
    @Deprecated
    public int getEndLevel() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getEndLevel()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return CacheBuilderSCTNative.jni_GetEndLevel(getHandle());
    }

    /**
     * <p><strong>功能：</strong>设置生成的图片结束层级，从 0 开始。
     * </p>
     *
     * @deprecated
     * @param value 图片结束层级。
     */
    @Deprecated
    public void setEndLevel(int value) {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setEndLevel(int value)",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Same rule as setBeginLevel: only negatives are rejected, and the ordering check against
        // the begin level waits for the build methods.
        if (value < 0) {
            String message = InternalResource.loadString("value",
                    "CacheBuilderSCT_EndLevelShouldNotBeNegative",
                    "processing_resources");
            throw new IllegalArgumentException(message);
        }
        CacheBuilderSCTNative.jni_SetEndLevel(getHandle(), value);
    }

    /**
     * <p><strong>功能：</strong>获取开始默认层级。
     * </p>
     *
     * @deprecated
     * @return 开始默认层级。
     */
    @Deprecated
    public int getDefaultBeginLevel() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDefaultBeginLevel()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return CacheBuilderSCTNative.jni_GetDefaultBeginLevel(getHandle());
    }

    /**
     * <p><strong>功能：</strong>获取结束默认层级。
     * </p>
     *
     * @deprecated
     * @return 结束默认层级。
     */
    @Deprecated
    public int getDefaultEndLevel() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDefaultEndLevel()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return CacheBuilderSCTNative.jni_GetDefaultEndLevel(getHandle());
    }

    /**
     * Read from native code. setSampleSize accepts 0 and any positive value.
     */
    public int getSampleSize() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSampleSize()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return CacheBuilderSCTNative.jni_GetSampleSize(getHandle());
    }

    public void setSampleSize(int value) {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("dispose()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Zero passes. A negative value throws IllegalArgumentException before native code is
        // reached.
        if (value < 0) {
            String message = InternalResource.loadString("value",
                    "CacheBuilderSCT_SampleSizeShouldNotBeNegative",
                    "processing_resources");
            throw new IllegalArgumentException(message);
        }
        CacheBuilderSCTNative.jni_SetSampleSize(getHandle(),value);
    }

    public PrjCoordSysType getDynamicPrjCoordSysType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isDynamicProjection()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Native code reports 1 for longitude/latitude, and every other value maps to
        // PCS_NON_EARTH. Any type other than PCS_EARTH_LONGITUDE_LATITUDE that was set earlier
        // therefore reads back as PCS_NON_EARTH.
        if (CacheBuilderSCTNative.jni_GetDynamicPrjCoordSysType(getHandle()) == 1) {
            return PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
        } else {
            return PrjCoordSysType.PCS_NON_EARTH;
        }
    }

    public void setDynamicPrjCoordSysType(PrjCoordSysType prjType) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDynamicProjection(boolean dynamicProjection)",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Only PCS_EARTH_LONGITUDE_LATITUDE is sent as 1; every other type, null included, is sent
        // as 0. For example, setting PCS_NON_EARTH sends 0, and the getter then returns
        // PCS_NON_EARTH.
        int prjTypeValue = 0;
        if (prjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
            prjTypeValue = 1;
        }
        CacheBuilderSCTNative.jni_SetDynamicPrjCoordSysType(getHandle(),prjTypeValue);
    }

    public String getPassword() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPassword()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Returns the Java field; nothing is read from native code.
        return password;
    }

    public void setPassword(String password) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setPassword()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Stored as given, null and blank included. A null, empty or whitespace-only value makes
        // the build methods use their password-free native calls.
        this.password = password;
    }

    /**
     * <p><strong>功能：</strong>释放生成地形缓存切片的类实例的内存。
     * </p>
     */
    public void dispose() {
        //不具有dispose能力，抛出异常
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()",
                    "Handle_UndisposableObject",
                    "processing_resources");
            throw new UnsupportedOperationException(message);
        }

        // A zero handle means dispose already ran, so a second call does nothing. The native
        // builder is deleted before clearHandle releases the event handle and clears the Java
        // references.
        if (getHandle() != 0) {
            CacheBuilderSCTNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    /**
     * <p><strong>功能：</strong>根据设置的影像数据集、输出路径、清单以及状态，输出地形影像缓存切片。
     * </p>
     *
     * @return 如果输出切片成功则返回 true，否则返回 false。
     */
    public boolean build() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("build()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }

        //判断datasetGrid是否为null或者已经调用Dispose方法
        //datasetImage非null时，需要对datasetImage重新赋值给dataset，在此不做类型判断
        if ((dataset == null || InternalHandle.getHandle(dataset) == 0) && datasetImage == null) {
            // Thrown only when there is neither a usable grid nor an image from openFile. A
            // disposed grid alone is accepted if datasetImage is set.
            String message = InternalResource.loadString("build()",
                    "CacheBuilderSCT_DatasetGridIsNULLOrHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }

        //判断输出路径是否可用
        if (getOutputFolder() == null || getOutputFolder().trim().length() == 0) {
            String error = InternalResource.loadString("ouputFolder",
                    "Global_StringIsNullOrEmpty", "processing_resources");
            throw new IllegalArgumentException(error);
        }

        // A negative difference means the begin level is above the end level. For example, begin 5
        // and end 3 give -2 and throw, while begin 3 and end 3 give 0 and pass. Both levels are
        // read back from native code, so values loaded by fromConfigFile are checked too.
        if (getEndLevel() - getBeginLevel() < 0) {
            String message = InternalResource.loadString("build()",
                    "CacheBuilderSCT_BuildEndLevelShouldNoLessThanBeginLevel",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // A null, empty or whitespace-only password takes the plain build; otherwise the password
        // goes to the native build. Both calls pass the event handle made in the constructor.
        if (password == null || password.trim().length() == 0) {
            return CacheBuilderSCTNative.jni_Build(getHandle(), selfEventHandle);
        }
        return CacheBuilderSCTNative.jni_BuildWithPassword(getHandle(), selfEventHandle, password);
    }

    //输入为已建金字塔的影像数据集时，不使用配置文件直接生成切片
    public boolean buildWithoutConfigFile() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("build()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }

        //判断datasetGrid是否为null或者已经调用Dispose方法
        if ((dataset == null || InternalHandle.getHandle(dataset) == 0)) {
            // Unlike build, an image set by openFile does not satisfy this check; a grid from
            // setDataset is required.
            String message = InternalResource.loadString("build()",
                    "CacheBuilderSCT_DatasetGridIsNULLOrHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }

        // The grid is opened if needed before getHasPyramid is called, and it is not closed again
        // by this method.
        if (!dataset.isOpen()) {
            dataset.open();
        }

        // Only a grid that already has a pyramid is accepted. Otherwise IllegalStateException is
        // thrown before the folder and level checks run.
        if (!dataset.getHasPyramid()) {
            String message = InternalResource.loadString("build()",
                    "CacheBuilderSCT_BuildDatasetGridShouldHasPyramid", "processing_resources");
            throw new IllegalStateException(message);
        }

        //判断输出路径是否可用
        if (getOutputFolder() == null || getOutputFolder().trim().length() == 0) {
            String error = InternalResource.loadString("ouputFolder",
                    "Global_StringIsNullOrEmpty", "processing_resources");
            throw new IllegalArgumentException(error);
        }
        if (getEndLevel() - getBeginLevel() < 0) {
            String message = InternalResource.loadString("build()",
                    "CacheBuilderSCT_BuildEndLevelShouldNoLessThanBeginLevel",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
         // Same password rule as build. Here both branches call the same native method name, the
         // password going to its three-argument overload.
         boolean  flag;
        if (password == null || password.trim().length() == 0) {
            flag= CacheBuilderSCTNative.jni_BuildWithoutConfigFile(getHandle(), selfEventHandle);
        }else {
             flag= CacheBuilderSCTNative.jni_BuildWithoutConfigFile(getHandle(), selfEventHandle, password);
        }

        return flag;
    }


    /**
     * <p><strong>功能：</strong>根据地形的四角坐标计算出输出比例尺。
     * </p>
     *
     * @return 如果计算成功返回true，失败则返回false。
     */
    public boolean computeOutputScales() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("computeOutputScales()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return CacheBuilderSCTNative.jni_ComputeOutputScales(getHandle());
    }

    /**
     * <p><strong>功能：</strong>获得抽稀的输出比例尺序列。
     * </p>
     *
     * @return 抽稀的输出比例尺序列。
     */
    public double[] getDefaultOutputScales() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDefultOutputScales()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return CacheBuilderSCTNative.jni_GetDefaultOutputScales(getHandle());
    }


    /**
     * <p><strong>功能：</strong>获取输出比例尺序列的注释。
     * </p>
     *
     * @return 输出比例尺序列的注释。
     */
    public HashMap<Double, String> getOutputScaleCaptions() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOutputScaleCaptions()"
                    , "Handle_ObjectHasBeenDisposed"
                    , "processing_resources");
            throw new IllegalStateException(message);
        }

        // The count is read first to size the arrays. Native code then fills both arrays in place
        // as parallel lists, so scales[i] is paired with scaleCaptions[i].
        int count = CacheBuilderSCTNative.jni_GetOutputScalesCount(getHandle());
        double[] scales = new double[count];
        String[] scaleCaptions = new String[count];
        HashMap<Double, String> hashMap = new HashMap<>();

        CacheBuilderSCTNative.jni_GetOutputScaleCaptions(getHandle(), scales, scaleCaptions);
        // Each scale becomes a key. If two entries share a scale, the later caption replaces the
        // earlier one. A count of 0 gives an empty map.
        for (int i = 0; i < count; ++i) {
            hashMap.put(scales[i], scaleCaptions[i]);
        }
        return hashMap;
    }

    /**
     * <p><strong>功能：</strong>设置输出比例尺的注释。
     * </p>
     *
     * @param scaleCaptions 输出比例尺的注释。
     */
    public void setOutputScaleCaptions(HashMap<Double, String> scaleCaptions) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setOutputScaleCaptions()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // A null map throws IllegalStateException, not NullPointerException.
        if (scaleCaptions == null) {
            String message = InternalResource.loadString("setOutputScaleCaptions()",
                    "Global_ArgumentNull",
                    "processing_resources");
            throw new IllegalStateException(message);
        }

        // The map is flattened into two parallel arrays in its iteration order, which a HashMap
        // leaves unspecified. Each index still pairs a scale with its own caption.
        int count = scaleCaptions.size();
        double[] scales = new double[count];
        String[] values = new String[count];
        Iterator iterator = scaleCaptions.entrySet().iterator();
        Map.Entry entry = null;

        for (int i = 0; i < count; i++) {
            entry = (Map.Entry)iterator.next();
            // Casting to Double and unboxing means a null key throws NullPointerException. A null
            // caption is passed through as null.
            scales[i] = (Double)entry.getKey();
            values[i] = (String)entry.getValue();
        }
        CacheBuilderSCTNative.jni_SetOutputScaleCaptions(getHandle(), scales, values);
    }

    /**
     * <p><strong>功能：</strong>默认配置参数下对应输出的比例尺序列。
     * </p>
     *
     * @return 默认配置参数下对应输出的比例尺序列。
     */
    public double[] getOutputScales() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOutputScales()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return CacheBuilderSCTNative.jni_GetOutputScales(getHandle());
    }

    /**
     * <p><strong>功能：</strong>设置输出比例尺序列。
     * </p>
     *
     * @param values 输出比例尺序列。
     */
    public void setOutputScales(double[] values) {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setOutputScales()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        //对于非法参数false返回
        if (!CacheBuilderSCTNative.jni_SetOutputScales(getHandle(), values)) {
            // Native code returned false for the given array, so the scales were not accepted and
            // the caller gets IllegalArgumentException.
            String message = InternalResource.loadString("setOutputScales()",
                    "CacheBuilder_IllegalScales",
                    "processing_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * <p><strong>功能：</strong>根据影像大小计算出影像金字塔的层级。
     * </p>
     *
     * @deprecated
     * @return 如果计算成功返回true，否则返回false。
     */
    @Deprecated
    public boolean computeLevel() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("computeLevel()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        //判断datasetGrid是否为null或者已经调用Dispose方法
        if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
            // Only a grid counts here; an image opened with openFile does not.
            String message = InternalResource.loadString("datasetGrid",
                    "CacheBuilderSCT_DatasetGridIsNULLOrHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return CacheBuilderSCTNative.jni_ComputeLevel(getHandle());
    }


    /**
     * <p><strong>功能：</strong>计算各层级下影像的名称。
     * </p>
     *
     * @deprecated
     * @return 影像的名称数组。
     */
    @Deprecated
    public String[] computeTerrainFileName() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ComputeImageFileName()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }

        //判断datasetGrid是否为null或者已经调用Dispose方法
        if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
            String message = InternalResource.loadString("datasetGrid",
                    "CacheBuilderSCT_DatasetGridIsNULLOrHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Native code returns every name in one string, which is split on ';' into the returned
        // array.
        return InternalToolkitProcessing.splitString(CacheBuilderSCTNative.
                jni_ComputeImageFileName(getHandle()),";");
    }

    /**
     * <p><strong>功能：</strong>计算指定层级下影像的名称。
     * </p>
     *
     * @deprecated
     * @param specialLevel  指定层级。
     * @return 指定层级下影像的名称数组。
     */
    @Deprecated
    public String[] computeTerrainFileName(int specialLevel) {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ComputeImageFileName()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }

        //判断datasetGrid是否为null或者已经调用Dispose方法
        if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
            String message = InternalResource.loadString("datasetGrid",
                    "CacheBuilderSCT_DatasetGridIsNULLOrHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Same split as the no-argument form, but native code computes names for the given level
        // only.
        return InternalToolkitProcessing.splitString(CacheBuilderSCTNative.jni_ComputeImageFileName(
                getHandle(),specialLevel),";");
    }

    /**
     * <p><strong>功能：</strong>将TerrainCacheBuilder类的对象状态清单写到配置文件中去。
     * </p>
     *
     * @param fileName 指定保存配置文件的路径
     */
    public boolean toConfigFile(String fileName) {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ToFile(String path)",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Only the builder handle and the file name are passed. The password, listeners and other
        // Java-only fields are not part of this call.
        return CacheBuilderSCTNative.jni_ToFile(getHandle(), fileName);
    }

    /**
     * <p><strong>功能：</strong>将文件中的配置信息加载到TerrainCacheBuilder对象中去。
     * </p>
     *
     * @param fileName 指定保存配置文件的路径
     */
    public boolean fromConfigFile(String fileName) {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("FromFile(String path)",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Loads into the native builder only. The Java fields dataset, datasetImage, clipRegion
        // and password are not changed by this call.
        return CacheBuilderSCTNative.jni_FromFile(getHandle(), fileName);
    }

    /**
     * <p><strong>功能：</strong>根据指定的地理范围和比例尺获取对应的瓦片对象。
     * </p>
     *
     * @param tileBounds 瓦片的地理范围。
     * @param scale 比例尺。
     * @return 返回对应的瓦片对象。
     */
    public Tile[] getTiles(Rectangle2D tileBounds, double scale) {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTiles()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        Tile[] tiles = null;
        // The four edges are passed as separate doubles in left, top, right, bottom order. A null
        // tileBounds throws NullPointerException here, before native code runs.
        long handle = CacheBuilderSCTNative.jni_GetTiles(getHandle(), tileBounds.getLeft(), tileBounds.getTop(),
        tileBounds.getRight(), tileBounds.getBottom(), scale);
        // The native result is wrapped as a Tiles collection and copied element by element into a
        // plain array sized by its count. A count of zero gives an empty array rather than null.
        Tiles trunkTileSet = new Tiles(handle);
        tiles = new Tile[trunkTileSet.getCount()];
        for (int i = 0; i < trunkTileSet.getCount(); ++i) {
            tiles[i] = trunkTileSet.get(i);
        }
        return tiles;
    }

    /**
     * <p><strong>功能：</strong>获取切片过程中的处理切片的线程个数。
     * </p>
     *
     * @return 切片过程中的处理切片的线程个数。
     */
    public int getProcessThreadsCount() {
        //当 TerrainCacheBuilder 对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getProcessThreadsCount()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return CacheBuilderSCTNative.jni_GetProcessThreadsCount(getHandle());
    }

    /**
     * <p><strong>功能：</strong>设置切片过程中的处理切片的线程个数。
     * </p>
     *
     * @param threadCount 切片过程中的处理切片的线程个数。
     */
    public void setProcessThreadsCount(int threadCount) {
        //当 TerrainCacheBuilder 对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setProcessThreadsCount()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Passed straight to native code with no range check on the Java side.
        CacheBuilderSCTNative.jni_SetProcessThreadsCount(getHandle(), threadCount);
    }

    /**
     * <p><strong>功能：</strong>获取根据用户需求进行抽稀后的输出比例尺序列与默认比例尺序列的比例。
     * </p>
     *
     * @return 根据用户需求进行抽稀后的输出比例尺序列与默认比例尺序列的比例。
     */
    public int getBlockScale() {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getFactorScale()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return CacheBuilderSCTNative.jni_GetBlockScale(getHandle());
    }

    /**
     * <p><strong>功能：</strong>设置根据用户需求进行抽稀后的输出比例尺序列与默认比例尺序列的比例。
     * </p>
     *
     * @param blockScale 根据用户需求进行抽稀后的输出比例尺序列与默认比例尺序列的比例。
     */
    public void setBlockScale(int blockScale) {
        //当CacheBuilder对象调用了dispose方法时，抛出异常
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setBlockScale()",
                    "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Passed straight to native code with no range check on the Java side.
        CacheBuilderSCTNative.jni_SetBlockScale(getHandle(), blockScale);
    }

    /**
     * Synchronized with removeSteppedListener, so concurrent callers cannot both create the
     * Vector. contains compares with equals, so adding the same listener twice keeps one entry.
     */
    public synchronized void addSteppedListener(SteppedListener listener) {
        if (steppedListeners == null) {
            steppedListeners = new Vector();
        }
        if (!steppedListeners.contains(listener)) {
            steppedListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added, or removing before any listener exists, does
     * nothing.
     */
    public synchronized void removeSteppedListener(SteppedListener listener){
       if (steppedListeners != null && steppedListeners.contains(listener)) {
           steppedListeners.remove(listener);
       }
    }

    /**
     * Iterates over a clone, so a listener that adds or removes listeners during a callback
     * affects only later events. A listener that throws stops delivery to the listeners after it.
     */
    protected void fireStepped(SteppedEvent event) {
        if (steppedListeners != null) {
            Vector listeners = (Vector) steppedListeners.clone();
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((SteppedListener)listeners.elementAt(i)).stepped(event);
            }
        }
    }

    /**
     * Packs one progress report into a SteppedEvent whose source is the given builder and delivers
     * it to that builder's listeners. It then stores the event's cancel flag back into the
     * isCancel handle, so a listener that sets cancel on the event has that choice recorded there.
     */
    static void steppedCallBack(TerrainCacheBuilder source, int percent,long remainTime, String outMessage, String message, long isCancel) {
        // A null source skips everything and leaves the cancel handle unchanged.
        if (source != null ){
            stepName = "build";
            // The incoming cancel state seeds the event, so a cancel that is already set survives
            // unless a listener clears it.
            boolean cancel = InternalToolkitProcessing.getHandleBooleanValue(isCancel);
            SteppedEvent args = new SteppedEvent(source, percent, remainTime, outMessage, message, stepName, cancel);
            source.fireStepped(args);
            InternalToolkitProcessing.setHandleBooleanValue(isCancel, args.getCancel());
        }
    }

    /**
     * Called by dispose right after jni_Delete. It drops the Java references and the event handle,
     * then sets the handle to 0, so every member guarded by the zero check throws from then on.
     */
    @Override
    protected void clearHandle() {
        dataset = null;
        releaseSelfEventHandle();
        // The cached clip wrapper is detached from its native handle before being dropped, so
        // anyone still holding it no longer refers to the builder's region.
        if(clipRegion!=null) {
		    InternalGeoRegion.clearHandle(clipRegion);
            clipRegion = null;
        }
        if(datasetImage !=null) {
            datasetImage = null;
        }
        setHandle(0);
    }

    /**
     * The zero check and the reset below mean repeated calls delete the native event handle only
     * once.
     */
    private void releaseSelfEventHandle() {
        if (selfEventHandle != 0) {
            CacheBuilderSCTNative.jni_DeleteSelfEventHandle(selfEventHandle);
            selfEventHandle = 0;
        }
    }

    /**
     * 打开tif影像文件作为切片数据，例如I:\data\threesnktob.tif
     */
    public boolean openFile(String tifPath) {
        // Returns false for an empty path or a file that does not exist, without touching the
        // builder.
        if (tifPath.isEmpty()) {
            return false;
        }
        File tif = new File(tifPath);
        if (!tif.exists()) {
            return false;
        }
        String tifFileName = tif.getName();
        // The file name serves as the alias and the password is empty. The image plugin engine is
        // set on both the connection info and the datasource.
        DatasourceConnectionInfo info = new DatasourceConnectionInfo(tifPath, tifFileName, "");
        info.setEngineType(EngineType.IMAGEPLUGINS);
        Datasource datasource = new Datasource(EngineType.IMAGEPLUGINS);
        boolean flag = datasource.open(info);
        if (!flag) {
            return false;
        }
        // Only the first dataset of the opened source is used, cast to DatasetImage.
        DatasetImage imageDataset = (DatasetImage) datasource.getDatasets().get(0);
        // The image becomes the native builder's dataset while the grid field stays as it was.
        // build then accepts the image, but buildWithoutConfigFile and computeLevel still require
        // a grid.
        setDatasetImage(imageDataset);
        // The connection info is disposed only after the datasource has been opened and the image
        // handed to the builder.
        info.dispose();
        return true;
    }

    /**
     * Sends the image's handle through the same native setter used for grids, then records the
     * image so build's dataset check passes. A null image throws IllegalStateException and changes
     * nothing.
     */
    private void setDatasetImage(DatasetImage imageDataSet) {
        if (imageDataSet != null) {
            CacheBuilderSCTNative.jni_SetDataset(getHandle(), InternalHandle.getHandle(imageDataSet));
            this.datasetImage = imageDataSet;
        } else {
            throw new IllegalStateException("Dataset is null");
        }


    }
}
