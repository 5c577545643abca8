/*
 * Drives a native vector cache builder through a handle, while the Java object keeps the source
 * dataset or recordset, a password, a flag for config-file sources and a list of progress
 * listeners. Every public method except dispose and the listener methods first checks that the
 * handle is non-zero and otherwise throws IllegalStateException. Most settings pass straight to
 * native code, and enums cross as integer codes. The build methods pass selfEventHandle to native
 * code, which is how progress reaches steppedCallBack; that method wraps each report in a
 * SteppedEvent, sends it to the listeners and writes their cancel choice back. dispose deletes the
 * native builder before it releases the event handle.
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
import java.util.ArrayList;
import java.util.Vector;

public class VectorCacheBuilder extends InternalHandleDisposable {
    /**
     * The public constructors and the two setters leave at most one of recordset and dataset
     * non-null, because each setter clears the other field. Both are only Java-side mirrors of the
     * source handed to native code.
     */
    private Recordset recordset;
    private DatasetVector dataset;
    /**
     * Native handle built from this instance and passed to every build call so progress can reach
     * steppedCallBack; it is reset to zero once released.
     */
    private long selfEventHandle;
    /**
     * Raw Vector that is created lazily on the first addSteppedListener; add and remove are
     * synchronized and never store the same listener twice.
     */
    private Vector steppedListeners;
    /**
     * Held only on the Java side and handed to native code when build or buildWithoutConfigFile
     * runs.
     */
    private String password;
    /**
     * Becomes true only after a successful fromConfigFile and is never reset; it lets
     * buildWithoutConfigFile run with no Java-side source.
     */
    private boolean sourceFromConfigFile;

    private ArrayList<DatasetSetting> datasetSettings;
    
    /**
     * Static, so one value is shared by every builder; steppedCallBack sets it to "build" before
     * each event.
     */
    private static String operationName;

    @Deprecated
    private VectorCacheBuilder(Recordset recordset, DatasetVector dataset, String outputFolder, String name) {
        long recordsetHandle = 0;
        long datasetHandle = 0;

        if (recordset != null) {
            recordsetHandle = InternalHandle.getHandle(recordset);

            if (recordsetHandle == 0) {
                String message = InternalResource.loadString("recordset", "Handle_ObjectHasBeenDisposed",
                        "processing_resources");
                throw new IllegalStateException(message);
            }
        }

        if (dataset != null) {
            datasetHandle = InternalHandle.getHandle(dataset);

            if (datasetHandle == 0) {
                String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed",
                        "processing_resources");
                throw new IllegalStateException(message);
            }
        }

        File outFolder = new File(outputFolder);
        if (!outFolder.exists()) {
            String message = InternalResource.loadString("outputFolder",
                    "CacheBuilderSCI3D_OutputFolderNotExists", "processing_resources");
            message = message + " " + outputFolder;
            throw new IllegalStateException(message);
        }

        if (name == null || name.length() == 0) {
            String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty",
                    "processing_resources");
            throw new IllegalArgumentException(message);
        }

        // A zero handle tells native code that the source is absent, so both handles can be zero,
        // as the dataset constructor allows.
        long handle = VectorCacheBuilderNative.jni_New(recordsetHandle, datasetHandle, outputFolder, name);
        setHandle(handle, true);
        // Created after setHandle so the builder already has its native object when the event
        // handle is bound to it.
        selfEventHandle = VectorCacheBuilderNative.jni_NewSelfEventHandle(this);
        this.dataset = dataset;
        this.recordset = recordset;
    }

    public VectorCacheBuilder() {
        // No source, folder or name is given here; they must come from the setters or
        // fromConfigFile, and buildWithoutConfigFile refuses to run until one of those supplies a
        // source.
        long handle = VectorCacheBuilderNative.jni_New();
        setHandle(handle, true);
        selfEventHandle = VectorCacheBuilderNative.jni_NewSelfEventHandle(this);
    }

    public VectorCacheBuilder(Recordset recordset, String outputFolder) {
        // The cache name defaults to the recordset's dataset name. Because it is read before
        // delegation, a null recordset throws NullPointerException instead of the disposed-handle
        // message.
        this(recordset, null, outputFolder, recordset.getDataset().getName());
        InternalHandleDisposable.makeSureNativeObjectLive(recordset);
    }

    public VectorCacheBuilder(Recordset recordset, String outputFolder, String cacheName) {
        this(recordset, null, outputFolder, cacheName);
        InternalHandleDisposable.makeSureNativeObjectLive(recordset);
    }

    public VectorCacheBuilder(DatasetVector dataset, String outputFolder, String cacheName) {
        // A null dataset reaches the private constructor with both sources null, which it accepts.
        this(null, dataset, outputFolder, cacheName);
    }

    public Recordset getRecordset() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getRecordset()", "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Returns the Java-side reference without asking native code; it is null after setDataset.
        return recordset;
    }

    @Deprecated
    public void setRecordset(Recordset value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setRecordset(Recordset value)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Stays zero when value is null, so passing null clears the native source.
        long handle = 0;
        if (value != null) {
            handle = InternalHandle.getHandle(value);
            if (handle == 0) {
                String message = InternalResource.loadString("value",
                        "Handle_ObjectHasBeenDisposed", "processing_resources");
                throw new IllegalStateException(message);
            }
        }

        recordset = value;
        VectorCacheBuilderNative.jni_setRecordset(getHandle(), handle);
        // Clears the other source so the Java view matches the single source native code now
        // holds.
        dataset = null;
        InternalHandleDisposable.makeSureNativeObjectLive(value);
    }

    public DatasetVector getDataset() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDataset()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return dataset;
    }

    @Deprecated
    public void setDataset(DatasetVector value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDataset(DatasetVector value)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        long handle = 0;
        if (value != null) {
            handle = InternalHandle.getHandle(value);

            if (handle == 0) {
                String message = InternalResource.loadString("value",
                        "Handle_ObjectHasBeenDisposed", "processing_resources");
                throw new IllegalStateException(message);
            }
        }

        dataset = value;
        VectorCacheBuilderNative.jni_setDataset(getHandle(), handle);
        recordset = null;
    }

    @Deprecated
    public String[] getFieldNames() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getFieldNames()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        String allString = VectorCacheBuilderNative.jni_GetFieldNames(getHandle());
        // Native code returns all names as one semicolon-separated string, which is split here;
        // setFieldNames joins them the same way.
        return InternalProcessingToolkit.splitString(allString, ";");
    }

    @Deprecated
    public void setFieldNames(String[] value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setFieldNames(String[] value)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        String allString = "";
        if (value != null) {
            allString = InternalProcessingToolkit.joinString(value, ";");
            VectorCacheBuilderNative.jni_SetFieldNames(getHandle(), allString);
        } else {
            // Null goes to native code as null, not as an empty joined string.
            VectorCacheBuilderNative.jni_SetFieldNames(getHandle(), null);
        }
    }

    public Rectangle2D getBounds() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }

        Rectangle2D rect = new Rectangle2D();
        double[] values = new double[4];
        // Native code fills the array in the same left, bottom, right, top order that setBounds
        // writes, and the four values go to the Rectangle2D constructor in that order.
        VectorCacheBuilderNative.jni_GetBounds(getHandle(), values);
        rect = new Rectangle2D(values[0], values[1], values[2], values[3]);
        return rect;
    }

    public void setBounds(Rectangle2D value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setBoudns(Rectangle2D value)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "processing_resources");
            throw new IllegalArgumentException(message);
        }

        // The order is left, bottom, right, top, which getBounds reads back; getTiles uses a
        // different order for its native call.
        double[] values = new double[4];
        values[0] = value.getLeft();
        values[1] = value.getBottom();
        values[2] = value.getRight();
        values[3] = value.getTop();
        VectorCacheBuilderNative.jni_SetBounds(getHandle(), values);
    }

    public String getCacheName() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCacheName()", "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return VectorCacheBuilderNative.jni_GetCacheName(getHandle());
    }

    public void setCacheName(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setCacheName(String value)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Trims before the check, so a blank name such as " " is rejected here although the
        // constructors accept it.
        if (value == null || value.trim().length() == 0) {
            String message = InternalResource.loadString("setCacheName()", "Global_StringIsNullOrEmpty",
                    "processing_resources");
            throw new IllegalArgumentException(message);
        }

        VectorCacheBuilderNative.jni_SetCacheName(getHandle(), value);
    }

    public String getOutputFolder() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOutputFolder()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return VectorCacheBuilderNative.jni_GetOutputFolder(getHandle());
    }

    public void setOutputFolder(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setOutputFolder(String value)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Unlike the constructors, this does not check that the folder exists.
        VectorCacheBuilderNative.jni_SetOutputFolder(getHandle(), value);
    }

    public StorageType getStorageType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getStorageType()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        int value = VectorCacheBuilderNative.jni_GetStorageType(getHandle());
        // Native code stores the type as an integer code, and parseUGCValue maps it back to the
        // enum constant.
        return (StorageType)InternalProcessingEnum.parseUGCValue(StorageType.class, value);
    }

    @Deprecated
    public void setStorageType(StorageType value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setStorageType(StorageType value)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        VectorCacheBuilderNative.jni_SetStorageType(getHandle(), InternalProcessingEnum.getUGCValue(value));
    }

    @Deprecated
    public int getLevel() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getLevel()", "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return VectorCacheBuilderNative.jni_GetLevel(getHandle());
    }

    @Deprecated
    public void setLevel(int value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setLevel(int value)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        VectorCacheBuilderNative.jni_SetLevel(getHandle(), value);
    }

    @Deprecated
    public int getUpdateSize() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getUpdateSize()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        return VectorCacheBuilderNative.jni_GetUpdateSize(getHandle());
    }

    @Deprecated
    public void setUpdateSize(int value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setUpdateSize(int value)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        VectorCacheBuilderNative.jni_SetUpdateSize(getHandle(), value);
    }
    
    public String getPassword() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPassword()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return password;
    }

    public void setPassword(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setPassword(int value)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Only stored; it takes effect on the next build call.
        password = value;
    }
    
    public boolean build() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("build(String password)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        boolean success = false;
        // A null, empty or whitespace-only password, for example " ", takes the plain path; any
        // other value goes to the password variant. Both calls get selfEventHandle so progress can
        // reach steppedCallBack, and the method returns native code's success flag.
        if (password == null || password.trim().length() == 0) {
            success = VectorCacheBuilderNative.jni_Build(getHandle(), selfEventHandle);
        } else {
            success = VectorCacheBuilderNative.jni_BuildWithPassword(getHandle(), selfEventHandle, password);
            getHandle();
        }

        return success;
    }

    @Deprecated
    public boolean buildWithoutConfigFile() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("build(String password)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Requires a Java-side source or one loaded through fromConfigFile.
        if (dataset == null && recordset == null && !sourceFromConfigFile) {
            String message = InternalResource.loadString("build()", "Global_ArgumentNull",
                    "processing_resources");
            throw new IllegalStateException(message);
        }

        // The password is passed even when it is null or blank; this method has no separate plain
        // path.
        boolean success = VectorCacheBuilderNative.jni_BuildWithoutConfigFile(getHandle(), selfEventHandle, password);

        getHandle();

        return success;
    }

    @Deprecated
    public boolean buildTexture(String texPath, int level) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("buildTexture(String texPath, int level)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Unlike buildWithoutConfigFile, a source loaded only through fromConfigFile does not
        // satisfy this check.
        if (dataset == null && recordset == null) {
            String message = InternalResource.loadString("buildTexture(String texPath, int level)",
                    "Global_ArgumentNull", "processing_resources");
            throw new IllegalStateException(message);
        }

        return VectorCacheBuilderNative.jni_BuildTexture(getHandle(), texPath, level);
    }

    @Deprecated
    public String[] computeFileName() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("computeFileName()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Native code returns the file names joined by semicolons, and they are split into an
        // array here.
        String allString = VectorCacheBuilderNative.jni_ComputeFileName(getHandle());
        return InternalProcessingToolkit.splitString(allString, ";");
    }

    @Deprecated
    public boolean computeLevel() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("computeLevel()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return VectorCacheBuilderNative.jni_ComputeLevel(getHandle());
    }

    @Deprecated
    public boolean toConfigFile(String path) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("toFile(String path)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Returns native code's success flag; the Java-side fields are not written to the file
        // here.
        return VectorCacheBuilderNative.jni_ToFile(getHandle(), path);
    }

    @Deprecated
    public boolean fromConfigFile(String path) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("fromFile(String path)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // The flag is set only on success, so a failed load leaves the earlier value in place.
        boolean result = VectorCacheBuilderNative.jni_FromFile(getHandle(), path);
        if (result) {
            sourceFromConfigFile = true;
        }
        return result;
    }

    public void dispose() {
        // The undisposable check runs first, so such an object throws even when already disposed.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "processing_resources");
            throw new UnsupportedOperationException(message);
        }

        // When the handle is already zero a second call does nothing. The native builder is
        // deleted before clearHandle, so from then on every guarded method throws
        // IllegalStateException, and the event handle is released last.
        if (getHandle() != 0) {
            VectorCacheBuilderNative.jni_Delete(getHandle());
            clearHandle();
            releaseSelfEventHandle();
        }
    }

    private void releaseSelfEventHandle() {
        // The zero guard makes the release idempotent and keeps a deleted handle from being passed
        // to native code twice.
        if (selfEventHandle != 0) {
            VectorCacheBuilderNative.jni_DeleteSelfEventHandle(selfEventHandle);
            selfEventHandle = 0;
        }
    }

    /**
     * Static and package-private, so it receives its builder as an argument. A null builder is
     * ignored and the cancel flag is left as it was.
     */
    static void steppedCallBack(VectorCacheBuilder cacheBuilder, int percent, long remainTime, String caption,
            String message, long cancel) {
        if (cacheBuilder != null) {
            operationName = "build";
            // Reads the current cancel value from the native flag so listeners see it and can
            // change it.
            boolean stop = InternalToolkitProcessing.getHandleBooleanValue(cancel);
            SteppedEvent stepped = new SteppedEvent(cacheBuilder, percent, remainTime, caption, message, operationName,
                    stop);
            // If a listener throws, the exception leaves this method before the cancel flag is
            // written back.
            cacheBuilder.fireStepped(stepped);
            // 根据监听的处理结果，设置是否继续运行下去的标识值
            InternalToolkitProcessing.setHandleBooleanValue(cancel, stepped.getCancel());
        }
    }

    /**
     * 该方法触发 Stepped 事件，将进度信息通知给所有监听器。
     * 该方法是一个保护类型的方法,在类外部无法调用只能通过该类或者该类的子类内部调用,或在同一包中的类中可以调用。
     */
    protected void fireStepped(SteppedEvent event) {
        // Copies the listener list without holding the lock used by add and remove; the size is
        // taken once.
        if (steppedListeners != null) {
            // Because a snapshot is iterated, a listener added or removed during dispatch does not
            // affect the current event.
            Vector targets = (Vector) steppedListeners.clone();

            int size = targets.size();
            for (int i = 0; i < size; i++) {
                SteppedListener target = (SteppedListener)targets.elementAt(i);
                // Listeners run in registration order on the calling thread; an exception stops
                // the remaining listeners.
                target.stepped(event);
            }
        }
    }

    /**
     * 该方法是添加用来响应 VectorCacheBuilder 类对象进行处理时产生的 Stepped 事件的处理方法。
     */
    public synchronized void addSteppedListener(SteppedListener listener) {
        if (steppedListeners == null) {
            // Created on first use, so fireStepped must handle a null list.
            steppedListeners = new Vector();
        }

        // contains uses equals, so adding an equal listener twice keeps one entry and it is
        // notified once per event.
        if (steppedListeners.contains(listener) == false) {
            steppedListeners.add(listener);
        }
    }

    /**
     * 该方法用来删除 Stepped 事件的监听器。
     */
    public synchronized void removeSteppedListener(SteppedListener listener) {
        // Removing a listener that was never added, or removing before any add, does nothing.
        if (steppedListeners != null && steppedListeners.contains(listener) == true) {
            steppedListeners.remove(listener);
        }
    }

    /**
     * 读取创建 Cache 时所指定的压缩类型。
     */
    public EncodeType getEncodeType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getEncodeType()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        int value = VectorCacheBuilderNative.jni_GetEncodeType(getHandle());
        // parseUGCValue turns the native integer code back into an enum, and the double cast
        // reaches EncodeType through Object.
        return (EncodeType) (Object) InternalEnum.parseUGCValue(EncodeType.class, value);
    }

    /**
     * 设置创建 Cache 时所使用的压缩类型。
     */
    @Deprecated
    public void setEncodeType(EncodeType encodeType) {
        // The null check runs before the disposed check, so a null argument on a disposed builder
        // reports the null-argument message.
        if (encodeType == null) {
            String message = InternalResource.loadString("EncodeType", "CacheBuilder_CompressTypeShouldNotBeNull",
                    "processing_resources");
            throw new IllegalStateException(message);
        } else if (getHandle() == 0) {
            String message = InternalResource.loadString("setEncodeType()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        VectorCacheBuilderNative.jni_SetEncodeType(getHandle(), encodeType.value());
    }

    /**
     * 读取创建缓存数据时纹理的压缩类型
     */
    public CompressedTextureType getCompressedTextureType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCompressedTextureType()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        int value = VectorCacheBuilderNative.jni_GetCompressedTextureType(getHandle());
        // The native integer code is mapped back to the enum in the same way as getEncodeType.
        return (CompressedTextureType) (Object) InternalEnum.parseUGCValue(CompressedTextureType.class, value);
    }

    /**
     * 设置创建缓存数据时纹理的压缩类型
     */
    @Deprecated
    public void setCompressedTextureType(CompressedTextureType value) {
        if (value == null) {
            String message = InternalResource.loadString("CompressedTextureType",
                    "CacheBuilder_CompressTypeShouldNotBeNull",
                    "processing_resources");
            throw new IllegalStateException(message);
        } else if (getHandle() == 0) {
            String message = InternalResource.loadString("setCompressedTextureType()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        VectorCacheBuilderNative.jni_SetCompressedTextureType(getHandle(), value.value());
    }

    /**
     * 获取输出的瓦片数据类型
     */
    @Deprecated
    public VectorCacheTileType getVectorCacheTileType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getVectorCacheTileType()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        int value = VectorCacheBuilderNative.jni_GetVectorCacheTileType(getHandle());
        // Maps the native tile-type code back to its enum constant.
        return (VectorCacheTileType) InternalEnum.parseUGCValue(VectorCacheTileType.class, value);
    }


    /**
     * 设置输出的瓦片数据类型
     */
    @Deprecated
    public void setVectorCacheTileType(VectorCacheTileType eTileType) {
        // Uses the same null-argument message key as the compression setters, and throws
        // IllegalStateException rather than IllegalArgumentException.
        if (eTileType == null) {
            String message = InternalResource.loadString("VectorCacheTileType",
                    "CacheBuilder_CompressTypeShouldNotBeNull",
                    "processing_resources");
            throw new IllegalStateException(message);
        } else if (getHandle() == 0) {
            String message = InternalResource.loadString("setVectorCacheTileType()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        VectorCacheBuilderNative.jni_SetVectorCacheTileType(getHandle(), eTileType.value());
    }

    @Deprecated
    public void setOutputScale(double scale) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setScale(double)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Accepts scale only in the closed range from p to 1 - p, where p is
        // Environment.getMaxEqualZeroPrecision(); out-of-range values raise IllegalStateException.
        if (scale < Environment.getMaxEqualZeroPrecision() || scale > (1 - Environment.getMaxEqualZeroPrecision())) {
            String message = InternalResource.loadString("setScale(double)", "ScaleRangeInvalid",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        VectorCacheBuilderNative.jni_SetScale(getHandle(), scale);
    }

    /**
     * 获取输出的比例尺
     */
    public double getOutputScale() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getScale(double)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Returns the value stored by setOutputScale or loaded with a config file, read through
        // the native scale accessor.
        return VectorCacheBuilderNative.jni_GetScale(getHandle());
    }

    /**
     * 获取动态数据的投影类型
     */
    public PrjCoordSysType getDynamicPrjCoordSysType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDynamicPrjCoordSysType()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Native code keeps a split-type integer: 0 maps to PCS_EARTH_LONGITUDE_LATITUDE and any
        // other value maps to PCS_NON_EARTH.
        int value = VectorCacheBuilderNative.jni_GetVectorSplitType(getHandle());
        PrjCoordSysType prjType = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
        if (value == 0) {
            prjType = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
        } else {
            prjType = PrjCoordSysType.PCS_NON_EARTH;
        }

        return prjType;
    }

    /**
     * 设置动态数据的投影类型
     */
    public void setDynamicPrjCoordSysType(PrjCoordSysType prjType) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDynamicPrjCoordSysType()",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // The check applies only when a Java-side source is set, and the dataset wins over the
        // recordset's dataset. Only the two crossed pairs are rejected, for example a
        // longitude/latitude source with PCS_NON_EARTH; any other source type passes.
        if (dataset != null || recordset != null) {
            PrjCoordSysType datasetType = null;
            if (dataset != null) {
                datasetType = dataset.getPrjCoordSys().getType();
            } else {
                datasetType = recordset.getDataset().getPrjCoordSys().getType();
            }

            if (datasetType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE && prjType == PrjCoordSysType.PCS_NON_EARTH) {
                String message = InternalResource.loadString("setDynamicPrjCoordSysType()",
                        "Global_ArgumentTypeInvalid", "processing_resources");
                throw new IllegalStateException(message);
            } else if (datasetType == PrjCoordSysType.PCS_NON_EARTH && prjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
                String message = InternalResource.loadString("setDynamicPrjCoordSysType()",
                        "Global_ArgumentTypeInvalid", "processing_resources");
                throw new IllegalStateException(message);
            }
        }
        // Only PCS_EARTH_LONGITUDE_LATITUDE becomes 0; every other type, null included, becomes 1
        // and reads back as PCS_NON_EARTH.
        int value = 1;
        if (prjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
            value = 0;
        } else {
            value = 1;
        }
        VectorCacheBuilderNative.jni_SetVectorSplitType(getHandle(), value);
    }

    /**
     * 判断配置文件中指定比例下指定行列号的瓦片是否存在
     */
    @Deprecated
    public Boolean isTileExistsInConfigFile(double scale, int row, int col) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("IsTileExistsInConfigFile(double, row, col)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Returns native code's answer boxed as a Boolean.
        return VectorCacheBuilderNative.jni_IsTileExistsInConfigFile(getHandle(), scale, row, col);
    }

    /**
     * 向配置文件添加瓦片信息
     */
    @Deprecated
    public Boolean addTileInfoToConfigFile(double scale, int row, int col) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("addTileInfoToConfigFile(double, row, col)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Returns native code's result boxed as a Boolean; the config file is changed through the
        // native builder.
        return VectorCacheBuilderNative.jni_AddTileInfoToConfigFile(getHandle(), scale, row, col);
    }
    
    /**
     * 计算出特定范围内，特定比例尺下的瓦片信息。
     */
    @Deprecated
    public Tile[] getTiles(Rectangle2D tileBounds, double scale, VectorCacheTileType eTileType) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTiles(tileBounds, scale, eTileType)",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Bounds are passed as left, top, right, bottom, unlike setBounds. A null tileBounds or
        // eTileType throws NullPointerException.
        long handles = VectorCacheBuilderNative.jni_GetTiles(getHandle(), tileBounds.getLeft(), tileBounds.getTop(),
                tileBounds.getRight(), tileBounds.getBottom(), scale, eTileType.value());
        // Tiles wraps the native handle returned above, and its entries are copied into a plain
        // array sized by getCount.
        Tiles vectorarr = new Tiles(handles);
        Tile[] tiles = new Tile[vectorarr.getCount()];
        for (int i = 0; i < vectorarr.getCount(); i++) {
            tiles[i] = vectorarr.get(i);
        }
        return tiles;
    }

    /**
     * 获取设置的瓦片的宽度
     */
    public double getTileWidth() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTileWidth",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Returns the value from setTileWidth or from a loaded config, read from the native
        // builder.
        return VectorCacheBuilderNative.jni_GetTileWidth(getHandle());
    }

    /**
     * 设置瓦片的宽度
     */
    public void setTileWidth(double tileWidthValue) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setTileWidth",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // The width is passed to native code without a range check.
        VectorCacheBuilderNative.jni_SetTileWidth(getHandle(),tileWidthValue);
    }

    /**
     * 获取配置流
     */
    @Deprecated
    public ArrayList<byte[]> getConfigStream(ConfigType configType){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getConfigStream",
                    "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // CONFIG_AND_INDEX_FILE becomes two native reads, and the list holds the config buffer at
        // index 0 and the index buffer at index 1. Any other type gives a one-element list, and a
        // null configType throws NullPointerException in that branch.
        if (configType == ConfigType.CONFIG_AND_INDEX_FILE){
            ArrayList<byte[]>  configList = new ArrayList<byte[]>();
            byte[] configBuffer = VectorCacheBuilderNative.jni_GetConfigStream(getHandle(),ConfigType.CONFIGUE_FILE.value());
            byte[] indexBuffer = VectorCacheBuilderNative.jni_GetConfigStream(getHandle(),ConfigType.INDEX_DATA_FILE.value());
            configList.add(configBuffer);
            configList.add(indexBuffer);
            return configList;
        }else{
            ArrayList<byte[]>  configList = new ArrayList<byte[]>();
            configList.add(VectorCacheBuilderNative.jni_GetConfigStream(getHandle(),configType.value()));
            return configList;
        }
    }
    
}
