/*
 * Wraps a native vector tile-cache builder. Each Java call checks that the native handle is still
 * live, then forwards the setting or query through VectorCacheBuilderNative. The data source is
 * held twice, once in the native object and once in the recordset and dataset fields, and the two
 * setters keep those fields mutually exclusive. A successful fromConfigFile instead marks the
 * source as held only on the native side. A typical sequence is to set a source, output folder and
 * cache name (or load a config file), optionally write the config with toConfigFile, then call
 * build or buildWithoutConfigFile, while steppedCallBack relays progress to the registered
 * listeners and writes their cancel decision back to native memory.
 */
package com.torrerio.data.processing;

import com.torrerio.data.CompressedTextureType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.EncodeType;
import com.torrerio.data.Environment;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.File;
import java.util.Vector;

/**
 * <p/>
 * 类用来构建矢量数据的瓦片缓存。
 * <p/>
 * 该类可以将一个数据集或结果集中的数据创建为瓦片缓存。
 * <p/>
 * 瓦片缓存是对数据集按照一定的规则进行分割，分别存储在不同文件夹中（可以自定制存储数据位置），形成一个金字塔结构。该类用于生成矢量地图缓存。
 * <p/>
 * 该类的属性可以设置输出缓存的属性
 * <p/>
 * 通过以下方法来设置数据来源 1) 使用 {@link VectorCacheBuilder} 构造函数设置 2)
 * 使用 {@link VectorCacheBuilder#setDataset(DatasetVector)} 3)
 * 使用 {@link VectorCacheBuilder#setRecordset(Recordset)}
 * <p/>
 * 设置其中一种数据来源时，另一种数据来源将被清空
 * <p/>
 * 操作流程：构造实例或通过 <code>VectorCacheBuilder.setDataset(DatasetVector)</code>
 * 或<code>VectorCacheBuilder.setRecordset(Recordset)</code>设置数据来源====>
 * 构造缓存配置文件 <code>toConfigFile(String)</code> ====&gt; {@link #build()
 * 构建缓存}
 * <p/>
 * 注意：
 * <p/>
 * 在构建缓存之前，至少应该设置数据来源(recordset 或 datasetVector)、输出目录和缓存名称，
 * 或者使用从配置文件中读取配置信息的{@link #fromConfigFile(String)}方法来构建缓存。
 */
public class VectorCacheBuilder extends InternalHandleDisposable {

    /**
     * Java-side copy of the recordset source. It is cleared by setDataset and read by
     * setDynamicPrjCoordSysType to find the source's projection.
     */
    private Recordset recordset;
    /**
     * Java-side copy of the dataset source, cleared by setRecordset. Neither this field nor the
     * recordset field is filled by fromConfigFile.
     */
    private DatasetVector dataset;
    /**
     * Native handle created from this instance in each constructor and passed into every build
     * call. releaseSelfEventHandle zeroes it so it is freed at most once.
     */
    private long selfEventHandle;
    /**
     * Progress listeners, created lazily on the first add. Until then it stays null, which
     * fireStepped treats as having no listeners.
     */
    private Vector steppedListeners;
    /**
     * Held only in Java and handed to native code at build time. getPassword returns this field
     * rather than querying native state.
     */
    private String password;
    /**
     * Set true only when fromConfigFile succeeds and never reset afterwards. It lets build and
     * buildWithoutConfigFile run without a Java-side source.
     */
    private boolean sourceFromConfigFile;

    /**
     * Shared constructor. It rejects a disposed source, a missing output folder or an empty name
     * before any native object exists, so a failed check leaves nothing to dispose. A null source
     * is allowed and is passed on as handle 0.
     */
    private VectorCacheBuilder(Recordset recordset, DatasetVector dataset, String outputFolder, String cacheName) {
        long recordsetHandle = 0;
        long datasetHandle = 0;
        if (recordset != null) {
            recordsetHandle = InternalHandle.getHandle(recordset);
            // A zero handle from a non-null recordset means it has already been disposed. Passing
            // that 0 on would look the same as having no recordset.
            if (recordsetHandle == 0) {
                String message = InternalResource.loadString("recordset", "Handle_ObjectHasBeenDisposed", "processing_resources");
                throw new IllegalStateException(message);
            }
        }
        if (dataset != null) {
            datasetHandle = InternalHandle.getHandle(dataset);
            if (datasetHandle == 0) {
                String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed", "processing_resources");
                throw new IllegalStateException(message);
            }
        }

        // Only existence is tested here; setOutputFolder makes no such check later.
        if (!new File(outputFolder).exists()) {
            String message = InternalResource.loadString("outputFolder", InternalResource.CacheBuilderSCI3DOutputFolderNotExists, "processing_resources");
            throw new IllegalStateException(message + " " + outputFolder);
        }

        // Unlike setCacheName, this check does not trim, so a name made only of spaces passes
        // here.
        if (cacheName == null || cacheName.length() == 0) {
            String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "processing_resources");
            throw new IllegalArgumentException(message);
        }
        // 调用jni，初始化
        setHandle(VectorCacheBuilderNative.jni_New(recordsetHandle, datasetHandle, outputFolder, cacheName), true);

        // Created only after the native builder exists. The source fields are recorded last, so
        // they are set only when every earlier step completed.
        selfEventHandle = VectorCacheBuilderNative.jni_NewSelfEventHandle(this);
        this.dataset = dataset;
        this.recordset = recordset;
    }

    /**
     * 使用缺省参数构造 {@link VectorCacheBuilder}
     */
    public VectorCacheBuilder() {
        // 调用jni，初始化
        setHandle(VectorCacheBuilderNative.jni_New(), true);

        // No source, folder or name is set here. build throws until a source is set or a config
        // file is loaded.
        selfEventHandle = VectorCacheBuilderNative.jni_NewSelfEventHandle(this);
    }

    /**
     * 构造函数，使用数据源Recordset、缓存输出目录构造瓦片缓存构建器，缓存名称为结果集所属数据集的名称
     *
     * @param recordset    数据源Recordset
     * @param outputFolder 缓存输出目录
     * @see VectorCacheBuilder
     * @see VectorCacheBuilder#VectorCacheBuilder(Recordset, String, String)
     * @see VectorCacheBuilder#VectorCacheBuilder(DatasetVector, String, String)
     */
    public VectorCacheBuilder(Recordset recordset, String outputFolder) {
        // The cache name is read from the recordset's dataset, so a null recordset throws
        // NullPointerException here instead of being treated as having no source.
        this(recordset, null, outputFolder, recordset.getDataset().getName());
        makeSureNativeObjectLive(recordset);
    }

    /**
     * 使用数据源Recordset、存放目录、缓存名称构造缓存构建器
     * <p/>
     * 配置文件可利用{@link VectorCacheBuilder#toConfigFile(String)}方法生成，
     * 并通过{@link VectorCacheBuilder#fromConfigFile(String)}读取
     *
     * @param recordset   数据源Recordset
     * @param cacheFolder 缓存输出目录
     * @param cacheName   缓存名称
     * @see VectorCacheBuilder
     * @see VectorCacheBuilder#VectorCacheBuilder(Recordset, String)
     * @see VectorCacheBuilder#VectorCacheBuilder(DatasetVector, String, String)
     * @see VectorCacheBuilder#toConfigFile(String)
     * @see VectorCacheBuilder#setStorageType(StorageType)
     * @see VectorCacheBuilder#setCacheName(String)
     * @see VectorCacheBuilder#setOutputFolder(String)
     */
    public VectorCacheBuilder(Recordset recordset, String cacheFolder, String cacheName) {

        // makeSureNativeObjectLive runs only after the native builder has been created with this
        // recordset.
        this(recordset, null, cacheFolder, cacheName);
        makeSureNativeObjectLive(recordset);
    }

    /**
     * 使用矢量数据集、存放目录、缓存名称构造缓存产品构建器
     * <p/>
     * 配置文件可利用{@link VectorCacheBuilder#toConfigFile(String)}方法生成，
     * 并通过{@link VectorCacheBuilder#fromConfigFile(String)}读取
     *
     * @param dataset      矢量数据集
     * @param cacheFolder  缓存输出目录
     * @param cacheName    缓存名称
     * @see VectorCacheBuilder
     * @see VectorCacheBuilder#VectorCacheBuilder(Recordset, String)
     * @see VectorCacheBuilder#VectorCacheBuilder(Recordset, String, String)
     * @see VectorCacheBuilder#toConfigFile(String)
     * @see VectorCacheBuilder#setStorageType(StorageType)
     * @see VectorCacheBuilder#setCacheName(String)
     * @see VectorCacheBuilder#setOutputFolder(String)
     */
    public VectorCacheBuilder(DatasetVector dataset, String cacheFolder, String cacheName) {
        // The recordset slot is null, so the native builder receives handle 0 for it.
        this(null, dataset, cacheFolder, cacheName);
    }

    /**
     * 获取缓存构建器的数据源recordset
     *
     * @return 缓存构建器的数据源recordset
     * @see VectorCacheBuilder#setRecordset(Recordset)
     */
    public Recordset getRecordset() {
        // Every handle-checking method starts this way; a zero handle means dispose has already
        // run.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getRecordset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Returns the Java-side field, not native state. It is null after setDataset, or when the
        // source came only from a config file.
        return recordset;
    }

    /**
     * 设置缓存构建器的数据源Recordset
     * <p/>
     * 若使用VectorCacheBuilder构造函数时，输入Recordset，则无需调用此方法设置数据源Recordset
     * <p/>
     * 调用此方法后, 输出缓存中的数据以该Recordset为数据源，已设置的数据集将被清空
     *
     * @param value 缓存构建器的数据源recordset
     */
    public void setRecordset(Recordset value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setRecordset(Recordset value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // A handle of 0 stands for "no recordset", so passing null clears the native recordset
        // source.
        long valueHandle = 0;
        if (value != null) {
            valueHandle = InternalHandle.getHandle(value);
            if (valueHandle == 0) {
                String message = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "processing_resources");
                throw new IllegalStateException(message);
            }
        }

        // Assigned only after the disposed-handle check, so a rejected value leaves the previous
        // source in place. The dataset field is cleared after the native call to keep the two
        // sources exclusive.
        recordset = value;
        VectorCacheBuilderNative.jni_setRecordset(getHandle(), valueHandle);
        dataset = null;
        // Called with the new value, which may be null.
        makeSureNativeObjectLive(value);
    }

    /**
     * 获取数据源图层的矢量数据集
     *
     * @return 返回数据源图层的矢量数据集
     * @see VectorCacheBuilder#setDataset(DatasetVector)
     */
    public DatasetVector getDataset() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Like getRecordset, this is a Java-side mirror: it is null after setRecordset or after a
        // config-only load.
        return dataset;
    }

    /**
     * 设置构建缓存的数据源，该数据集应为矢量数据集
     *
     * @param value 数据源图层的矢量数据集
     * @see VectorCacheBuilder#getDataset()
     */
    public void setDataset(DatasetVector value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDataset(DatasetVector value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        long valueHandle = 0;
        if (value != null) {
            valueHandle = InternalHandle.getHandle(value);
            if (valueHandle == 0) {
                String message = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "processing_resources");
                throw new IllegalStateException(message);
            }
        }

        // Follows the same order as setRecordset: store the value, forward it to native code, then
        // clear the other source.
        dataset = value;
        VectorCacheBuilderNative.jni_setDataset(getHandle(), valueHandle);
        recordset = null;
    }

    /**
     * 获取字段名称
     * <p/>
     * 获取当前需要缓存的字段名称，若该字段名称长度为0，则使用所有字段
     *
     * @return 字段名称数组
     * @see VectorCacheBuilder#setFieldNames(String[])
     */
    public String[] getFieldNames() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getFieldNames()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Native code returns one semicolon-separated string, which is split here into an array.
        // setFieldNames builds the same form with joinString.
        String fieldNames = VectorCacheBuilderNative.jni_GetFieldNames(getHandle());
        return InternalProcessingToolkit.splitString(fieldNames, ";");
    }

    /**
     * 设置字段名称
     * <p/>
     * 若该字段名称长度为0，则使用所有字段
     *
     * @param value 字段名称数组
     * @see VectorCacheBuilder#getFieldNames()
     */
    public void setFieldNames(String[] value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setFieldNames(String[] value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        String fieldNames = "";
        // A non-null array, even an empty one, is joined and sent. Null is forwarded as null
        // rather than as an empty string.
        if (value != null) {
            fieldNames = InternalProcessingToolkit.joinString(value, ";");
            VectorCacheBuilderNative.jni_SetFieldNames(getHandle(), fieldNames);
        } else {
            VectorCacheBuilderNative.jni_SetFieldNames(getHandle(), null);
        }
    }

    /**
     * 获取输出缓存的整体范围
     *
     * @return 输出缓存的整体范围
     * @see VectorCacheBuilder#setBounds(Rectangle2D)
     */
    public Rectangle2D getBounds() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        Rectangle2D result = new Rectangle2D();
        double[] bounds = new double[4];
        // Native code fills the four slots. setBounds writes the same array in the order left,
        // bottom, right, top.
        VectorCacheBuilderNative.jni_GetBounds(getHandle(), bounds);
        result = new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
        return result;
    }

    /**
     * 设置输出缓存的整体范围
     *
     * @param value 输出缓存的整体范围
     * @see VectorCacheBuilder#getBounds()
     */
    public void setBounds(Rectangle2D value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setBoudns(Rectangle2D value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Null is rejected rather than being treated as "no bounds".
        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull", "processing_resources");
            throw new IllegalArgumentException(message);
        }
        // The slot order is left, bottom, right, top. getTiles passes its rectangle in a different
        // order (left, top, right, bottom).
        double[] bounds = new double[4];
        bounds[0] = value.getLeft();
        bounds[1] = value.getBottom();
        bounds[2] = value.getRight();
        bounds[3] = value.getTop();
        VectorCacheBuilderNative.jni_SetBounds(getHandle(), bounds);
    }

    /**
     * 获取缓存的名称
     * <p/>
     * 此名称用于区分不同的缓存
     *
     * @return 缓存名称
     * @see VectorCacheBuilder#setCacheName(String)
     */
    public String getCacheName() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCacheName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Read straight from native state, so it reflects a name set by a constructor, by
        // setCacheName or by a loaded config file.
        return VectorCacheBuilderNative.jni_GetCacheName(getHandle());
    }

    /**
     * 设置缓存的名称
     * <p/>
     * 此名称用于区分不同的缓存，不能为空
     *
     * @param value 缓存名称
     * @see VectorCacheBuilder#getCacheName()
     */
    public void setCacheName(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setCacheName(String value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // The value is trimmed only for the check; the untrimmed value is stored. For example, "
        // " is rejected, while " a " is sent with its spaces.
        if (value == null || value.trim().length() == 0) {
            String message = InternalResource.loadString("setCacheName()", "Global_StringIsNullOrEmpty", "processing_resources");
            throw new IllegalArgumentException(message);
        }
        VectorCacheBuilderNative.jni_SetCacheName(getHandle(), value);
    }

    /**
     * 获取输出路径
     *
     * @return 输出的路径
     * @see VectorCacheBuilder#setOutputFolder(String)
     */
    public String getOutputFolder() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOutputFolder()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return VectorCacheBuilderNative.jni_GetOutputFolder(getHandle());
    }

    /**
     * 设置输出路径
     *
     * @param value 输出路径
     * @see VectorCacheBuilder#getOutputFolder()
     */
    public void setOutputFolder(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setOutputFolder(String value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Forwarded as given, including null, without the existence check the constructor makes.
        VectorCacheBuilderNative.jni_SetOutputFolder(getHandle(), value);
    }

    /**
     * 获取缓存的存储方式
     *
     * @return 缓存的存储方式
     * @see VectorCacheBuilder#setStorageType(StorageType)
     */
    public StorageType getStorageType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getStorageType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Native code returns an integer code, which is mapped back to the enum through
        // InternalProcessingEnum. setStorageType encodes with the matching getUGCValue.
        int storageType = VectorCacheBuilderNative.jni_GetStorageType(getHandle());
        return (StorageType) InternalProcessingEnum.parseUGCValue(StorageType.class, storageType);
    }

    /**
     * 设置缓存的存储方式
     *
     * @param value 缓存的存储方式
     * @see VectorCacheBuilder#getStorageType()
     */
    public void setStorageType(StorageType value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setStorageType(StorageType value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // The enum is turned into its integer code before crossing to native code.
        VectorCacheBuilderNative.jni_SetStorageType(getHandle(), InternalProcessingEnum.getUGCValue(value));
    }

    /**
     * <p>
     * 获取层级。 </p>
     * <p/>
     *
     * @return 矢量缓存的层级
     * @see VectorCacheBuilder#setLevel(int)
     * @deprecated
     */
    @Deprecated
    public int getLevel() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getLevel()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Read directly from the native builder; no Java-side copy exists.
        return VectorCacheBuilderNative.jni_GetLevel(getHandle());
    }

    /**
     * <p>
     * 设置构建缓存的层级
     * </p>
     *
     * @param value 构建缓存的层级
     * @see VectorCacheBuilder#getLevel()
     * @deprecated
     */
    @Deprecated
    public void setLevel(int value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setLevel(int value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        VectorCacheBuilderNative.jni_SetLevel(getHandle(), value);
    }

    /**
     * <p>
     * 获取增量更新的对象个数
     * </p>
     *
     * @return 增量更新的对象个数
     * @see VectorCacheBuilder#setUpdateSize(int)
     * @deprecated
     */
    @Deprecated
    public int getUpdateSize() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getUpdateSize()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return VectorCacheBuilderNative.jni_GetUpdateSize(getHandle());
    }

    /**
     * <p>
     * 设置增量更新的对象的个数
     * </p>
     *
     * @param value 增量更新的对象个数
     * @see VectorCacheBuilder#getUpdateSize()
     * @deprecated
     */
    @Deprecated
    public void setUpdateSize(int value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setUpdateSize(int value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        VectorCacheBuilderNative.jni_SetUpdateSize(getHandle(), value);
    }

    /**
     * <p>
     * 获取生成缓存密码。 </p>
     * <p/>
     *
     * @return 生成缓存密码
     * @see VectorCacheBuilder#setPassword(String)
     */
    public String getPassword() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPassword()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Returns the Java field; native state is not consulted.
        return password;
    }

    /**
     * <p>
     * 设置生成缓存密码。 </p>
     *
     * @param value 生成缓存密码
     * @see VectorCacheBuilder#getPassword()
     */
    public void setPassword(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setPassword(int value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Only stored here; it takes effect at the next build call.
        password = value;
    }

    /**
     * 构建矢量瓦片缓存。
     *
     * @return 是否构建成功
     */
    public boolean build() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("build(String password)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // At least one source must be set on the Java side or loaded through fromConfigFile.
        // A config-loaded source does not set these fields, so it is tracked separately.
        if (dataset == null && recordset == null && !sourceFromConfigFile) {
            String message = InternalResource.loadString("build()", "Global_ArgumentNull", "processing_resources");
            throw new IllegalStateException(message);
        }
        boolean result;
        
        // A null, empty or whitespace-only password selects the plain build. For example, "  "
        // trims to length 0 and takes jni_Build. Any other value goes to the password variant
        // untrimmed.
        if (password != null && password.trim().length() != 0) {
            // The event handle is passed along with the builder handle, and the native boolean
            // result is returned unchanged.
            result = VectorCacheBuilderNative.jni_BuildWithPassword(getHandle(), selfEventHandle, password);
        }
        else {
            result = VectorCacheBuilderNative.jni_Build(getHandle(), selfEventHandle);
        }
        
        getHandle();
        return result;
    }

    /**
     * 构建矢量瓦片缓存(不生成配置文件)。
     *
     * @return 是否构建成功
     */
    public boolean buildWithoutConfigFile() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("build(String password)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Uses the same source rule as build: a Java-side dataset or recordset, or a successfully
        // loaded config file.
        if (dataset == null && recordset == null && !sourceFromConfigFile) {
            String message = InternalResource.loadString("build()", "Global_ArgumentNull", "processing_resources");
            throw new IllegalStateException(message);
        }
        boolean result;

        // Unlike build, this passes the password whether or not it is blank, including null.
        result = VectorCacheBuilderNative.jni_BuildWithoutConfigFile(getHandle(), selfEventHandle, password);

        getHandle();
        return result;
    }

    /**
     * 构建指定路径的纹理
     *
     * @param texPath 构建的纹理目录
     * @param level   待构建的层级
     * @return 是否构建成功
     * @deprecated
     */
    @Deprecated
    public boolean buildTexture(String texPath, int level) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("buildTexture(String texPath, int level)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Only the Java-side fields count here, so a source loaded solely from a config file fails
        // this check.
        if (dataset == null && recordset == null) {
            String message = InternalResource.loadString("buildTexture(String texPath, int level)", "Global_ArgumentNull", "processing_resources");
            throw new IllegalStateException(message);
        }
        boolean result;
        result = VectorCacheBuilderNative.jni_BuildTexture(getHandle(), texPath, level);
        return result;
    }

    /**
     * <p>
     * 获取缓存的名称和路径
     * </p>
     *
     * @return 缓存名称和路径
     * @deprecated
     */
    @Deprecated
    public String[] computeFileName() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("computeFileName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Native code returns the name and the path as one semicolon-separated string, which is
        // split into the returned array.
        return InternalProcessingToolkit.splitString(VectorCacheBuilderNative.jni_ComputeFileName(getHandle()), ";");
    }

    /**
     * 将待输出缓存配置与已有缓存配置做对比
     *
     * @return 缓存配置是否有更新(true 有更新，false无更新）
     * @deprecated
     */
    @Deprecated
    public boolean computeLevel() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("computeLevel()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return VectorCacheBuilderNative.jni_ComputeLevel(getHandle());
    }

    /**
     * 生成缓存配置文件
     * <p/>
     * 生成的配置文件可进行修改编辑，编辑后可利用{@link com.torrerio.data.processing.VectorCacheBuilder#fromConfigFile(String)}重新加载配置文件，
     * 配置文件的更改会影响最后生成的缓存
     * <p/>
     *
     * @param filePath 配置文件绝对路径 <p/>
     * @return 生成是否成功
     */
    public boolean toConfigFile(String filePath) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("toFile(String path)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Writes the current native settings to the given path and returns the native success
        // flag. The file can be edited and read back with fromConfigFile.
        return VectorCacheBuilderNative.jni_ToFile(getHandle(), filePath);
    }

    /**
     * 读取缓存配置文件来配置构建器，使用该方法，可以直接使用配置文件
     *
     * @param configFilePath 配置文件绝对路径
     * @return 读取是否成功
     */
    public boolean fromConfigFile(String configFilePath) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("fromFile(String path)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // On failure the flag keeps its previous value, so a failed load does not let build run
        // without a source.
        boolean result = VectorCacheBuilderNative.jni_FromFile(getHandle(), configFilePath);
        if (result) {
            sourceFromConfigFile = true;
        }
        return result;
    }

    @Override
    public void dispose() {
        // An instance marked non-disposable refuses disposal outright, even if its handle is still
        // live.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }

        // Once the handle has been cleared, this check makes repeated dispose calls do nothing.
        if (getHandle() != 0) {
            VectorCacheBuilderNative.jni_Delete(getHandle());
            clearHandle();
            // Freed after the builder, and only when the builder itself was still live.
            releaseSelfEventHandle();
        }
    }

    private void releaseSelfEventHandle() {
        if (selfEventHandle != 0) {
            VectorCacheBuilderNative.jni_DeleteSelfEventHandle(selfEventHandle);
            selfEventHandle = 0;
        }
    }

    /**
     * Shared by all instances and overwritten with "build" on every callback before the event is
     * created.
     */
    private static String eventName;

    // 构建进度回调，将进度转发给已注册的监听器，并回写取消标志
    static void steppedCallBack(VectorCacheBuilder vectorCacheBuilder, int percent, long subPercent, String message, String tag, long cancelHandle) {
        // Receives the instance, the progress values and a native cancel flag. A null instance is
        // ignored.
        if (vectorCacheBuilder != null) {
            eventName = "build";
            // The incoming cancel state seeds the event, and whatever the listeners leave in it is
            // written back. This way any listener that sets cancel reaches native code.
            boolean cancel = InternalToolkitProcessing.getHandleBooleanValue(cancelHandle);
            SteppedEvent event = new SteppedEvent(vectorCacheBuilder, percent, subPercent, message, tag, eventName, cancel);
            vectorCacheBuilder.fireStepped(event);
            InternalToolkitProcessing.setHandleBooleanValue(cancelHandle, event.getCancel());
        }
    }

    protected void fireStepped(SteppedEvent arg) {
        if (steppedListeners != null) {
            // Listeners are iterated over a copy, so one that adds or removes listeners during
            // dispatch does not change this round. Every listener receives the same event object,
            // so later listeners see a cancel flag set by earlier ones.
            Vector targets = (Vector) steppedListeners.clone();
            int count = targets.size();
            for (int i = 0; i < count; i++) {
                SteppedListener target = (SteppedListener) targets.elementAt(i);
                target.stepped(arg);
            }
        }
    }

    /**
     * 添加 SteppedListener（进度事件监听器）
     *
     * @param listener 要添加的 SteppedListener
     */
    public synchronized void addSteppedListener(SteppedListener listener) {
        // The Vector is created lazily. The method is synchronized with removeSteppedListener, so
        // concurrent registration does not race on its creation.
        if (steppedListeners == null) {
            steppedListeners = new Vector();
        }
        // Duplicates by equals are skipped, so a listener added twice is still called once per
        // event.
        if (!steppedListeners.contains(listener)) {
            steppedListeners.add(listener);
        }
    }

    /**
     * 移除指定的 SteppedListener（进度事件监听器）
     *
     * @param listener 要移除的 SteppedListener
     */
    public synchronized void removeSteppedListener(SteppedListener listener) {
        // Removing a listener that was never added, or removing before any listener exists, does
        // nothing.
        if (steppedListeners != null) {
            if (steppedListeners.contains(listener)) {
                steppedListeners.remove(listener);
            }
        }
    }

    /**
     * 获取瓦片输出缓存时的压缩算法。
     * <p/>
     * 获取瓦片输出缓存图片时的压缩算法。输出图片时可以进行bit压缩输出。
     *
     * @return 压缩算法。
     * @see VectorCacheBuilder#setEncodeType(EncodeType)
     */
    public EncodeType getEncodeType() {
        if (getHandle() == 0) {
            String text = InternalResource.loadString("getEncodeType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(text);
        }

        // setEncodeType encodes with encodeType.value(); the code is decoded here through
        // InternalEnum.parseUGCValue.
        int encodeType = VectorCacheBuilderNative.jni_GetEncodeType(getHandle());
        return (EncodeType) (Object) InternalEnum.parseUGCValue(EncodeType.class, encodeType);
    }

    /**
     * 设置瓦片输出缓存时的压缩算法。
     * <p/>
     * 设置瓦片输出缓存图片时的压缩算法。输出图片时可以进行bit压缩输出。
     * <p/>
     * 默认情况下不进行压缩。
     *
     * @param encodeType 压缩算法
     * @see VectorCacheBuilder#getEncodeType()
     */
    public void setEncodeType(EncodeType encodeType) {
        // Null is checked before the disposed-handle check, so a null argument on a disposed
        // builder reports the null problem first.
        if (encodeType == null) {
            String message = InternalResource.loadString("EncodeType", "CacheBuilder_CompressTypeShouldNotBeNull", "processing_resources");
            throw new java.lang.IllegalStateException(message);
        }
        if (getHandle() == 0) {
            String text = InternalResource.loadString("setEncodeType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(text);
        }
        VectorCacheBuilderNative.jni_SetEncodeType(getHandle(), encodeType.value());
    }

    /**
     * 获取瓦片输出缓存时的压缩类型。
     * <p/>
     * 在工作于服务端时，可设置纹理压缩方式，缺省为None。
     *
     * @return 压缩类型
     * @see VectorCacheBuilder#setCompressedTextureType(CompressedTextureType)
     */
    public CompressedTextureType getCompressedTextureType() {
        if (getHandle() == 0) {
            String text = InternalResource.loadString("getCompressedTextureType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(text);
        }

        int compressedType = VectorCacheBuilderNative.jni_GetCompressedTextureType(getHandle());
        return (CompressedTextureType) (Object) InternalEnum.parseUGCValue(CompressedTextureType.class, compressedType);
    }

    /**
     * 设置瓦片输出缓存时的压缩类型。
     * <p/>
     * 在工作于服务端时，可设置纹理压缩方式，缺省为None。
     * <p/>
     * 默认情况下不进行压缩。
     *
     * @param compressType 压缩类型
     * @see VectorCacheBuilder#getCompressedTextureType()
     */
    public void setCompressedTextureType(CompressedTextureType compressType) {
        // Null is rejected first, as in setEncodeType. The enum's value() code is what gets sent
        // to native code.
        if (compressType == null) {
            String message = InternalResource.loadString("CompressedTextureType", "CacheBuilder_CompressTypeShouldNotBeNull", "processing_resources");
            throw new java.lang.IllegalStateException(message);
        }
        if (getHandle() == 0) {
            String text = InternalResource.loadString("setCompressedTextureType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(text);
        }
        VectorCacheBuilderNative.jni_SetCompressedTextureType(getHandle(), compressType.value());
    }

    /**
     * 获取瓦片的组织方式。
     *
     * @return 瓦片的组织方式。
     * @see VectorCacheBuilder#setVectorCacheTileType(VectorCacheTileType)
     */
    public VectorCacheTileType getVectorCacheTileType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getVectorCacheTileType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // The integer tile-type code from native code is decoded through
        // InternalEnum.parseUGCValue.
        int tileType = VectorCacheBuilderNative.jni_GetVectorCacheTileType(getHandle());
        return (VectorCacheTileType) InternalEnum.parseUGCValue(VectorCacheTileType.class, tileType);
    }

    /**
     * <p>
     * 设置瓦片的组织方式。
     * </p>
     *
     * @param value 瓦片的组织方式。
     * @see VectorCacheBuilder#getVectorCacheTileType()
     */
    public void setVectorCacheTileType(VectorCacheTileType value) {
        // Null is rejected before the disposed-handle check, and the compress-type message key is
        // reused for the error.
        if (value == null) {
            String message = InternalResource.loadString("VectorCacheTileType", "CacheBuilder_CompressTypeShouldNotBeNull", "processing_resources");
            throw new java.lang.IllegalStateException(message);
        }
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setVectorCacheTileType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        VectorCacheBuilderNative.jni_SetVectorCacheTileType(getHandle(), value.value());
    }

    /**
     * <p>
     * 设置输出比例尺。
     * </p>
     * <p>
     * 最终输出比例尺是基础比例尺与输出比例尺的乘积。
     * </p>
     * <p>
     * 输出比例尺需大于0且小于1。
     * </p>
     *
     * @param value 输出比例尺
     */
    public void setOutputScale(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setScale(double)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Rejects values within the zero precision of 0 or of 1, giving the open interval
        // described above. For example, 0.5 passes, while 0 and 1 both fail whenever the precision
        // is positive.
        if (value < Environment.getMaxEqualZeroPrecision() || value > (1 - Environment.getMaxEqualZeroPrecision())) {
            String message = InternalResource.loadString("setScale(double)", "ScaleRangeInvalid", "processing_resources");
            throw new IllegalStateException(message);
        }
        VectorCacheBuilderNative.jni_SetScale(getHandle(), value);
    }

    /**
     * <p>
     * 获取输出比例尺。
     * </p>
     * <p>
     * 最终输出比例尺是基础比例尺与输出比例尺的乘积。
     * </p>
     *
     * @return 输出比例尺
     */
    public double getOutputScale() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getScale(double)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return VectorCacheBuilderNative.jni_GetScale(getHandle());
    }

    /**
     * <p>
     * 获取矢量的切分方式。
     * </p>
     *
     * @return 矢量的切分方式。
     */
    public PrjCoordSysType getDynamicPrjCoordSysType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDynamicPrjCoordSysType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Native split code 0 maps to longitude/latitude; every other code maps to PCS_NON_EARTH.
        int vectorSplitType = VectorCacheBuilderNative.jni_GetVectorSplitType(getHandle());
        PrjCoordSysType type;
        if (vectorSplitType == 0) {
            type = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
        } else {
            type = PrjCoordSysType.PCS_NON_EARTH;
        }

        return type;
    }

    /**
     * <p>
     * 设置矢量的切分方式。
     * </p>
     *
     * @param value 矢量的切分方式。
     */
    public void setDynamicPrjCoordSysType(PrjCoordSysType value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDynamicPrjCoordSysType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // 切分方式须与数据来源的投影类型一致（经纬度与平面不能互换）
        if ((this.dataset != null
                || this.recordset != null)) {
            // The dataset takes precedence when it is set; otherwise the recordset's parent
            // dataset supplies the projection type. With no Java-side source, the whole check is
            // skipped.
            PrjCoordSysType prjCoordSysType;
            if (this.dataset != null) {
                prjCoordSysType = this.dataset.getPrjCoordSys().getType();
            } else {
                prjCoordSysType = this.recordset.getDataset().getPrjCoordSys().getType();
            }
            // Only the two opposing pairs fail. Any other projection type on the source, or any
            // other requested value, passes.
            if (prjCoordSysType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE
                    && value == PrjCoordSysType.PCS_NON_EARTH) {
                String message = InternalResource.loadString("setDynamicPrjCoordSysType()", "Global_ArgumentTypeInvalid", "processing_resources");
                throw new IllegalStateException(message);
            } else if (prjCoordSysType == PrjCoordSysType.PCS_NON_EARTH
                    && value == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
                String message = InternalResource.loadString("setDynamicPrjCoordSysType()", "Global_ArgumentTypeInvalid", "processing_resources");
                throw new IllegalStateException(message);
            }
        }
        // Any value other than PCS_EARTH_LONGITUDE_LATITUDE, including null, becomes code 1. This
        // matches the decoding in getDynamicPrjCoordSysType.
        int vectorSplitType = 0;
        if (value == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
            vectorSplitType = 0;
        } else {
            vectorSplitType = 1;
        }

        VectorCacheBuilderNative.jni_SetVectorSplitType(getHandle(), vectorSplitType);
    }

    /**
     * 判断指定的瓦片是否已存在于配置文件中。
     * <p/>
     * 可以使用{@link #getTiles(Rectangle2D, double, VectorCacheTileType)}来获取相应范围内的瓦片。
     *
     * @param scale          瓦片的比例尺
     * @param level          瓦片的行号
     * @param outputScaleNum 瓦片的列号
     * @return 是否已存在缓存
     */
    public Boolean isTileExistsInConfigFile(double scale, int level, int outputScaleNum) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("IsTileExistsInConfigFile(double, row, col)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // The native result is returned boxed as a Boolean.
        return VectorCacheBuilderNative.jni_IsTileExistsInConfigFile(getHandle(), scale, level, outputScaleNum);
    }

    /**
     * 将新的瓦片信息添加到配置文件
     * <p/>
     * 此配置文件为构建矢量瓦片时用到的配置文件<code>toConfigFile(String)</code>
     *
     * @param scale          瓦片的比例尺
     * @param level          瓦片的行号
     * @param outputScaleNum 瓦片的列号
     * @return 是否添加成功
     */
    public Boolean addTileInfoToConfigFile(double scale, int level, int outputScaleNum) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("addTileInfoToConfigFile(double, row, col)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // The tile entry is added through the native builder, and the native result is returned
        // boxed.
        return VectorCacheBuilderNative.jni_AddTileInfoToConfigFile(getHandle(), scale, level, outputScaleNum);
    }

    /**
     * 获取矢量数据集瓦片缓存瓦片的范围。
     * <p/>
     * 通过瓦片的范围、比例尺以及瓦片的存储类型来获取所有的瓦片。
     *
     * @param tileBounds 瓦片的地理范围
     * @param scale      比例尺
     * @param tileType   瓦片类型
     * @return 瓦片集合
     */
    public Tile[] getTiles(Rectangle2D tileBounds, double scale, VectorCacheTileType tileType) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTiles(tileBounds, scale, eTileType)", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        Tile[] tiles = null;
        // Coordinates are sent as left, top, right, bottom, unlike the setBounds array. A null
        // rectangle or tile type throws NullPointerException here.
        long tilesHandle = VectorCacheBuilderNative.jni_GetTiles(getHandle(), tileBounds.getLeft(), tileBounds.getTop(), tileBounds.getRight(), tileBounds.getBottom(), scale, tileType.value());

        // Wraps the returned native collection and copies each element into a plain array sized
        // from its count.
        Tiles Tiles = new Tiles(tilesHandle);
        tiles = new Tile[Tiles.getCount()];
        for (int i = 0; i < Tiles.getCount(); i++) {
            tiles[i] = Tiles.get(i);
        }

        return tiles;
    }
}
