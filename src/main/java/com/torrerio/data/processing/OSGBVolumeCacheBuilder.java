/*
 * Wraps a native volume-cache builder behind a long handle to turn a DatasetVolume into OSGB
 * output. Most settings go straight to the native object. The dataset is kept in Java and pushed
 * across by applyDataset only when build, buildWithTextureRemapping or buildWithoutConfigFile
 * runs, and after that the output path must already exist on disk. Progress comes back through the
 * static steppedCallBack, which wraps it in a SteppedEvent, notifies the listeners and hands their
 * cancel flag back to native code. The getters, setters and build methods throw
 * IllegalStateException once dispose has cleared the handle.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.File;
import java.util.Vector;

/**
 * <p>
 * Description OSGB地形数据体切片缓存的生成类。
 * DatasetVolume数据集转换为OSGB格式的三维数据时，可以使用此类设置数据集、生成切片。
 * </p>
 */
public class OSGBVolumeCacheBuilder extends InternalHandleDisposable {
    // 数据集信息
    private Dataset dataset;

    // 进度事件循环
    private long selfEventHandle;

    // 为了保证在stepped事件返回的e中得到正常的属性信息，把eventSourceName设为一个全局变量供steppedCallBack方法使用
    private static String eventSourceName;

    // 进度事件监听回调
    private static transient Vector steppedListeners;

    /**
     * Description 构造函数
     * <p>
     * method OSGBVolumeCacheBuilder()
     * </p>
     */
    public OSGBVolumeCacheBuilder() {
        this.setHandle(OSGBVolumeCacheBuilderNative.jni_New(), true);
        // The event handle lets build() raise progress events to the stepped listeners.
        selfEventHandle = OSGBVolumeCacheBuilderNative.jni_NewSelfEventHandle(this);
    }

    /**
     * Description 构造函数
     * <p>
     * method OSGBVolumeCacheBuilder()
     * </p>
     *
     * @param sourceDatasetVolume
     *          源数据，待切图的体数据。
     * @param osgbFile
     *          OSGB文件路径
     */
    public OSGBVolumeCacheBuilder(DatasetVolume sourceDatasetVolume, String osgbFile) {
        // The progress event handle is created here too, so stepped listeners on an instance built
        // this way receive callbacks from build().
        this.setHandle(OSGBVolumeCacheBuilderNative.jni_New(), true);
        selfEventHandle = OSGBVolumeCacheBuilderNative.jni_NewSelfEventHandle(this);
        // Only the Java reference is stored; the dataset reaches the native builder in
        // applyDataset at build time.
        this.dataset = sourceDatasetVolume;
        // The path is handed to native code now but checked for existence only when a build runs,
        // so it may name a folder that is created later.
        this.setOSGBFile(osgbFile);
    }

    /**
     * Checks the path as read back from the native builder; File.exists accepts a file or a
     * directory, so any existing path passes.
     */
    private void validateOSGBFile() {
        File directory = new File(this.getOSGBFile());
        if (!directory.exists()) {
            throw new IllegalArgumentException(InternalResource.loadString("OSGBVolumeCacheBuilder", "CacheBuilder_DirectoryNotFound",
                    "processing_resources"));
        }
    }

    /**
     * Runs at the start of each build, so a dataset set through setDatasetVolume after
     * construction is picked up; a null dataset and one whose handle is 0 both end in the same
     * IllegalStateException.
     */
    private void applyDataset() {
        if (this.dataset == null) {
            throw new IllegalStateException(InternalResource.loadString("OSGBVolumeCacheBuilder", "CacheBuilder_InvalidDataset",
                    "processing_resources"));
        }

        long handle = InternalHandle.getHandle(this.dataset);

        if (0 != handle) {
            OSGBVolumeCacheBuilderNative.jni_SetDataset(this.getHandle(), handle);
        } else {
            throw new IllegalStateException(InternalResource.loadString("OSGBVolumeCacheBuilder", "CacheBuilder_InvalidDataset",
                    "processing_resources"));
        }
    }

    /**
     * Description 执行缓存生成过程。
     * <p>
     * method build()
     * </p>
     *
     * @return 缓存生成结果。
     */
    public boolean build() {
        if (0 == this.getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("OSGBVolumeCacheBuilder",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        // The dataset is applied before the path is checked, so a missing dataset is reported even
        // when the output path is also wrong; both checks run before any native build work starts.
        this.applyDataset();

        this.validateOSGBFile();

        // Of the three build forms, only this one passes selfEventHandle to native code.
        return OSGBVolumeCacheBuilderNative.jni_Build(this.getHandle(), this.selfEventHandle);
    }

    /**
     * DatasetVolume
     *
     * @return DatasetVolume。
     */
    public DatasetVolume getDatasetVolume() {
        if (0 == this.getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("OSGBVolumeCacheBuilder",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        DatasetVolume volume = null;

        // Returns null when no dataset is set or its type is not VOLUME, rather than throwing; the
        // cast runs only after the type check.
        if ((null != dataset) && (dataset.getType() == DatasetType.VOLUME)) {
            volume = (DatasetVolume) dataset;
        }

        return volume;
    }

    /**
     * 体数据
     *
     * @param value 体数据
     */
    public void setDatasetVolume(DatasetVolume value) {
        if (0 == this.getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("OSGBVolumeCacheBuilder",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        // Stores the reference only; the native builder sees it at the next build, and null is
        // accepted here but makes that build throw.
        dataset = value;
    }

    /**
     * 返回OSGB输出路径。
     * <p>
     * property OSGBFile: String
     * </p>
     *
     * @return OSGB文件的路径
     */
    public String getOSGBFile() {
        if (0 == this.getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("OSGBVolumeCacheBuilder",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        return OSGBVolumeCacheBuilderNative.jni_GetOSGBFile(this.getHandle());
    }

    /**
     * 设置OSGB输出路径。
     * <p>
     * property OSGBFile: String
     * </p>
     *
     * @param value OSGB文件的路径
     */
    public void setOSGBFile(String value) {
        if (0 == this.getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("OSGBVolumeCacheBuilder",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        OSGBVolumeCacheBuilderNative.jni_SetOSGBFile(this.getHandle(), value);
    }

    /**
     * Description 返回三维体数据命名。
     *
     * @return 三维体数据命名。
     */
    public String getVolName() {
        if (0 == this.getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("OSGBVolumeCacheBuilder",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        return OSGBVolumeCacheBuilderNative.jni_GetVolName(this.getHandle());
    }

    /**
     * 用来创建一个进度事件
     *
     * @param listener SteppedListener
     */
    public synchronized void addSteppedListener(SteppedListener listener) {
        // steppedListeners is a static field, so this list is shared by every
        // OSGBVolumeCacheBuilder, and a listener added on one builder is notified by fireStepped
        // on any of them. The list is created on the first add, and duplicates are skipped, so
        // adding the same listener twice still gives one notification per event.
        if (this.steppedListeners == null) {
            this.steppedListeners = new Vector();
        }
        if (this.steppedListeners.contains(listener) == false) {
            this.steppedListeners.add(listener);
        }
    }

    /**
     * 移除进度事件的监听
     *
     * @param listener SteppedListener
     */
    public synchronized void removeSteppedListener(SteppedListener listener) {
        // Removing a listener that was never added, or before any was added, does nothing.
        if ((this.steppedListeners != null) && (this.steppedListeners.contains(listener))) {
            this.steppedListeners.remove(listener);
        }
    }

    /**
     * 触发进度事件，通知所有监听当前缓存生成进度
     *
     * @param args SteppedEvent
     */
    protected void fireStepped(SteppedEvent args) {
        // Listeners are notified in the order they were added, from a copy, so a listener removed
        // during notification does not shorten the list being walked.
        if (this.steppedListeners != null) {
            Vector listener;
            listener = (Vector) this.steppedListeners.clone();
            int count = listener.size();
            for (int i = 0; i < count; i++) {
                SteppedListener steppedListener = (SteppedListener) listener.elementAt(i);
                steppedListener.stepped(args);
            }
        }
    }

    // ///jni callBack////////////////////////////////////////////
    static void steppedCallBack(OSGBVolumeCacheBuilder builder, int percent, long remainTime, String message, String object, long cancelHandle) {
        // Static, so no instance is needed to reach it; the builder arrives as a parameter, and a
        // null builder makes the call do nothing.
        if (builder != null) {
            // eventSourceName is static and always set to this same literal before the event is
            // built.
            eventSourceName = "OSGBVolumeCacheBuilder";

            // The current cancel state seeds the event, so listeners see it and can change it.
            boolean cancel = InternalToolkitProcessing.getHandleBooleanValue(cancelHandle);

            SteppedEvent steppedEvent = new SteppedEvent(builder, percent, remainTime, message, object, eventSourceName, cancel);

            builder.fireStepped(steppedEvent);
            // Writes the event's cancel value back through the same handle after all listeners
            // have run, so a listener that sets cancel changes the value left there.
            InternalToolkitProcessing.setHandleBooleanValue(cancelHandle, steppedEvent.getCancel());
        }
    }

    /**
     * Description 设置OSGB体数据模型命名。
     * <p>
     * property VolName: String
     * </p>
     *
     * @param value 当前模型命名。
     */
    public void setVolName(String value) {
        if (0 == this.getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("OSGBVolumeCacheBuilder",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        OSGBVolumeCacheBuilderNative.jni_SetVolName(this.getHandle(), value);
    }

    /**
     * Description 进行纹理重映射，执行缓存生成过程。
     * <p>
     * method BuildWithTextureRemapping()
     * </p>
     *
     * @return 缓存生成结果。
     */
    public boolean buildWithTextureRemapping() {
        if (0 == this.getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("OSGBVolumeCacheBuilder",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        this.applyDataset();

        this.validateOSGBFile();

        // Unlike build, this passes only the builder handle and no event handle to native code,
        // after the same dataset and path checks.
        return OSGBVolumeCacheBuilderNative.jni_BuildWithTextureRemapping(this.getHandle());
    }

    /**
     * <p>
     * Description 析构函数，释放 OSGBVolumeCacheBuilder 的一切资源，包括自身，完成对象的析构。
     * </p>
     * <p>
     * method dispose()
     * </p>
     */
    @Override
    public void dispose() {
        // Only a disposable object may be disposed; otherwise UnsupportedOperationException is
        // thrown. A second call finds the handle 0 and does nothing.
        if (this.getIsDisposable()) {
            if (this.getHandle() != 0) {
                // The dataset reference is dropped before the native builder is deleted, and
                // clearHandle afterwards makes every handle check in this class fail from then on.
                this.dataset = null;
                OSGBVolumeCacheBuilderNative.jni_Delete(this.getHandle());
                this.clearHandle();
            }
        } else {
            throw new UnsupportedOperationException(
                    InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources"));
        }
    }

    /**
     * 返回切片过程是否同时构建 LOD 文件。
     * <p>property isLODBuild : bool</p>
     *
     * @return 如果 this.isLODBuild() == true 则表明切片过程同时构建 LOD 文件，否则只进行切片。
     */
    public boolean isLODBuild() {
        // Uses the method name as the resource context key, where the build methods pass the class
        // name.
        if(0 == getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("isLODBuild",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        return OSGBVolumeCacheBuilderNative.jni_IsLODBuild(getHandle());
    }

    /**
     * 设置切片过程是否同时构建 LOD 文件
     * <p>property isLODBuild : bool</p>
     *
     * @param isLODBuild 如果 this.isLODBuild() == true 则表明切片过程同时构建 LOD 文件，否则只进行切片。
     */
    public void setLODBuild(boolean isLODBuild) {
        if(0 == getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("setLODBuild",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        OSGBVolumeCacheBuilderNative.jni_SetLODBuild(getHandle(), isLODBuild);
    }

    /**
     * 获取栅格发布成缓存的插值方法。
     * <p>property InterpolationMethod : RasterizationInterpolationMethod</p>
     * 
     * @return 数据集发布过程中用到的插值方法。在获取数据或者对数据集进行渲染或者符号化时要用到插值运算。
     */
    public RasterizationInterpolationMethod getInterpolationMethod() {
        if (0 == getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("getInterpolationMethod",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        int interpolationMethod = OSGBVolumeCacheBuilderNative.jni_GetInterpolationMethod(getHandle());

        // BILLINEAR is the fallback: 0 maps to PROXIMITY, 1 to BILLINEAR, and any other native
        // code, say 7, also yields BILLINEAR.
        RasterizationInterpolationMethod method = RasterizationInterpolationMethod.BILLINEAR;
        switch (interpolationMethod) {
        case 0:
            method = RasterizationInterpolationMethod.PROXIMITY;
            break;
        case 1:
            method = RasterizationInterpolationMethod.BILLINEAR;
            break;
        default:
            break;
        }

        return method;
    }

    /**
     * 设置栅格发布成缓存的插值方法。
     * <p>property InterpolationMethod : RasterizationInterpolationMethod</p>
     * 
     * @param method 数据集发布过程中用到的插值方法。在获取数据或者对数据集进行渲染或者符号化时要用到插值运算。
     */
    public void setInterpolationMethod(RasterizationInterpolationMethod method) {
        // A null method returns before the handle check, so it is silently ignored even on a
        // disposed builder.
        if(null == method) {
            return;
        }

        if (0 == getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("setInterpolationMethod",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        // The enum's value() code is what native code receives; getInterpolationMethod maps only 0
        // and 1 back to distinct constants.
        OSGBVolumeCacheBuilderNative.jni_SetInterpolationMethod(getHandle(), method.value());
    }

    /**
     * 返回最大像素值。
     * <p>property VoxelMax : double</p>
     * 
     * @return double 最大像素值。
     */
    public double getVoxelMax() {
        if (0 == getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("getVoxelMax",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        return OSGBVolumeCacheBuilderNative.jni_GetVoxelMax(getHandle());
    }

    /**
     * 设置最大像素值。
     * <p>property VoxelMax : double</p>
     * 
     * @param maxValue 最大像素值。
     */
    public void setVoxelMax(double maxValue) {
        if (0 == getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("setVoxelMax",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        // Passed straight to native code, with no range check here.
        OSGBVolumeCacheBuilderNative.jni_SetVoxelMax(getHandle(), maxValue);
    }

    /**
     * 返回最小像素值。
     * <p>property VoxelMin : double</p>
     * 
     * @return double 最小像素值。
     */
    public double getVoxelMin() {
        if (0 == getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("getVoxelMin",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        return OSGBVolumeCacheBuilderNative.jni_GetVoxelMin(getHandle());
    }

    /**
     * 设置最小像素值。
     * <p>property VoxelMin : double</p>
     * 
     * @param minValue 最小像素值。
     */
    public void setVoxelMin(double minValue) {
        if (0 == getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("setVoxelMin",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        OSGBVolumeCacheBuilderNative.jni_SetVoxelMin(getHandle(), minValue);
    }

    /**
     * <p>Description 执行缓存生成过程，不生成配置文件。</p>
     * <p>method BuildWithoutConfigFile()</p>
     * 
     * @return 缓存生成结果。
     */
    public boolean buildWithoutConfigFile() {
        if (0 == this.getHandle()) {
            throw new IllegalStateException(InternalResource.loadString("OSGBVolumeCacheBuilder",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"));
        }

        this.applyDataset();

        this.validateOSGBFile();

        // Like buildWithTextureRemapping, this passes only the builder handle and no event handle.
        return OSGBVolumeCacheBuilderNative.jni_BuildWithoutConfigFile(this.getHandle());
    }

}
