/*
 * Mirrors a native layer collection, reached through the inherited handle, with an ArrayList of
 * Java Layer wrappers kept in the same order, index 0 being the top. reset walks the native items
 * once and wraps each one in the matching Layer subclass. After that, each mutating method
 * validates its arguments, calls LayersNative, mirrors the change in the list at the same position
 * and then notifies listeners. Many of these changes run under a ReentrantLock supplied by the
 * creator, while listener registration synchronizes on this object. Once clearHandle zeroes the
 * handle, the checked methods throw IllegalStateException.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGroup;
import com.torrerio.data.DatasetMosaic;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.MemRecordset;
import com.torrerio.data.Workspace;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits handle storage from InternalHandle. getHandle() returning 0 is the disposed state that
 * nearly every public method here checks first. clearHandle is overridden below so that disposing
 * the collection also releases its layer wrappers.
 */
public class Layers extends InternalHandle {

    /**
     * Owning map. Its workspace is compared with each dataset's workspace before adding, and it is
     * passed to every wrapper created here; clearHandle sets it to null.
     */
    private Map map;

    /**
     * Java wrappers in native order, index 0 at the top. get(int) and get(String) read from this
     * list using positions taken from the native side, so every add, remove and move must apply
     * the same change here at the same index. The field is null after clearHandle.
     */
    protected ArrayList<Layer> m_layersList;

    /**
     * One lazily created Vector per event kind, left null until the first listener registers;
     * every fire method checks for null before iterating. Registration is synchronized on this
     * object, while the fire methods read the Vector without holding that monitor.
     */
    transient Vector m_layerDrawingListeners;
    transient Vector m_layerDrawnListeners;
    transient Vector m_layerAddedListeners;
    transient Vector m_layerRemovedListeners;
    transient Vector m_layerCaptionChangedListener;
    transient Vector m_layerSelectableChangedListener;
    transient Vector m_layerEditableChangedListener;
    transient Vector m_layerVisibleChangedListener;
    transient Vector m_layerSnapableChangedListener;
    transient Vector<LayerGroupAddedListener> m_layerGroupAddedListenerList;
    transient Vector<LayerGroupRemovedListener> m_layerGroupRemovedListenerList;
    transient Vector<LayerSnapshotAddedListener> m_layerSnapshotAddedListenerList;
    transient Vector<LayerSnapshotRemovedListener> m_layerSnapshotRemovedListenerList;
    /**
     * Starts true and is set to false after the first chart layer is added through addChart, so
     * the map's image size is re-applied at most once per Layers object; reset does not set it
     * back to true.
     */
    private boolean needsImageSizeRefresh = true;
    /**
     * Shared lock supplied by the creator through createInstance. Because it is reentrant, a
     * method that holds it can call another locked method of this class, as add with a null theme
     * and addLayer's call to moveTo both do.
     */
    ReentrantLock m_lock;

    /**
     * Construction is just a first reset, so a fresh object and a re-bound one are built by the
     * same code.
     */
    protected Layers(long handle, Map map, ReentrantLock lock) {
        reset(handle, map, lock);
    }

    /**
     * Re-binds this object to another native collection and rebuilds the wrapper list from it.
     * Wrappers from the previous binding lose their handles first, so references that callers
     * still hold to them become disposed.
     */
    public void reset(long handle, Map map, ReentrantLock lock) {
        // clearHandle must run first: it releases the old wrappers, nulls the list and the map and
        // sets the handle to 0, so running it after setHandle would wipe out the new binding.
        clearHandle();
        this.setHandle(handle);
        m_layersList = new ArrayList<Layer>();
        this.map = map;
        m_lock = lock;

        // getCount asks the native side, which is why the handle is set before the loop; each
        // index is then fetched and classified in turn.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            long layerHandle = LayersNative.jni_GetItemByIndex(getHandle(), i);
            // A zero handle at an index gets no wrapper and is skipped.
            if (layerHandle != 0) {
                boolean bIsChart = LayerNative
                        .jni_IsChartLayer(layerHandle);
                boolean isLayerGroup = LayerGroupNative
                        .jni_IsLayerGroup(layerHandle);
                boolean isLayerSnapshot = LayerSnapshotNative
                        .jni_IsLayerSnapshot(layerHandle);
                boolean isLayerHeatmap = LayerHeatmapNative
                        .jni_IsLayerHeatmap(layerHandle);
                boolean isLayerGridAgg = LayerGridAggregationNative
                        .jni_IsLayerGridAggregation(layerHandle);
                boolean isLayerExtensionBase = LayerExtensionBaseNative
                        .jni_IsLayerExtensionBase(layerHandle);
                boolean isLayerCache = LayerCacheNative
                        .jni_IsLayerCacheNative(layerHandle);
                // The tests below form a priority chain: chart, snapshot, mosaic, group, heatmap,
                // grid aggregation, extension base, cache, and finally plain Layer. A layer that
                // reports both group and mosaic becomes a LayerMosaicGroup, because the mosaic
                // test comes before the group test.
                boolean isMosaic = Layer.getSubType(layerHandle) == LayerType.SUBLAYER_MOSAIC;
                if (bIsChart) {
                    // A chart wrapper needs its DatasetGroup, which is converted from the native
                    // group handle against the map's workspace.
                    long handleDatasetGroup = LayerChartNative
                            .jni_GetDatasetGroup(layerHandle);
                    DatasetGroup datasetGroup = InternalToolkitMapping
                            .toMangedDatasetGroup(this.map.getWorkspace(),
                                    handleDatasetGroup);
                    LayerChart layerChart = new LayerChart(layerHandle, this,
                            this.map, datasetGroup);
                    m_layersList.add(layerChart);
                } else if (isLayerSnapshot) {
                    LayerSnapshot layerSnapshot = new LayerSnapshot(
                            layerHandle, this, this.map);
                    m_layersList.add(layerSnapshot);
                } else if (isMosaic) {
                    // A temporary LayerMosaic is built only to read the dataset. That dataset is
                    // cast to DatasetMosaic for the group wrapper, so a non-mosaic dataset here
                    // would throw ClassCastException.
                    Dataset dataset = new LayerMosaic(layerHandle, this, map)
                            .getDataset();
                    LayerMosaicGroup layerMosaicGroup = new LayerMosaicGroup(
                            layerHandle, (DatasetMosaic) dataset, this, map);
                    m_layersList.add(layerMosaicGroup);
                } else if (isLayerGroup && !isMosaic) {
                    LayerGroup layerGroup = new LayerGroup(layerHandle, null,
                            this, this.map);
                    m_layersList.add(layerGroup);
                } else if (isLayerHeatmap) {
                    LayerHeatmap layerHeatmap = new LayerHeatmap(layerHandle,
                            this, this.map);
                    m_layersList.add(layerHeatmap);
                } else if (isLayerGridAgg) {
                    LayerGridAggregation layerGridAgg = new LayerGridAggregation(
                            layerHandle, this, this.map);
                    m_layersList.add(layerGridAgg);
                } else if (isLayerExtensionBase) {
                    // Extension layers are created through the createUGCInstance factory rather
                    // than through a constructor.
                    LayerExtensionBase layerExt = LayerExtensionBase
                            .createUGCInstance(layerHandle, this, this.map);
                    m_layersList.add(layerExt);
                } else if (isLayerCache) {
                    LayerCache layerCache = new LayerCache(layerHandle, this,
                            map);
                    m_layersList.add(layerCache);
                } else {
                    // The plain wrapper is listed first; getDataset() is then called on it, and
                    // the returned value is not kept here.
                    Layer layer = new Layer(layerHandle, this, this.map);
                    m_layersList.add(layer);
                    layer.getDataset();
                }
            }
        }
    }

    /**
     * 获取图层集合中图层的数量。
     *
     * @return 图层集合中图层的数量。
     */
    public int getCount() {
        // The count comes from the native collection, not from m_layersList, and it serves as the
        // bound for index checks throughout this class.
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("getCount()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        return LayersNative.jni_GetCount(this.getHandle());
    }

    int getTotalCount() {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("getTotalCount()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        // Package-private. It returns the native total count, which no method in this class uses
        // as a bound.
        return LayersNative.jni_GetTotalCount(this.getHandle());
    }

    /**
     * 根据给定图层名称获取 Layer 对象
     *
     * @param name 图层名称。
     * @return 给定名称对应的 Layer 对象。
     */
    public Layer get(String name) {
        // Resolves the name to a position with indexOf, which asks the native side, then returns
        // the wrapper at that position. An unknown name gives null.
        if (this.getHandle() == 0) {
            String info = InternalResource
                    .loadString("getItem(String name)",
                            "Handle_ObjectHasBeenDisposed",
                            "mapping_resources");
            throw new IllegalStateException(info);
        }
        // A null name is turned into an empty name and looked up like any other name, rather than
        // rejected.
        if (name == null) {
            name = "";
        }

        int index = indexOf(name);
        Layer item = null;
        if (-1 != index) {
            item = m_layersList.get(index);
        }
        return item;
    }

    public Layer get(int index) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("getItem(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }

        // The bound is the native count, but the element comes from m_layersList, so the two must
        // have the same length for this lookup to return the right wrapper.
        if (index < 0 || index >= this.getCount()) {
            String info = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "mapping_resources");
            throw new IndexOutOfBoundsException(info);
        }
        return m_layersList.get(index);
    }

    /**
     * 添加数据集图表到图层集合中
     *
     * @param datasetGroup 数据集分组。
     * @param addToHead    为 true 时将数据集图表添加到集合顶层，否则添加到集合底部。
     * @return 返回图表图层。
     */
    public Layer addChart(DatasetGroup datasetGroup, boolean addToHead) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString(
                    "add(Dataset dataset, boolean addToHead)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        // The argument checks run in this order: null, disposed (native handle 0), then same
        // workspace. Each failure throws IllegalArgumentException with a resource message.
        if (datasetGroup == null) {
            String info = InternalResource.loadString("datasetGroup",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        long datasetHandle = com.torrerio.data.InternalHandle.getHandle(datasetGroup);
        if (datasetHandle == 0) {
            String info = InternalResource.loadString("datasetGroup",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        // Workspaces are compared by native handle. Two Java Workspace objects over the same
        // native workspace pass, while a dataset group from another workspace is rejected.
        Workspace datasetgroupWorkspace = datasetGroup.getDatasource()
                .getWorkspace();
        Workspace mapWorkspace = map.getWorkspace();
        long datasetgroupHandle = com.torrerio.data.InternalHandle.getHandle(datasetgroupWorkspace);
        long mapResHandle = com.torrerio.data.InternalHandle.getHandle(mapWorkspace);
        if(datasetgroupHandle != mapResHandle) {
            String info = InternalResource.loadString("datasetGroup",
                    "Layers_TheWorkspaceOfDatasetGroupShouldBeTheSameAsMap",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        // A zero result from the native add means nothing was added. The method then returns null
        // and fires no event.
        long layerHandle = LayersNative.jni_AddChartLayer(this.getHandle(),
                datasetHandle, addToHead);
        LayerChart addedLayer = null;
        if (layerHandle != 0) {
            addedLayer = new LayerChart(layerHandle, this, this.map,
                    datasetGroup);
            // The new wrapper is reset before it is listed and announced.
            addedLayer.reset();
            // addToHead puts the layer at index 0, matching the native top; otherwise the layer is
            // appended.
            if (addToHead) {
                m_layersList.add(0, addedLayer);
            } else {
                m_layersList.add(addedLayer);
            }
            this.fireLayerAdded(new LayerAddedEvent(this, addedLayer));
            // Runs only for the first chart added through this object. The current image size is
            // re-applied once, and the flag stays false afterwards.
            if (needsImageSizeRefresh) {
                map.setImageSize(map.getImageSize());
                needsImageSizeRefresh = false;
            }
        }
        return addedLayer;
    }

    /**
     * 添加数据集到图层集合中。
     *
     * @param dataset   SuperMap.Data.Dataset 对象。
     * @param addToHead 为 true 时将数据集添加到集合顶层，否则添加到集合底部。
     * @return 返回 Layer 对象。
     */
    public Layer add(Dataset dataset, boolean addToHead) {
        try {
            // The lock is taken inside the try, and finally releases it on every exit, including
            // the validation exceptions below.
            m_lock.lock();
            Layer addedLayer = null;
            if (this.getHandle() == 0) {
                String info = InternalResource.loadString(
                        "add(Dataset dataset, boolean addToHead)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(info);
            }
            if (dataset == null) {
                String info = InternalResource.loadString("dataset",
                        "Global_ArgumentNull", "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            long datasetHandle = com.torrerio.data.InternalHandle.getHandle(dataset);
            if (datasetHandle == 0) {
                String info = InternalResource.loadString("dataset",
                        "Global_ArgumentObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            // Tabular datasets cannot become layers. The type is checked before any native call.
            if (dataset.getType().equals((Object) DatasetType.TABULAR)) {
                String info = InternalResource
                        .loadString("dataset",
                                "Layers_TheTypeOfDatasetCanNotBeTABULAR",
                                "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            // Same workspace rule as addChart: the native workspace handles must be equal.
            Workspace datasetWorkspace = dataset.getDatasource().getWorkspace();
            Workspace mapWorkspace = map.getWorkspace();
            long datasetWsHandle = com.torrerio.data.InternalHandle.getHandle(datasetWorkspace);
            long mapWsHandle = com.torrerio.data.InternalHandle.getHandle(mapWorkspace);
            if(datasetWsHandle != mapWsHandle) {
                String info = InternalResource.loadString("dataset",
                        "Layers_TheWorkspaceOfDatasetShouldBeTheSameAsMap",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            // On a zero handle the method returns null and fires nothing.
            long layerHandle = LayersNative.jni_AddLayer(this.getHandle(),
                    datasetHandle, addToHead);
            if (layerHandle != 0) {
                addedLayer = new Layer(layerHandle, this, this.map);
                addedLayer.reset();
                if (addToHead) {
                    m_layersList.add(0, addedLayer);
                } else {
                    m_layersList.add(addedLayer);
                }
                // getDataset() runs after the wrapper is listed and before LayerAddedEvent, so
                // listeners find the layer already at its position in the list.
                addedLayer.getDataset();
                this.fireLayerAdded(new LayerAddedEvent(this, addedLayer));
            }
            return addedLayer;
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * 添加数据集到图层，并设置图层属性。
     *
     * @param dataset   SuperMap.Data.Dataset 对象。
     * @param setting   图层设置对象。
     * @param addToHead 为 true 时将数据集添加到集合顶层，否则添加到集合底部。
     * @return 返回 Layer 对象。
     */
    public Layer add(Dataset dataset, LayerSetting setting, boolean addToHead) {
        // When the native add fails, layer is null and setAdditionalSetting throws
        // NullPointerException. A null setting is skipped.
        Layer layer = this.add(dataset, addToHead);
        if (setting != null) {
            layer.setAdditionalSetting(setting);
        }
        return layer;
    }

    /**
     * 添加数据集到图层集合中，并使用指定专题图。
     *
     * @param dataset   SuperMap.Data.Dataset 对象。
     * @param theme     专题图对象，如果是 null，则等同于 Add(SuperMap.Data.Dataset,bool)
     * @param addToHead 为 true 时将数据集添加到集合顶层，否则添加到集合底部。
     * @return 返回 Layer 对象。
     */
    public Layer add(Dataset dataset, Theme theme, boolean addToHead) {
        try {
            m_lock.lock();
            Layer addedLayer = null;
            if (this.getHandle() == 0) {
                String info = InternalResource.loadString(
                        "add(Dataset dataset, Theme theme, boolean addToHead)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(info);
            }
            if (dataset == null) {
                String info = InternalResource.loadString("dataset",
                        "Global_ArgumentNull", "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            long datasetHandle = com.torrerio.data.InternalHandle.getHandle(dataset);
            if (datasetHandle == 0) {
                String info = InternalResource.loadString("dataset",
                        "Global_ArgumentObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            if (dataset.getType().equals((Object) DatasetType.TABULAR)) {
                String info = InternalResource
                        .loadString("dataset",
                                "Layers_TheTypeOfDatasetCanNotBeTABULAR",
                                "mapping_resources");
                throw new IllegalArgumentException(info);
            }

            Workspace datasetWorkspace = dataset.getDatasource().getWorkspace();
            Workspace mapWorkspace = map.getWorkspace();
            long datasetWsHandle = com.torrerio.data.InternalHandle.getHandle(datasetWorkspace);
            long mapWsHandle = com.torrerio.data.InternalHandle.getHandle(mapWorkspace);
            if(datasetWsHandle != mapWsHandle) {
                String info = InternalResource.loadString("dataset",
                        "Layers_TheWorkspaceOfDatasetShouldBeTheSameAsMap",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            long themeHandle = 0;
            // With no theme, this delegates to add(dataset, addToHead), which repeats the checks
            // above. The lock is already held here, and the reentrant lock lets the delegate take
            // it again.
            if (theme == null) {
                return this.add(dataset, addToHead);
            } else {
                // A theme whose native handle is 0 is rejected before its type is read.
                if (InternalHandle.getHandle(theme) == 0) {
                    String info = InternalResource.loadString("theme",
                            "Layers_InvalidTheme",
                            "mapping_resources");
                    throw new IllegalArgumentException(info);
                }

                ThemeType themeType = theme.getType();
                // A DOTDENSITY theme on a non-region dataset, or any theme on an IMAGE dataset,
                // fails here and throws before any native call.
                boolean isMatch = isThemeMatchDataset(dataset, themeType);

                if (!isMatch) {
                    String info = InternalResource
                            .loadString(
                                    "dataset || theme",
                                    "Layers_TheTypeOfDatasetIsNotMatchingWithTheTheme",
                                    "mapping_resources");
                    throw new IllegalArgumentException(info);
                }
                if (themeType.equals(ThemeType.DOTDENSITY)) {
                    // The cast to DatasetVector holds because the match check above only accepts
                    // DOTDENSITY on a vector REGION dataset.
                    ThemeDotDensity themeDotDensity = (ThemeDotDensity) theme;
                    String expression = themeDotDensity.getDotExpression();
                    FieldInfo info = ((DatasetVector) dataset).getFieldInfos()
                            .get(expression);
                    // The dot expression is looked up as a field name. If no field has that name,
                    // the type check is skipped and the theme is accepted.
                    if (info != null) {
                        FieldType type = info.getType();
                        // Only BYTE, INT16, INT32, DOUBLE and SINGLE pass. A field of any other
                        // type, such as a text field, makes the add fail before the native call.
                        boolean fieldTypeMatch = (type.equals(FieldType.BYTE))
                                || (type.equals(FieldType.INT16))
                                || (type.equals(FieldType.INT32))
                                || (type.equals(FieldType.DOUBLE))
                                || (type.equals(FieldType.SINGLE));
                        if (!fieldTypeMatch) {
                            String infoString = InternalResource
                                    .loadString(
                                            "",
                                            "ThemeDotDensity_OnlySupportNumberField",
                                            "mapping_resources");
                            throw new IllegalArgumentException(infoString);
                        }
                    }
                }

                // make sure that the theme is only used in Layer
                Theme cloneTheme = Theme.clone(theme);
                // The clone goes to the native layer instead of the caller's theme, so later
                // changes to the caller's object do not reach the layer. The clone is marked not
                // disposable through InternalHandleDisposable before its handle is taken.
                InternalHandleDisposable.setIsDisposable(cloneTheme, false);
                themeHandle = InternalHandle.getHandle(cloneTheme);
                // A clone without a native handle is rejected before anything is added.
                if (themeHandle == 0) {
                    String info = InternalResource.loadString("theme",
                            "Layers_InvalidTheme",
                            "mapping_resources");
                    throw new IllegalArgumentException(info);
                }
            }
            // The native call receives the clone's handle. A zero result means no layer was
            // created, and null is returned without an event.
            long layerHandle = LayersNative.jni_AddLayerWithTheme(
                    this.getHandle(), datasetHandle, themeHandle, addToHead);
            if (layerHandle != 0) {
                addedLayer = new Layer(layerHandle, this, this.map);
                addedLayer.reset();
                if (addToHead) {
                    m_layersList.add(0, addedLayer);
                } else {
                    m_layersList.add(addedLayer);
                }
                addedLayer.getDataset();
                this.fireLayerAdded(new LayerAddedEvent(this, addedLayer));
            }
            return addedLayer;
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * 将数据集插入到图层集合中的指定位置，注意：如果指定的 index 等于图层集合中图层的数量，则把数据集添加到集合的尾部。
     *
     * @param index   图层集合中指定的位置。
     * @param dataset 数据集。
     * @return 新加的 Layer。
     */
    public Layer insert(int index, Dataset dataset) {

        try {
            m_lock.lock();
            Layer addedLayer = null;
            if (this.getHandle() == 0) {
                String info = InternalResource.loadString(
                        "insert(int index, Dataset dataset)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(info);
            }
            // Valid positions run from 0 to getCount() inclusive: with 3 layers, index 3 appends
            // and index 4 throws. An out-of-range index here raises IllegalArgumentException
            // rather than IndexOutOfBoundsException.
            if (index < 0 || index > this.getCount()) {
                String info = InternalResource.loadString("index",
                        "Global_IndexOutOfBounds",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            if (dataset == null) {
                String info = InternalResource.loadString("dataset",
                        "Global_ArgumentNull", "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            long datasetHandle = com.torrerio.data.InternalHandle.getHandle(dataset);
            if (datasetHandle == 0) {
                String info = InternalResource.loadString("dataset",
                        "Global_ArgumentObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            if (dataset.getType().equals((Object) DatasetType.TABULAR)) {
                String info = InternalResource
                        .loadString("dataset",
                                "Layers_TheTypeOfDatasetCanNotBeTABULAR",
                                "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            Workspace datasetWorkspace = dataset.getDatasource().getWorkspace();
            Workspace mapWorkspace = map.getWorkspace();
            long datasetWsHandle = com.torrerio.data.InternalHandle.getHandle(datasetWorkspace);
            long mapWsHandle = com.torrerio.data.InternalHandle.getHandle(mapWorkspace);
            if(datasetWsHandle != mapWsHandle) {
                String info = InternalResource.loadString("dataset",
                        "Layers_TheWorkspaceOfDatasetShouldBeTheSameAsMap",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            // The native insert takes the same index, so the wrapper goes into the same slot
            // below.
            long handle = LayersNative.jni_Insert(this.getHandle(),
                    datasetHandle, index);
            if (handle != 0) {
                addedLayer = new Layer(handle, this, this.map);
                addedLayer.reset();
                // ArrayList.add(index, e) with an index equal to the size appends, which matches
                // the documented append case for index equal to the count.
                m_layersList.add(index, addedLayer);
                addedLayer.getDataset();
                this.fireLayerAdded(new LayerAddedEvent(this, addedLayer));
            }
            return addedLayer;
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * 添加数据集到集合指定位置，并设置图层属性。注意：如果指定的 index 等于集合中图层的数量，则把数据集添加到集合的尾部。
     *
     * @param index   图层集合中指定的位置。
     * @param dataset 数据集。
     * @param setting 图层设置对象。
     * @return 新插入的 Layer。
     */
    public Layer insert(int index, Dataset dataset, LayerSetting setting) {
        // Unlike the add overload with a setting, there is no null check here. The setting is
        // passed straight to setAdditionalSetting, and a null layer from a failed insert throws
        // NullPointerException.
        Layer layer = insert(index, dataset);
        layer.setAdditionalSetting(setting);
        return layer;
    }

    /**
     * 添加数据集到集合指定位置，并使用指定专题图。
     *
     * @param index   图层集合中指定的位置。
     * @param dataset 数据集。
     * @param theme   专题图对象，不能为 null。
     * @return 新插入的 Layer。
     */
    public Layer insert(int index, Dataset dataset, Theme theme) {
        try {
            m_lock.lock();
            Layer addedLayer = null;
            if (this.getHandle() == 0) {
                String info = InternalResource.loadString(
                        "insert(int index, Dataset dataset, Theme theme)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(info);
            }
            if (index < 0 || index > this.getCount()) {
                String info = InternalResource.loadString("index",
                        "Global_IndexOutOfBounds",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }

            if (dataset == null) {
                String info = InternalResource.loadString("dataset",
                        "Global_ArgumentNull", "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            long datasetHandle = com.torrerio.data.InternalHandle.getHandle(dataset);
            if (datasetHandle == 0) {
                String info = InternalResource.loadString("dataset",
                        "Global_ArgumentObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            if (dataset.getType().equals((Object) DatasetType.TABULAR)) {
                String info = InternalResource
                        .loadString("dataset",
                                "Layers_TheTypeOfDatasetCanNotBeTABULAR",
                                "mapping_resources");
                throw new IllegalArgumentException(info);
            }

            Workspace datasetWorkspace = dataset.getDatasource().getWorkspace();
            Workspace mapWorkspace = map.getWorkspace();
            long datasetWsHandle = com.torrerio.data.InternalHandle.getHandle(datasetWorkspace);
            long mapWsHandle = com.torrerio.data.InternalHandle.getHandle(mapWorkspace);
            if(datasetWsHandle != mapWsHandle) {
                String info = InternalResource.loadString("dataset",
                        "Layers_TheWorkspaceOfDatasetShouldBeTheSameAsMap",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            long themeHandle = 0;
            // Here a theme is required: null, or a theme with a zero handle, is rejected. By
            // contrast, add with a null theme falls back to a plain layer.
            if (theme == null || InternalHandle.getHandle(theme) == 0) {
                String info = InternalResource.loadString("theme",
                        "Layers_InvalidTheme",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }

            ThemeType themeType = theme.getType();
            boolean isMatch = isThemeMatchDataset(dataset, themeType);

            if (!isMatch) {
                String info = InternalResource
                        .loadString("dataset || theme",
                                "Layers_TheTypeOfDatasetIsNotMatchingWithTheTheme",
                                "mapping_resources");
                throw new IllegalArgumentException(info);
            }

            // Same numeric-field rule as in add with a theme. A dot expression that names no field
            // skips the check.
            if (themeType.equals(ThemeType.DOTDENSITY)) {
                ThemeDotDensity themeDotDensity = (ThemeDotDensity) theme;
                String expression = themeDotDensity.getDotExpression();
                FieldInfo info = ((DatasetVector) dataset).getFieldInfos().get(
                        expression);
                if (info != null) {
                    FieldType type = info.getType();
                    boolean fieldTypeMatch = (type.equals(FieldType.BYTE))
                            || (type.equals(FieldType.INT16))
                            || (type.equals(FieldType.INT32))
                            || (type.equals(FieldType.DOUBLE))
                            || (type.equals(FieldType.SINGLE));
                    if (!fieldTypeMatch) {

                        String infoString = InternalResource.loadString("",
                                "ThemeDotDensity_OnlySupportNumberField",
                                "mapping_resources");
                        throw new IllegalArgumentException(infoString);

                    }
                }
            }

            // make sure that the theme is only used in Layer
            Theme cloneTheme = Theme.clone(theme);
            // As in add, only the handle of the non-disposable clone is given to the native
            // insert.
            InternalHandleDisposable.setIsDisposable(cloneTheme, false);
            themeHandle = InternalHandle.getHandle(cloneTheme);
            if (themeHandle == 0) {
                String info = InternalResource.loadString("theme",
                        "Layers_InvalidTheme",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            long layerHandle = LayersNative.jni_InsertWithTheme(
                    this.getHandle(), datasetHandle, themeHandle, index);
            if (layerHandle != 0) {
                addedLayer = new Layer(layerHandle, this, this.map);
                addedLayer.reset();
                // The wrapper goes to the requested index, or is appended when the index equals
                // the list size.
                m_layersList.add(index, addedLayer);
                addedLayer.getDataset();
                this.fireLayerAdded(new LayerAddedEvent(this, addedLayer));
            }
            return addedLayer;
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * 删除图层集合中从指定位置开始的指定数量的图层。
     *
     * @param startIndex 删除的起始位置。
     * @param count      删除的数量。
     * @return 实际删除的数量。
     */
    public int removeRange(int startIndex, int count) {
        int resIndex = 0;
        try {
            m_lock.lock();
            if (this.getHandle() == 0) {
                String info = InternalResource.loadString(
                        "removeRange(int startIndex, int count)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(info);
            }
            // startIndex must lie in [0, count) or IndexOutOfBoundsException is thrown. The range
            // end, startIndex + count, is then checked next.
            int num = getCount();
            if (startIndex < 0 || startIndex >= num) {
                String info = InternalResource.loadString("startIndex",
                        "Global_IndexOutOfBounds",
                        "mapping_resources");
                throw new IndexOutOfBoundsException(info);
            }
            // The first test catches negative counts and int overflow; the second catches running
            // past the end. With 5 layers and startIndex 2: count 3 passes (2 + 3 = 5), count 4
            // fails (6 > 5), count -1 fails (1 < 2), and count 0 passes.
            if (startIndex + count < startIndex || startIndex + count > num) {
                String info = InternalResource.loadString("count",
                        "Layers_TheCountIsInvalid",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            // The native call reports how many layers it actually removed. Only that many wrappers
            // are dropped, counted from startIndex upward.
            resIndex = LayersNative.jni_RemoveRange(this.getHandle(),
                    startIndex, count);
            // The loop walks from the highest removed index down, so each remove leaves the lower,
            // not yet visited indices in place. Removing 3 from startIndex 2 visits i = 4, 3, 2.
            // When 0 were removed the loop does not run. No LayerRemovedEvent is fired here.
            for (int i = startIndex + resIndex - 1; i >= startIndex; i--) {
                Layer layer = m_layersList.get(i);
                m_layersList.remove(i);
                layer.clearHandle();
            }
            return resIndex;
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * 删除图层集合中指定位置的图层。
     *
     * @param index 要删除的图层的位置。
     * @return 删除图层成功，则返回 true，否则返回 false。
     */
    public boolean remove(int index) {
        try {
            m_lock.lock();
            boolean removed = false;
            if (this.getHandle() == 0) {
                String info = InternalResource.loadString("remove(int index)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(info);
            }
            // The range check uses the native count, and a valid index is then read from
            // m_layersList.
            if (index < 0 || index >= this.getCount()) {
                String info = InternalResource.loadString("index",
                        "Global_IndexOutOfBounds",
                        "mapping_resources");
                throw new IndexOutOfBoundsException(info);
            }
            // The name is read before the native removal, while the layer's handle is still live,
            // and is passed on in the event.
            String name = m_layersList.get(index).getName();
            // A native result of 1 means success. Any other value leaves the list untouched and
            // returns false.
            if (LayersNative.jni_RemoveByIndex(this.getHandle(), index) == 1) {
                Layer layer = m_layersList.get(index);
                m_layersList.remove(index);
                removed = true;
                // The event fires before the wrapper's handle is cleared, so listeners can still
                // query the removed layer.
                this.fireLayerRemoved(new LayerRemovedEvent(this, layer, name,
                        index));
                layer.clearHandle();
            }
            return removed;
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * 删除图层集合中指定名称的图层。
     *
     * @param name 图层名称。
     * @return 删除图层成功，则返回 true，否则返回 false。
     */
    public boolean remove(String name) {
        try {
            m_lock.lock();
            boolean removed = false;
            if (this.getHandle() == 0) {
                String info = InternalResource.loadString(
                        "remove(String name)",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalStateException(info);
            }
            // A null name returns false with no native call; every non-null name takes the else
            // branch.
            if (name == null) {
                return false;
            } else if (name != null) {
                // indexOf locks m_lock again, which the reentrant lock allows while this method
                // holds it.
                int index = indexOf(name);

                if (-1 != index) {
                    if (LayersNative.jni_RemoveByIndex(this.getHandle(), index) == 1) {
                        Layer layer;
                        layer = m_layersList.get(index);
                        m_layersList.remove(index);
                        // Here the handle is cleared before LayerRemovedEvent is fired. Listeners
                        // therefore receive a layer whose handle is already cleared, with its name
                        // and index carried in the event.
                        layer.clearHandle();
                        removed = true;
                        this.fireLayerRemoved(new LayerRemovedEvent(this, layer,
                                name, index));
                    }
                }

            }

            return removed;
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * 删除图层集合中的所有图层。
     *
     */
    public void clear() {

        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("clear()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }

        // Clears the native collection first, then releases every wrapper's handle and empties the
        // list. No LayerRemovedEvent is fired for the dropped layers.
        m_lock.lock();
        LayersNative.jni_Clear(this.getHandle());
        if (m_layersList != null) {
            int count = m_layersList.size();
            for (int i = 0; i < count; i++) {
                Layer layer = m_layersList.get(i);
                layer.clearHandle();
            }
            m_layersList.clear();
        }
        m_lock.unlock();

    }

    /**
     * 返回图层集合中指定名称的图层的索引。
     *
     * @param name 图层名称。
     * @return 给定名称的图层在集合中的索引。
     */
    public int indexOf(String name) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("indexOf(String name)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        m_lock.lock();
        // A null name yields -1 with no native call; otherwise the position comes from the native
        // collection, read under the lock.
        int result = -1;
        if (name != null) {
            result = LayersNative.jni_IndexOf(this.getHandle(), name);
        }
        m_lock.unlock();
        return result;
    }

    /**
     * 判断图层集合中是否包含指定名称的图层。
     *
     * @param name 图层名称。
     * @return 包含指定名称的图层，则返回 true，否则返回 false。
     */
    public boolean contains(String name) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("contains(String name)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        // A null name gives false. The native check runs without taking m_lock.
        boolean result = false;
        if (name != null) {
            result = LayersNative.jni_Contains(this.getHandle(), name);
        }
        return result;
    }

    /**
     * 置顶指定位置的图层，使该图层显示在最上面。
     *
     * @param index 图层的下标。
     * @return 置顶图层成功，则返回 true，否则返回 false。
     */
    public boolean moveToTop(int index) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("moveToTop(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (index >= 0 && index < this.getCount()) {
            // Index 0 is already the top, so the method returns true without a native call.
            if (index == 0) {
                return true;
            }
            try {
                m_lock.lock();
                // The wrapper list is reordered to mirror the move before the native call, whose
                // result is returned as is. With [A, B, C], moveToTop(2) gives [C, A, B].
                Layer layer = m_layersList.remove(index);
                m_layersList.add(0, layer);
                return LayersNative.jni_MoveToTop(this.getHandle(), index);
            } finally {
                m_lock.unlock();
            }
        } else {
            String info = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "mapping_resources");
            throw new IndexOutOfBoundsException(info);
        }
    }

    /**
     * 置底指定位置的图层，使该图层显示在最下面。
     *
     * @param index 图层的下标。
     * @return 置底图层成功，则返回 true，否则返回 false。
     */
    public boolean moveToBottom(int index) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString(
                    "moveToBottom(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        int count = getCount();
        if (index >= 0 && index < count) {
            boolean result;
            // The last index is already the bottom, so the method returns true at once.
            if (index == count - 1) {
                return true;
            }
            m_lock.lock();
            // Mirrors the native move: [A, B, C] with moveToBottom(0) becomes [B, C, A]. The
            // native result is returned.
            Layer layer = m_layersList.remove(index);
            m_layersList.add(layer);
            result = LayersNative.jni_MoveBottom(this.getHandle(), index);
            m_lock.unlock();
            return result;
        } else {
            String info = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "mapping_resources");
            throw new IndexOutOfBoundsException(info);
        }
    }

    /**
     * 向上移动图层集合中的图层
     *
     * @param index                需要移动的图层的位置。
     * @return 向上移动图层成功，则返回 true，否则返回 false。
     */
    public boolean moveUp(int index) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString(
                    "moveUp(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (index >= 0 && index < this.getCount()) {
            boolean result;
            // Up means toward index 0, so the top layer returns true at once. With [A, B, C],
            // moveUp(2) removes C and reinserts it at 1, giving [A, C, B].
            if (index == 0) {
                return true;
            }
            m_lock.lock();
            Layer layer = m_layersList.remove(index);
            m_layersList.add(index-1, layer);
            result = LayersNative.jni_MoveUp(this.getHandle(), index);
            m_lock.unlock();
            return result;
        } else {
            String info = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "mapping_resources");
            throw new IndexOutOfBoundsException(info);
        }
    }

    /**
     * 向下移动图层集合中的图层
     *
     * @param index               需要移动的图层的位置。
     * @return 向下移动图层成功，则返回 true，否则返回 false。
     */
    public boolean moveDown(int index) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("moveDown(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        int count = getCount();
        if (index >= 0 && index < count) {
            boolean result;
            // Down means toward the end, so the last layer returns true at once.
            if (index == count - 1) {
                return true;
            }
            m_lock.lock();
            // Instead of moving the layer itself, this lifts its neighbour below and puts it in
            // front, which swaps the pair. With [A, B, C], moveDown(0) removes B and inserts it at
            // 0, giving [B, A, C].
            Layer layer = m_layersList.remove(index + 1);
            m_layersList.add(index, layer);
            result = LayersNative.jni_MoveDown(this.getHandle(), index);
            m_lock.unlock();
            return result;
        } else {
            String info = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "mapping_resources");
            throw new IndexOutOfBoundsException(info);
        }
    }

    /**
     * 移动图层集合中的图层
     *
     * @param srcIndex             起始位置。
     * @param desIndex               目标位置。
     * @return 移动图层成功，则返回 true，否则返回 false。
     */
    public boolean moveTo(int srcIndex, int desIndex) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("moveTo(int srcIndex, int desIndex)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        int count = getCount();
        // Both indexes must lie in [0, count). Equal indexes return true without a native call.
        if (srcIndex < 0 || srcIndex >= count) {
            String info = InternalResource.loadString("srcIndex",
                    "Global_IndexOutOfBounds",
                    "mapping_resources");
            throw new IndexOutOfBoundsException(info);
        }
        if (desIndex < 0 || desIndex >= count) {
            String info = InternalResource.loadString("desIndex",
                    "Global_IndexOutOfBounds",
                    "mapping_resources");
            throw new IndexOutOfBoundsException(info);
        }

        boolean result;
        if (srcIndex == desIndex) {
            return true;
        }
        m_lock.lock();
        // Removing and then inserting puts the layer exactly at desIndex. With [A, B, C, D],
        // moveTo(0, 2) gives [B, C, A, D], and moveTo(3, 1) gives [A, D, B, C].
        Layer layer = m_layersList.remove(srcIndex);
        m_layersList.add(desIndex, layer);
        result = LayersNative.jni_MoveTo(this.getHandle(), srcIndex, desIndex);
        m_lock.unlock();
        return result;
    }

    /**
     * Factory that binds a new collection to a native handle, a map and the shared lock. The
     * constructor runs reset, so the wrapper list is ready when this returns.
     */
    protected static Layers createInstance(long handle, Map map, ReentrantLock lock) {
        Layers layers = null;
        layers = new Layers(handle, map, lock);
        return layers;
    }

    /**
     * Releases every layer wrapper's handle before dropping the list, then detaches the map and
     * zeroes this object's handle; after this, m_layersList is null.
     */
    @Override
    protected void clearHandle() {
        if (m_layersList != null) {
            int count = m_layersList.size();
            for (int i = 0; i < count; i++) {
                Layer layer = m_layersList.get(i);
                layer.clearHandle();
            }
            m_layersList.clear();
            m_layersList = null;
        }
        map = null;
        this.setHandle(0);
    }

    /**
     * Returns the live list itself, not a copy, so changes made by the caller alter this
     * collection's mirror.
     */
    ArrayList<Layer> getLayersList() {
        return m_layersList;
    }

    /**
     * 得到所有图层
     *
     * @param isRecursion 是否为递归查询
     * @return
     */
    public ArrayList<Layer> getAllLayers(boolean isRecursion) {
        // A fresh list is filled by each top-level layer in list order through getContainedLayers,
        // with isRecursion passed on unchanged. The list is read without taking m_lock or checking
        // the handle.
        ArrayList<Layer> layers = new ArrayList<Layer>();
        for (Layer item : m_layersList) {
            // 收集该图层及其包含的图层
            item.getContainedLayers(layers, isRecursion);
        }

        return layers;
    }

    /**
     * 注册图层绘制前的事件。
     *
     * @param listener com.torrerio.mapping.LayerDrawingListener 图层绘制监听器
     */
    @Deprecated
    public synchronized void addDrawingListener(LayerDrawingListener listener) {
        // Same as addLayerDrawingListener, except that the listener is appended instead of put at
        // the front, which changes firing order. Registering A then B here gives [A, B], and
        // fireDrawing calls B, then A.
        if (m_layerDrawingListeners == null) {
            m_layerDrawingListeners = new Vector();
        }
        // The native drawing callback, with this object as its receiver, is switched on only when
        // the list goes from empty to its first listener.
        if (m_layerDrawingListeners.isEmpty()) {
            LayersNative.jni_SetEnableLayerDrawingCallback(this.getHandle(),
                    this, true);
        }
        if (!m_layerDrawingListeners.contains(listener)) {
            m_layerDrawingListeners.add(listener);
        }
    }

    /**
     * 注册图层绘制前的事件。
     *
     * @param listener com.torrerio.mapping.LayerDrawingListener 图层绘制监听器
     */
    public synchronized void addLayerDrawingListener(
            LayerDrawingListener listener) {
        // The native drawing callback is turned on only when this is the first drawing listener.
        // Later registrations skip the call.
        if (m_layerDrawingListeners == null) {
            m_layerDrawingListeners = new Vector();
        }
        if (m_layerDrawingListeners.isEmpty()) {
            LayersNative.jni_SetEnableLayerDrawingCallback(this.getHandle(),
                    this, true);
        }
        if (!m_layerDrawingListeners.contains(listener)) {
            // Inserting at the front while the fire methods walk from the end makes listeners run
            // in registration order. Registering A then B gives [B, A], and fireDrawing calls A,
            // then B. A duplicate registration is ignored.
            m_layerDrawingListeners.insertElementAt(listener, 0);
        }
    }

    /**
     * 移除图层绘制前的事件。
     *
     * @param listener com.torrerio.mapping.LayerDrawingListener 图层绘制监听器
     */
    @Deprecated
    public synchronized void removeDrawingListener(LayerDrawingListener listener) {
        if (m_layerDrawingListeners != null
                && m_layerDrawingListeners.contains(listener)) {
            m_layerDrawingListeners.remove(listener);
        }
        // The drawing callback is switched off only when both the drawing list and the drawn list
        // are empty, so a remaining drawn listener keeps it on.
        if ((m_layerDrawingListeners == null || m_layerDrawingListeners.isEmpty())
                && (m_layerDrawnListeners == null || m_layerDrawnListeners.isEmpty())) {
            LayersNative.jni_SetEnableLayerDrawingCallback(this.getHandle(),
                    this, false);
        }
    }

    /**
     * 移除图层绘制前的事件。
     *
     * @param listener com.torrerio.mapping.LayerDrawingListener 图层绘制监听器
     */
    public synchronized void removeLayerDrawingListener(
            LayerDrawingListener listener) {
        if (m_layerDrawingListeners != null
                && m_layerDrawingListeners.contains(listener)) {
            m_layerDrawingListeners.remove(listener);
        }
        if ((m_layerDrawingListeners == null || m_layerDrawingListeners
                .isEmpty())
                && (m_layerDrawnListeners == null || m_layerDrawnListeners
                .isEmpty())) {
            LayersNative.jni_SetEnableLayerDrawingCallback(this.getHandle(),
                    this, false);
        }
    }

    protected void fireDrawing(LayerDrawingEvent event) {
        if (m_layerDrawingListeners != null) {
            Vector listeners;
            {
                listeners = m_layerDrawingListeners;
                // Walks from the last element to the first, which gives registration order for
                // listeners added through the non-deprecated methods. There is no try/catch, so an
                // exception from one listener propagates and the remaining listeners are skipped.
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerDrawingListener listener = (LayerDrawingListener) listeners
                            .elementAt(i);
                    listener.layerDrawing(event);
                }
            }
        }
    }

    /**
     * Static entry for before-draw notifications. The registration passes this Layers object,
     * which arrives here as the first argument. modelIndex is used only when layerPath holds no
     * slash.
     */
    static void layerDrawingCallBack(Layers layers, int modelIndex, long reserved,
                                     long nativePainter, long cancelHandle, String layerPath) {
        Layer layer;
        MapPainter painter;
        if (layers != null) {
            layer = findLayerInLayers(layers, modelIndex, layerPath);
            // A layer that cannot be resolved ends the call without firing anything, leaving the
            // cancel flag as it was.
            if (layer == null) {
                return;
            }
            // The current cancel state is read from the native boolean behind cancelHandle and put
            // into the event. After the listeners run, the event's value is written back, so a
            // listener that sets cancel passes it on to the native side.
            Boolean cancel = InternalToolkitMapping
                    .getHandleBooleanValue(cancelHandle);
            // A MapPainter wraps the native painter for this one call.
            painter = new MapPainter(layers.map, nativePainter);
            InternalHandle.getHandle(layers.map);
            LayerDrawingEvent drawEvent = new LayerDrawingEvent(layers, layer,
                    painter, cancel);
            layers.fireDrawing(drawEvent);
            InternalToolkitMapping.setHandleBooleanValue(cancelHandle,
                    drawEvent.getCancel());
        }
    }

    /**
     * 注册图层绘制后的事件。
     *
     * @param listener com.torrerio.mapping.LayerDrawnListener 图层绘制后监听器
     */
    @Deprecated
    public synchronized void addDrawnListener(LayerDrawnListener listener) {
        addLayerDrawnListener(listener);
    }

    /**
     * 注册图层绘制后的事件。
     *
     * @param listener com.torrerio.mapping.LayerDrawnListener 图层绘制后监听器
     */
    public synchronized void addLayerDrawnListener(LayerDrawnListener listener) {
        if (m_layerDrawnListeners == null) {
            m_layerDrawnListeners = new Vector();
        }
        // The drawn callback is turned on only when no drawn listener was registered before
        // this one.
        if (m_layerDrawnListeners.isEmpty()) {
            LayersNative.jni_SetEnableLayerDrawnCallback(this.getHandle(),
                    this, true);
        }
        if (!m_layerDrawnListeners.contains(listener)) {
            m_layerDrawnListeners.insertElementAt(listener, 0);
        }
    }

    /**
     * 移除图层绘制后的事件。
     *
     * @param listener com.torrerio.mapping.LayerDrawnListener 图层绘制后监听器
     */
    @Deprecated
    public synchronized void removeDrawnListener(LayerDrawnListener listener) {
        removeLayerDrawnListener(listener);
    }

    /**
     * 移除图层绘制后的事件。
     *
     * @param listener com.torrerio.mapping.LayerDrawnListener 图层绘制后监听器
     */
    public synchronized void removeLayerDrawnListener(
            LayerDrawnListener listener) {
        if (m_layerDrawnListeners != null
                && m_layerDrawnListeners.contains(listener)) {
            m_layerDrawnListeners.remove(listener);
        }
        // Same rule as for the drawing callback: the drawn callback is switched off only when
        // neither list has a listener.
        if ((m_layerDrawingListeners == null || m_layerDrawingListeners
                .isEmpty())
                && (m_layerDrawnListeners == null || m_layerDrawnListeners
                .isEmpty())) {
            LayersNative.jni_SetEnableLayerDrawnCallback(this.getHandle(),
                    this, false);
        }
    }

    protected void fireDrawn(LayerDrawnEvent event) {
        if (m_layerDrawnListeners != null) {
            Vector listeners;
            {
                listeners = m_layerDrawnListeners;
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerDrawnListener listener = (LayerDrawnListener) listeners
                            .elementAt(i);
                    listener.layerDrawn(event);
                }
            }
        }
    }

    /**
     * Resolves the target layer for both drawing callbacks. A miss at any level yields null rather
     * than an exception, except that a non-numeric path segment throws from parseToInt.
     */
    static Layer findLayerInLayers(Layers layers, int index, String layerPath) {
        // layerPath 形如 0/1/2；不含 "/" 时直接按 index 取图层
        Layer resLayer;
        int pos = layerPath.indexOf("/");

        if (pos < 0) {
            if (0 <= index && index < layers.getCount()) {
                return layers.get(index);
            }

            return null;
        }

        // 例如 layerPath 为 0/1/2：subLayerIndex 为 0，subLayerPathLeft 为 1/2
        String subLayerIndex = layerPath.substring(0, pos) ;
        String subLayerPathLeft = layerPath.substring(pos + 1);

        // For 0/1/2, layers.get(0) must be a LayerGroup. findLayerInGroup then takes 1/2, picks
        // child 1 of that group (again treated as a group), and returns its child 2. An index
        // outside the top-level count gives null.
        int subLayerIndexInt = parseToInt(subLayerIndex) ;
        if (0 <= subLayerIndexInt && subLayerIndexInt < layers.getCount()) {
            Layer subLayer = layers.get(subLayerIndexInt);
            LayerGroup subLayerGroup = null;
            // The layer from the first segment is cast only after the native check confirms it is
            // a group; a non-group there yields null.
            if(LayerGroupNative.jni_IsLayerGroup(getHandle(subLayer))) {
                subLayerGroup = (LayerGroup)layers.get(subLayerIndexInt);
            }
            if (subLayerGroup != null) {
                resLayer = findLayerInGroup(subLayerGroup, subLayerPathLeft);
                return resLayer;
            }
        }

        return null;
    }

    /**
     * Consumes one path segment per group level, recursing on the rest. The last segment, with no
     * slash left, indexes the final group directly, and any out-of-range index along the way
     * returns null.
     */
    static Layer findLayerInGroup(LayerGroup group, String layerPath) {
        // 输入：0/2
        Layer resLayer;
        //  item/item/...的三级及以上图层嵌套形式
        int pos = layerPath.indexOf("/");

        if (pos < 0) {
            int index = parseToInt(layerPath);
            if (0 <= index && index < group.getCount()) {
                return group.get(index);
            }

            return null;
        }

        // subLayerIndex:0
        // subLayerPathLeft:2
        String subLayerIndex = layerPath.substring(0, pos) ;
        String subLayerPathLeft = layerPath.substring(pos + 1);


        int index = parseToInt(subLayerIndex);
        if (0 <= index && index < group.getCount()) {
            // Intermediate segments are cast to LayerGroup before the method recurses into them.
            LayerGroup subLayer = (LayerGroup) group.get(index);
            if (subLayer != null) {
                resLayer = findLayerInGroup(subLayer, subLayerPathLeft);
                return resLayer;//查找满足条件的最子图层
            }

            return null;
        }

        return null;
    }

    /**
     * Integer.parseInt either returns the value or throws NumberFormatException, which the catch
     * rethrows. A non-numeric path segment therefore leaves the callback as an exception, and -1
     * is never returned.
     */
    static int parseToInt(String s) {
        int result = -1;

        try {
            result = Integer.parseInt(s);
        } catch (Throwable e) {
            throw e;
        }

        return result;
    }

    /**
     * After-draw counterpart of layerDrawingCallBack. It resolves the layer the same way, fires
     * LayerDrawnEvent with a fresh MapPainter, then copies the painter's buffer and releases its
     * graphics.
     */
    static void layerDrawnCallBack(Layers layers, int modelIndex,
                                   long nativePainter, String layerPath) {
        Layer layer;
        MapPainter painter;
        if (layers != null) {
            layer = findLayerInLayers(layers, modelIndex, layerPath);
            if (layer == null) {
                return;
            }
            painter = new MapPainter(layers.map, nativePainter);
            // Listeners draw through the painter before the buffer is copied below. When
            // resolution fails above, both the event and the copy are skipped.
            layers.fireDrawn(new LayerDrawnEvent(layers, layer, painter));

            // 把缓冲区中的绘制结果拷贝回 UGC
            painter.copyBufferImageToUGC();
            painter.realeaseGraphics();
        }
    }

    /**
     * 注册图层添加到地图的事件。
     *
     * @param listener com.torrerio.mapping.LayerAddedListener
     */
    @Deprecated
    public synchronized void addAddedListener(LayerAddedListener listener) {
        addLayerAddedListener(listener);
    }

    /**
     * 注册图层添加到地图的事件。
     *
     * @param listener com.torrerio.mapping.LayerAddedListener
     */
    public synchronized void addLayerAddedListener(LayerAddedListener listener) {
        // Front insertion combined with back-to-front firing gives registration order, and
        // duplicates are ignored. Unlike the drawing listeners, no native callback is switched
        // here.
        if (m_layerAddedListeners == null) {
            m_layerAddedListeners = new Vector();
        }
        if (!m_layerAddedListeners.contains(listener)) {
            m_layerAddedListeners.insertElementAt(listener, 0);
        }
    }

    /**
     * 移除图层添加到地图的事件。
     *
     * @param listener com.torrerio.mapping.LayerAddedListener
     */
    @Deprecated
    public synchronized void removeAddedListener(LayerAddedListener listener) {
        removeLayerAddedListener(listener);
    }

    /**
     * 移除图层添加到地图的事件。
     *
     * @param listener com.torrerio.mapping.LayerAddedListener
     */
    public synchronized void removeLayerAddedListener(LayerAddedListener listener) {
        if (m_layerAddedListeners != null
                && m_layerAddedListeners.contains(listener)) {
            m_layerAddedListeners.remove(listener);
        }
    }

    protected void fireLayerAdded(LayerAddedEvent event) {
        // Raised by the add and insert paths after the new wrapper is already in m_layersList.
        if (m_layerAddedListeners != null) {
            Vector listeners;
            {
                listeners = m_layerAddedListeners;
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerAddedListener listener = (LayerAddedListener) listeners
                            .elementAt(i);
                    listener.layerAdded(event);
                }
            }
        }
    }

    /**
     * 注册从地图中移除图层的事件。
     *
     * @param listener com.torrerio.mapping.LayerRemovedListener
     */
    @Deprecated
    public synchronized void addRemovedListener(LayerRemovedListener listener) {
        addLayerRemovedListener(listener);
    }

    /**
     * 注册从地图中移除图层的事件。
     *
     * @param listener com.torrerio.mapping.LayerRemovedListener
     */
    public synchronized void addLayerRemovedListener(LayerRemovedListener listener) {
        if (m_layerRemovedListeners == null) {
            m_layerRemovedListeners = new Vector();
        }
        if (!m_layerRemovedListeners.contains(listener)) {
            m_layerRemovedListeners.insertElementAt(listener, 0);
        }
    }

    /**
     * 移除从地图中移除图层的事件。
     *
     * @param listener com.torrerio.mapping.LayerRemovedListener
     */
    @Deprecated
    public synchronized void removeRemovedListener(LayerRemovedListener listener) {
        removeLayerRemovedListener(listener);
    }

    /**
     * 移除从地图中移除图层的事件
     *
     * @param listener com.torrerio.mapping.LayerRemovedListener
     */
    public synchronized void removeLayerRemovedListener(LayerRemovedListener listener) {
        if (m_layerRemovedListeners != null
                && m_layerRemovedListeners.contains(listener)) {
            m_layerRemovedListeners.remove(listener);
        }
    }

    protected void fireLayerRemoved(LayerRemovedEvent event) {
        // Raised by remove(int), remove(String) and removeLayer for layers that are neither groups
        // nor snapshots. removeRange and clear do not raise it.
        if (m_layerRemovedListeners != null) {
            Vector listeners;
            {
                listeners = m_layerRemovedListeners;
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerRemovedListener listener = (LayerRemovedListener) listeners
                            .elementAt(i);
                    listener.layerRemoved(event);
                }
            }
        }
    }

    /**
     * 注册图层名称改变事件
     *
     * @param listener com.torrerio.mapping.LayerCaptionChangedListener
     */
    public synchronized void addLayerCaptionChangedListener(
            LayerCaptionChangedListener listener) {
        // The caption, selectable, editable, visible and snapable listeners below follow the same
        // pattern: a lazily created Vector, no duplicates, insertion at the front, and firing from
        // last to first.
        if (m_layerCaptionChangedListener == null) {
            m_layerCaptionChangedListener = new Vector();
        }
        if (!m_layerCaptionChangedListener.contains(listener)) {
            m_layerCaptionChangedListener.insertElementAt(listener, 0);
        }
    }

    /**
     * 移除图层名称改变事件
     *
     * @param listener com.torrerio.mapping.LayerCaptionChangedListener
     */
    public synchronized void removeLayerCaptionChangedListener(
            LayerCaptionChangedListener listener) {
        if (m_layerCaptionChangedListener != null
                && m_layerCaptionChangedListener.contains(listener)) {
            m_layerCaptionChangedListener.remove(listener);
        }
    }

    protected void fireCaptionChanged(LayerCaptionChangedEvent event) {
        // No method in this class calls this or the other change fire methods down to
        // fireSnapableChanged. They are protected, so code in the same package or in subclasses
        // can raise them.
        if (m_layerCaptionChangedListener != null) {
            Vector listeners;
            {
                listeners = m_layerCaptionChangedListener;
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerCaptionChangedListener listener = (LayerCaptionChangedListener) listeners
                            .elementAt(i);
                    listener.captionChanged(event);
                }
            }
        }
    }

    /**
     * 注册图层可选状态改变事件。
     *
     * @param listener com.torrerio.mapping.LayerSelectableChangedListener
     */
    public synchronized void addLayerSelectableChangedListener(
            LayerSelectableChangedListener listener) {
        if (m_layerSelectableChangedListener == null) {
            m_layerSelectableChangedListener = new Vector();
        }
        if (!m_layerSelectableChangedListener.contains(listener)) {
            m_layerSelectableChangedListener.insertElementAt(listener, 0);
        }
    }

    /**
     * 移除图层可选状态改变事件。
     *
     * @param listener com.torrerio.mapping.LayerSelectableChangedListener
     */
    public synchronized void removeLayerSelectableChangedListener(
            LayerSelectableChangedListener listener) {
        if (m_layerSelectableChangedListener != null
                && m_layerSelectableChangedListener.contains(listener)) {
            m_layerSelectableChangedListener.remove(listener);
        }
    }

    protected void fireSelectableChanged(LayerSelectableChangedEvent event) {
        if (m_layerSelectableChangedListener != null) {
            Vector listeners;
            {
                listeners = m_layerSelectableChangedListener;
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerSelectableChangedListener listener = (LayerSelectableChangedListener) listeners
                            .elementAt(i);
                    listener.selectableChanged(event);
                }
            }
        }
    }

    /**
     * 注册图层可编辑状态改变事件。
     *
     * @param listener com.torrerio.mapping.LayerEditableChangedListener
     */
    public synchronized void addLayerEditableChangedListener(
            LayerEditableChangedListener listener) {
        if (m_layerEditableChangedListener == null) {
            m_layerEditableChangedListener = new Vector();
        }
        if (!m_layerEditableChangedListener.contains(listener)) {
            m_layerEditableChangedListener.insertElementAt(listener, 0);
        }
    }

    /**
     * 移除图层可编辑状态改变事件。
     *
     * @param listener com.torrerio.mapping.LayerEditableChangedListener
     */
    public synchronized void removeLayerEditableChangedListener(
            LayerEditableChangedListener listener) {
        if (m_layerEditableChangedListener != null
                && m_layerEditableChangedListener.contains(listener)) {
            m_layerEditableChangedListener.remove(listener);
        }
    }

    protected void fireEditableChanged(LayerEditableChangedEvent event) {
        if (m_layerEditableChangedListener != null) {
            Vector listeners;
            {
                listeners = m_layerEditableChangedListener;
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerEditableChangedListener listener = (LayerEditableChangedListener) listeners
                            .elementAt(i);
                    listener.editableChanged(event);
                }
            }
        }
    }

    /**
     * 注册图层可见状态改变事件。
     *
     * @param listener com.torrerio.mapping.LayerVisibleChangedListener
     */
    public synchronized void addLayerVisibleChangedListener(
            LayerVisibleChangedListener listener) {
        if (m_layerVisibleChangedListener == null) {
            m_layerVisibleChangedListener = new Vector();
        }
        if (!m_layerVisibleChangedListener.contains(listener)) {
            m_layerVisibleChangedListener.insertElementAt(listener, 0);
        }
    }

    /**
     * 移除图层可见状态改变事件。
     *
     * @param listener com.torrerio.mapping.LayerVisibleChangedListener
     */
    public synchronized void removeLayerVisibleChangedListener(
            LayerVisibleChangedListener listener) {
        if (m_layerVisibleChangedListener != null
                && m_layerVisibleChangedListener.contains(listener)) {
            m_layerVisibleChangedListener.remove(listener);
        }
    }

    protected void fireVisibleChanged(LayerVisibleChangedEvent event) {
        if (m_layerVisibleChangedListener != null) {
            Vector listeners;
            {
                listeners = m_layerVisibleChangedListener;
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerVisibleChangedListener listener = (LayerVisibleChangedListener) listeners
                            .elementAt(i);
                    listener.visibleChanged(event);
                }
            }
        }
    }

    /**
     * 注册图层可捕捉状态改变事件。
     *
     * @param listener com.torrerio.mapping.LayerSnapableChangedListener
     */
    public synchronized void addLayerSnapableChangedListener(
            LayerSnapableChangedListener listener) {
        if (m_layerSnapableChangedListener == null) {
            m_layerSnapableChangedListener = new Vector();
        }
        if (!m_layerSnapableChangedListener.contains(listener)) {
            m_layerSnapableChangedListener.insertElementAt(listener, 0);
        }
    }

    /**
     * 移除图层可捕捉状态改变事件。
     *
     * @param listener com.torrerio.mapping.LayerSnapableChangedListener
     */
    public synchronized void removeLayerSnapableChangedListener(
            LayerSnapableChangedListener listener) {
        if (m_layerSnapableChangedListener != null
                && m_layerSnapableChangedListener.contains(listener)) {
            m_layerSnapableChangedListener.remove(listener);
        }
    }

    protected void fireSnapableChanged(LayerSnapableChangedEvent event) {
        if (m_layerSnapableChangedListener != null) {
            Vector listeners;
            {
                listeners = m_layerSnapableChangedListener;
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerSnapableChangedListener listener = (LayerSnapableChangedListener) listeners
                            .elementAt(i);
                    listener.snapableChanged(event);
                }
            }
        }
    }

    /**
     * 判断专题图类型与数据集类型是否匹配
     *
     * @param dataset
     * @param themeType
     * @return boolean
     */
    private boolean isThemeMatchDataset(Dataset dataset, ThemeType themeType) {
        // Starts from true and only ever clears the flag, so a theme type not named below matches
        // any dataset that is not an image.
        DatasetType datasetType = dataset.getType();
        // 对于专题图的类型与数据集的类型需要间隔判断
        boolean isMatch = true;
        // These four theme types need a vector dataset, whatever its geometry type.
        boolean isVectorType = (themeType.equals(ThemeType.UNIQUE)
                || themeType.equals(ThemeType.GRADUATEDSYMBOL)
                || themeType.equals(ThemeType.RANGE) || themeType
                .equals(ThemeType.LABEL));

        if (isVectorType) {
            if (!(InternalDataset.getIsVector(dataset))) {
                isMatch = false;
            }
        } else {
            // DOTDENSITY needs both a vector dataset and the REGION type, so a POINT dataset
            // fails.
            if (themeType.equals(ThemeType.DOTDENSITY)) {
                if (!InternalDataset.getIsVector(dataset)) {
                    isMatch = false;
                }
                if (!datasetType.equals(DatasetType.REGION)) {
                    isMatch = false;
                }
            } else if (themeType.equals(ThemeType.GRIDRANGE)
                    || themeType.equals(ThemeType.GRIDUNIQUE)) {
                // Grid themes need a GRID dataset, so GRIDUNIQUE on a REGION dataset fails.
                if (!datasetType.equals(DatasetType.GRID)) {
                    isMatch = false;
                }
            }
        }

        // Image 数据集只能是 LayerImage
        if (datasetType.equals(DatasetType.IMAGE)) {
            // This check comes last, so an IMAGE dataset fails for every theme type, including
            // types not listed above.
            isMatch = false;
        }

        return isMatch;
    }

    /*
     * 返回移除的图层数量。
     */
    public int removeByDataset(Dataset dataset) {
        // Returns how many layers were removed because their dataset is the same object as the
        // argument.
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString(
                    "removeByDataset(Dataset dataset)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        int removedNum = 0;
        Dataset removeDataset = null;
        // Walks from the end, so a removal at i does not shift the indexes still to be visited.
        // For layers over [d, e, d] it removes index 2, skips index 1, removes index 0, and
        // returns 2.
        for (int i = this.m_layersList.size() - 1; i >= 0; i--) {
            Layer layer;
            layer = m_layersList.get(i);
            removeDataset = layer.getDataset();
            // Datasets are compared by reference, not with equals, and remove(i) runs only for a
            // match, which fires LayerRemovedEvent. A null argument matches layers whose
            // getDataset() returns null.
            if (removeDataset == dataset && this.remove(i)) {
                removedNum++;
            }

        }
        return removedNum;
    }

    /**
     * 在图层集合的尾部添加图层组
     *
     * @param name 图层组名称
     * @return
     */
    public LayerGroup addGroup(String name) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("addGroup(String groupName)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }

        // A null name becomes an empty name. Index -1 tells insertGroupInternal, and the native
        // insert it calls, to append.
        if (null == name) { // 容错处理
            name = "";
        }
        return this.insertGroupInternal(-1, name);
    }

    /**
     * 从集合中指定编号开始，添加图层组
     *
     * @param index
     * @param name
     * @return
     */
    public LayerGroup insertGroup(int index, String name) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString(
                    "insertGroup(int index, String groupName)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }

        // Positions from 0 to getCount() inclusive are accepted; anything else throws
        // IllegalArgumentException.
        if (index < 0 || index > getCount()) {
            String info = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }

        if (null == name) {
            name = "";
        }

        return this.insertGroupInternal(index, name);
    }

    /**
     * 从集合中指定编号开始，添加图层组
     *
     * 被 addGroup 和 insertGroup 方法调用
     *
     * @param index
     * @param name
     * @return
     */
    private LayerGroup insertGroupInternal(int index, String name) {
        try {
            m_lock.lock();
            LayerGroup group = null;
            long layerHandle = LayersNative.jni_InsertGroup(this.getHandle(),
                    name, index);
            // The wrapper is created without a parent group and tied to this collection and its
            // map; both are set again on the object right after construction.
            group = new LayerGroup(layerHandle, null, this, map);
            group.setMap(map);
            group.m_layers = this;

            // An index inside the list inserts there. -1, or an index equal to the size, appends,
            // and index is rewritten to the real position for the event: with 3 layers, addGroup
            // reports index 3.
            if ((index >= 0) && (index < m_layersList.size())) {
                m_layersList.add(index, group);
            } else {
                index = m_layersList.size();
                m_layersList.add(group);
            }

            LayerGroupAddedEvent event = new LayerGroupAddedEvent(this, group,
                    null, index);
            // Only LayerGroupAddedEvent is fired for a new group; LayerAdded listeners are not
            // notified.
            fireLayerGroupAdded(event);

            return group;
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * 从集合中指定编号开始，添加图层快照
     *
     * @param index
     * @param name
     * @return
     */
    public LayerSnapshot insertLayerSnapshot(int index, String name) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString(
                    "insertLayerSnapshot(int index, String snapshotName)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        // Same range as insertGroup: 0 to getCount() inclusive, otherwise
        // IllegalArgumentException.
        if (index < 0 || index > getCount()) {
            String info = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        if (null == name) {
            name = "";
        }
        return this.insertSnapshotInternal(index, name);
    }

    /**
     * 从集合中指定编号开始，添加图层快照
     *
     * 被 insertLayerSnapshot 方法调用
     *
     * @param index
     * @param name
     * @return
     */
    private LayerSnapshot insertSnapshotInternal(int index, String name) {
        try {
            m_lock.lock();
            LayerSnapshot snapshot = null;
            long layerHandle = LayersNative.jni_InsertSnapshot(this.getHandle(),
                    name, index);
            snapshot = new LayerSnapshot(layerHandle, this, map);
            snapshot.setMap(map);
            snapshot.m_layers = this;
            // Same placement rule as for groups. LayerSnapshotAddedEvent is the only event fired,
            // and it carries the final index.
            if ((index >= 0) && (index < m_layersList.size())) {
                m_layersList.add(index, snapshot);
            } else {
                index = m_layersList.size();
                m_layersList.add(snapshot);
            }
            LayerSnapshotAddedEvent event = new LayerSnapshotAddedEvent(this,
                    null, snapshot, index);
            fireLayerSnapshotAdded(event);
            return snapshot;
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * 删除图层组
     *
     * @param group 要删除的图层组
     * @return 删除图层组成功，则返回 true，否则返回 false。
     */
    public boolean removeGroup(LayerGroup group) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString(
                    "removeGroup(LayerGroup group)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (null == group) {
            String info = InternalResource.loadString("group",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        if (InternalHandle.getHandle(group) == 0) {
            String info = InternalResource.loadString("group",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        // removeLayer is called with dispose true, so the group wrapper's handle is cleared when
        // the removal succeeds.
        return this.removeLayer(group, true);
    }

    /**
     * 从图层集合中移除指定图层
     *
     * @param layer 图层
     * @param dispose 是否需要析构对象
     * @return
     */
    boolean removeLayer(Layer layer, boolean dispose) {
        boolean result = false;
        try {
            m_lock.lock();
            // The layer is looked up in the mirror list first. A layer not held here returns false
            // without any native call.
            int index = m_layersList.indexOf(layer);
            if (index < 0) {
                return result;
            }
            long handle = InternalHandle.getHandle(layer);
            // The name is read before the native removal so that it can go into the event.
            String name = layer.getName();

            // The native call gets the layer's handle and the dispose flag. Only on success is the
            // wrapper dropped and an event raised.
            result = LayersNative.jni_Remove(this.getHandle(), handle, dispose);
            if (result) {
                m_layersList.remove(layer);
                // Exactly one event is raised, chosen by runtime type (group, snapshot, or plain
                // LayerRemovedEvent), each carrying the former index.
                if (layer instanceof LayerGroup) {
                    LayerGroupRemovedEvent event = new LayerGroupRemovedEvent(
                            this, (LayerGroup) layer, null, index);
                    this.fireLayerGroupRemoved(event);
                } else if (layer instanceof LayerSnapshot) {
                    LayerSnapshotRemovedEvent event = new LayerSnapshotRemovedEvent(
                            this, null, (LayerSnapshot) layer, index);
                    this.fireLayerSnapshotRemoved(event);

                } else {
                    this.fireLayerRemoved(new LayerRemovedEvent(this, layer,
                            name, index));
                }

                // With dispose false the wrapper keeps its handle, so the same object can be added
                // somewhere else.
                if (dispose) {
                    layer.clearHandle();
                }
            }

            return result;
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * 把图层添加到指定位置
     *
     * @param index
     * @param layer
     * @return
     */
    boolean addLayer(int index, Layer layer) {
        // Package-private core of add(Layer) and insert(int, Layer). Index -1, or an index past
        // the end, appends.
        boolean result = false;
        try {
            m_lock.lock();
            int layerIndex = m_layersList.indexOf(layer);
            // A layer already in this collection is moved with moveTo rather than added twice, and
            // moveTo takes the reentrant lock again. The same index returns true with no call.
            if (layerIndex >= 0) {
                if (index == layerIndex) {
                    return true;
                }
                return moveTo(layerIndex, index);
            }

            // 如果图层在图层组或图层快照中，先从组中移除
            if (layer.getParentGroup() != null) {
                // A layer still owned by a parent group is detached there without disposing, so
                // its handle stays valid for the native add below. A parent snapshot is consulted
                // only when there is no parent group.
                layer.getParentGroup().removeLayer(layer, false);
                layer.setParentGroup(null);
            } else if (layer.getParentSnapshot() != null) {
                layer.getParentSnapshot().removeLayer(layer, false);
                layer.setParentSnapshot(null);
            }

            long handle = InternalHandle.getHandle(layer);
            // The native side attaches the existing layer object at the given index.
            result = LayersNative
                    .jni_AddLayerFromGroup(this.getHandle(), handle, index);
            if (result) {
                // Group and snapshot events fire before the wrapper is placed in m_layersList;
                // LayerAddedEvent follows after placement.
                if (layer instanceof LayerSnapshot) {
                    LayerSnapshotAddedEvent event = new LayerSnapshotAddedEvent(
                            this, null, (LayerSnapshot) layer, index);
                    this.fireLayerSnapshotAdded(event);
                } else if (layer instanceof LayerGroup) {
                    LayerGroupAddedEvent event = new LayerGroupAddedEvent(this,
                            (LayerGroup) layer, null, index);
                    this.fireLayerGroupAdded(event);
                }

                LayerAddedEvent event = null;

                // An out-of-range index appends and uses the two-argument event. Otherwise the
                // event also carries the index.
                if ((index < 0) || (index >= m_layersList.size())) {
                    m_layersList.add(layer);
                    event = new LayerAddedEvent(this, layer);
                } else {
                    m_layersList.add(index, layer);
                    event = new LayerAddedEvent(this, layer, index);
                }
                this.fireLayerAdded(event);

            }

            return result;
        } finally {
            m_lock.unlock();
            // setMap runs in finally, so the layer is pointed at this map even when the native add
            // fails or an exception is thrown.
            layer.setMap(map);
        }
    }

    /**
     * 向集合尾部添加图层
     *
     * @param layer
     * @return
     */
    public boolean add(Layer layer) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString(
                    "removeGroup(LayerGroup group)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (null == layer) { // 容错处理
            String info = InternalResource.loadString("layer",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        if (InternalHandle.getHandle(layer) == 0) {
            String info = InternalResource.loadString("layer",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        // A layer already here returns false, where addLayer would instead move it. Otherwise the
        // layer is appended through index -1.
        if (m_layersList.indexOf(layer) >= 0) {
            return false; // 如果这个layer已经存在集合中，返回false
        }
        return this.addLayer(-1, layer);
    }

    /**
     * 向指定位置添加图层
     *
     * @param index
     * @param layer
     * @return
     */
    public boolean insert(int index, Layer layer) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString(
                    "removeGroup(LayerGroup group)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }

        if (null == layer) {
            String info = InternalResource.loadString("layer",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(info);
        }

        if (InternalHandle.getHandle(layer) == 0) {
            String info = InternalResource.loadString("layer",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }

        // Positions from 0 to getCount() inclusive are accepted, and a layer already present
        // returns false below.
        if (index < 0 || index > this.getCount()) {
            String info = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }

        if (m_layersList.indexOf(layer) >= 0) {
            return false; // 如果这个layer已经存在集合中，返回false
        }

        return this.addLayer(index, layer);
    }

    /**
     * 将 XML 形式的图层字符串插入到指定位置。
     *
     * @param index    图层将插入的位置。
     * @param layerXml XML 形式的图层字符串。
     * @return 返回插入的图层。
     */
    public Layer insertLayer(int index, String layerXml) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString(
                    "removeGroup(LayerGroup group)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (null == layerXml) {
            String info = InternalResource.loadString("layerXml",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        try {
            m_lock.lock();
            // The index is checked before the native insert, so a rejected index leaves the
            // native collection untouched.
            if (index < 0 || index > this.getCount()) {
                String info = InternalResource.loadString("index",
                        "Global_IndexOutOfBounds",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }
            long layerHandle = LayersNative.jni_InsertLayer(this.getHandle(),
                    layerXml, index);
            // A zero handle means the XML produced no layer, which is reported as
            // IllegalArgumentException.
            if (layerHandle == 0) {
                String info = InternalResource.loadString("layer",
                        "Global_ArgumentObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalArgumentException(info);
            }

            Layer addedLayer = null;
            LayerAddedEvent event = null;

            boolean isGroup = LayerGroupNative.jni_IsLayerGroup(layerHandle);
            boolean isMosaic = Layer.getSubType(layerHandle) == LayerType.SUBLAYER_MOSAIC;
            // A mosaic group is wrapped as a LayerMosaicGroup; the other branches below are then
            // skipped.
            if (isGroup && isMosaic) {
                addedLayer = new LayerMosaicGroup(layerHandle, this, map);
            } else if (LayerSnapshotNative.jni_IsLayerSnapshot(layerHandle)) {
                // Snapshot and group wrappers announce themselves with their own event before they
                // are placed in the list. Mosaic groups and plain layers go straight to
                // LayerAddedEvent.
                addedLayer = new LayerSnapshot(layerHandle, this, map);
                LayerSnapshotAddedEvent layerSnapshotAddevent = new LayerSnapshotAddedEvent(
                        this, null, (LayerSnapshot) addedLayer, index);
                this.fireLayerSnapshotAdded(layerSnapshotAddevent);
            } else if (LayerGroupNative.jni_IsLayerGroup(layerHandle)) {
                addedLayer = new LayerGroup(layerHandle, null, this, map);
                LayerGroupAddedEvent layerGroupAddedEvent = new LayerGroupAddedEvent(
                        this, (LayerGroup) addedLayer, null, index);
                this.fireLayerGroupAdded(layerGroupAddedEvent);
            } else {
                addedLayer = new Layer(layerHandle, this, map);
            }

            // Placement uses the list size. Both branches raise LayerAddedEvent without the index.
            if (index < 0 || index >= m_layersList.size()) {
                m_layersList.add(addedLayer);
                event = new LayerAddedEvent(this, addedLayer);
            } else {
                m_layersList.add(index, addedLayer);
                event = new LayerAddedEvent(this, addedLayer);
            }
            // The map is set on the wrapper before LayerAddedEvent fires.
            addedLayer.setMap(map);
            this.fireLayerAdded(event);
            return addedLayer;
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * 从集合中删除指定图层
     *
     * @param layer
     * @return
     */
    public boolean remove(Layer layer) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString(
                    "removeGroup(LayerGroup group)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (null == layer) { // 容错处理
            String info = InternalResource.loadString("layer",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        if (InternalHandle.getHandle(layer) == 0) {
            String info = InternalResource.loadString("layer",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        // Works for any layer type, with dispose true, exactly as removeGroup does for groups.
        return removeLayer(layer, true);
    }

    public synchronized void addLayerGroupAddedListener(
            LayerGroupAddedListener listener) {
        if (m_layerGroupAddedListenerList == null) {
            m_layerGroupAddedListenerList = new Vector();
        }
        if (!m_layerGroupAddedListenerList.contains(listener)) {
            m_layerGroupAddedListenerList.insertElementAt(listener, 0);
        }
    }

    public synchronized void removeLayerGroupAddedListener(
            LayerGroupAddedListener listener) {
        if (m_layerGroupAddedListenerList != null
                && m_layerGroupAddedListenerList.contains(listener)) {
            m_layerGroupAddedListenerList.remove(listener);
        }
    }

    /**
     * Raised by insertGroupInternal, addLayer and insertLayer.
     */
    protected void fireLayerGroupAdded(LayerGroupAddedEvent event) {
        if (m_layerGroupAddedListenerList != null) {
            Vector listeners;
            {
                listeners = m_layerGroupAddedListenerList;
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerGroupAddedListener listener = (LayerGroupAddedListener) listeners
                            .elementAt(i);
                    listener.layerGroupAdded(event);
                }
            }
        }
    }

    public synchronized void addLayerGroupRemovedListener(
            LayerGroupRemovedListener listener) {
        if (m_layerGroupRemovedListenerList == null) {
            m_layerGroupRemovedListenerList = new Vector();
        }
        if (!m_layerGroupRemovedListenerList.contains(listener)) {
            m_layerGroupRemovedListenerList.insertElementAt(listener, 0);
        }
    }

    public synchronized void removeLayerGroupRemovedListener(
            LayerGroupRemovedListener listener) {
        if (m_layerGroupRemovedListenerList != null
                && m_layerGroupRemovedListenerList.contains(listener)) {
            m_layerGroupRemovedListenerList.remove(listener);
        }
    }

    protected void fireLayerGroupRemoved(LayerGroupRemovedEvent event) {
        // Raised only by removeLayer.
        if (m_layerGroupRemovedListenerList != null) {
            Vector listeners;
            {
                listeners = m_layerGroupRemovedListenerList;
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerGroupRemovedListener listener = (LayerGroupRemovedListener) listeners
                            .elementAt(i);
                    listener.layerGroupRemoved(event);
                }
            }
        }
    }

    public synchronized void addLayerSnapshotAddedListener(
            LayerSnapshotAddedListener listener) {
        if (m_layerSnapshotAddedListenerList == null) {
            m_layerSnapshotAddedListenerList = new Vector();
        }
        if (!m_layerSnapshotAddedListenerList.contains(listener)) {
            m_layerSnapshotAddedListenerList.insertElementAt(listener, 0);
        }
    }

    public synchronized void removeLayerSnapshotAddedListener(
            LayerSnapshotAddedListener listener) {
        if (m_layerSnapshotAddedListenerList != null
                && m_layerSnapshotAddedListenerList.contains(listener)) {
            m_layerSnapshotAddedListenerList.remove(listener);
        }
    }

    protected void fireLayerSnapshotAdded(LayerSnapshotAddedEvent event) {
        // Raised by insertSnapshotInternal, addLayer and insertLayer.
        if (m_layerSnapshotAddedListenerList != null) {
            Vector listeners;
            {
                listeners = m_layerSnapshotAddedListenerList;
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerSnapshotAddedListener listener = (LayerSnapshotAddedListener) listeners
                            .elementAt(i);
                    listener.layerSnapshotAdded(event);
                }
            }
        }
    }

    public synchronized void addLayerSnapshotRemovedListener(
            LayerSnapshotRemovedListener listener) {
        if (m_layerSnapshotRemovedListenerList == null) {
            m_layerSnapshotRemovedListenerList = new Vector();
        }
        if (!m_layerSnapshotRemovedListenerList.contains(listener)) {
            m_layerSnapshotRemovedListenerList.insertElementAt(listener, 0);
        }
    }

    public synchronized void removeLayerSnapshotRemovedListener(
            LayerSnapshotRemovedListener listener) {
        if (m_layerSnapshotRemovedListenerList != null
                && m_layerSnapshotRemovedListenerList.contains(listener)) {
            m_layerSnapshotRemovedListenerList.remove(listener);
        }
    }

    protected void fireLayerSnapshotRemoved(LayerSnapshotRemovedEvent event) {
        // Raised only by removeLayer.
        if (m_layerSnapshotRemovedListenerList != null) {
            Vector listeners;
            {
                listeners = m_layerSnapshotRemovedListenerList;
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    LayerSnapshotRemovedListener listener = (LayerSnapshotRemovedListener) listeners
                            .elementAt(i);
                    listener.layerSnapshotRemoved(event);
                }
            }
        }
    }

    /**
     * 根据给定名称获取可用的图层标题。
     *
     * @param name 图层名称，不能为空。
     * @return 可用的图层标题。
     */
    public String getAvailableCaption(String name) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("getAvailableCaption()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        // Null, empty or whitespace-only names are rejected, so a name of two spaces trims to
        // empty and throws. The available caption itself is chosen on the native side.
        if (name == null || name.trim().isEmpty()) {
            String info = InternalResource.loadString("layerName",
                    "Global_StringIsNullOrEmpty",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        return LayersNative.jni_FindAvailableCaption(this.getHandle(), name);
    }

    /**
     * 查找图层(递归查找)。
     * @param layerPath 要查找的图层Path名称。
     * @return 与给定名称相匹配的图层对象。
     */
    public Layer findLayer(String layerPath) {
        // The first match in top-level order wins; each layer's own findLayer decides whether it,
        // or something it contains, matches. There is no handle check and no lock here.
        Layer resLayer = null;
        for (int i = 0; i < m_layersList.size(); ++i) {
            resLayer = m_layersList.get(i).findLayer(layerPath);
            if(resLayer != null){
                break;
            }
        }
        return resLayer;
    }

    /**
     * Package-private counterpart of findLayer(String) that searches by native handle in the same
     * order.
     */
    Layer findLayer(long layerHandle) {
        Layer resLayer = null;
        for (int i = 0; i < m_layersList.size(); ++i) {
            resLayer = m_layersList.get(i).findLayer(layerHandle);
            if(resLayer != null){
                break;
            }
        }
        return resLayer;
    }

    /**
     * 向图层集合中添加缓存图层
     */
    public LayerCache AddCache(String layerName, boolean addToHead) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("Add()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }

        // The name must contain a non-space character. The native side opens the layer from it,
        // and no workspace check is made.
        if (layerName == null || layerName.trim().isEmpty()) {
            String info = InternalResource.loadString("layerName",
                    "Global_StringIsNullOrEmpty",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }

        long layerHandle = LayersNative.jni_AddLayerByFile(this.getHandle(),
                layerName, addToHead);

        LayerCache addLayer = null;
        // A zero handle returns null. Otherwise the wrapper is reset, placed according to
        // addToHead, and announced.
        if (layerHandle != 0) {
            addLayer = new LayerCache(layerHandle, this, map);
            addLayer.reset();
            if (addToHead) {
                m_layersList.add(0, addLayer);
            } else {
                m_layersList.add(addLayer);
            }

            this.fireLayerAdded(new LayerAddedEvent(this, addLayer));
        }
        return addLayer;
    }

    /**
     * 根据指定地图服务地址、地图名和缓存名，添加缓存图层到图层集合中。
     *
     * @return
     */
    public LayerCache AddCache(String mapUrl, String mapName,
                               String cacheName, boolean addToHead) {
        // Delegates with empty user name and password strings.
        return this.AddCache(mapUrl, mapName, cacheName, addToHead, "", "");
    }

    /**
     * 根据指定地图图层服务、地图名和数据集，添加缓存图层到图层集合中。
     *
     * @return
     */
    public LayerCache AddCache(String mapUrl, String mapName,
                               String cacheName, boolean addToHead, String userName,
                               String password) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("Add()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        // Nothing is checked beyond the disposed state; the strings go to the native side as
        // given.
        long layerHandle = LayersNative.jni_AddLayerByInfo(this.getHandle(),
                mapUrl, mapName, cacheName, addToHead, userName, password);

        LayerCache cacheLayer = null;
        if (layerHandle != 0) {
            cacheLayer = new LayerCache(layerHandle, this, map);
            cacheLayer.reset();
            if (addToHead) {
                m_layersList.add(0, cacheLayer);
            } else {
                m_layersList.add(cacheLayer);
            }
            this.fireLayerAdded(new LayerAddedEvent(this, cacheLayer));
        }
        return cacheLayer;
    }

    /**
     * 向图层集合中添加图层热力图
     */
    public LayerHeatmap AddHeatmap(Dataset dataset, int radius) {
        // The default colours are Color.red for the minimum and opaque blue for the maximum.
        return this.AddHeatmap(dataset, radius, Color.red, new Color(0, 0, 255,
                255));
    }

    /**
     * 向图层集合中添加图层热力图
     */
    public LayerHeatmap AddHeatmap(Dataset dataset, int radius,
                                   Color minValueColor, Color maxValueColor) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("AddHeatmap()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (dataset == null) {
            String info = InternalResource.loadString("dataset",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        long datasetHandle = com.torrerio.data.InternalHandle.getHandle(dataset);
        if (datasetHandle == 0) {
            String info = InternalResource.loadString("dataset",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        // The colours cross to the native side as packed ARGB ints from getRGB(). Unlike add, no
        // TABULAR or workspace check is made for heatmaps.
        long layerHandle = LayersNative.jni_AddHeatmap(this.getHandle(),
                datasetHandle, radius, minValueColor.getRGB(),
                maxValueColor.getRGB());

        LayerHeatmap addLayer = null;
        if (layerHandle != 0) {
            addLayer = new LayerHeatmap(layerHandle, this, map);
            addLayer.reset();
            // Heatmaps always go to index 0, the top; there is no addToHead option.
            m_layersList.add(0, addLayer);
            this.fireLayerAdded(new LayerAddedEvent(this, addLayer));
        }
        return addLayer;
    }

    /**
     * 向图层集合中添加内存图层热力图
     */
    public LayerHeatmap AddHeatmap(MemRecordset recordset, int radius) {
        return this.AddHeatmap(recordset, radius, Color.red, new Color(0, 0,
                255, 255));
    }

    /**
     * 向图层集合中添加内存图层热力图
     */
    public LayerHeatmap AddHeatmap(MemRecordset recordset, int radius,
                                   Color minValueColor, Color maxValueColor) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("AddHeatmap()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (recordset == null) {
            String info = InternalResource.loadString("recordset",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        long recordsetHandle = com.torrerio.data.InternalHandle.getHandle(recordset);
        if (recordsetHandle == 0) {
            String info = InternalResource.loadString("recordset",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        long layerHandle = LayersNative.jni_AddMemRecordsetHeatmap(
                this.getHandle(), recordsetHandle, radius,
                minValueColor.getRGB(), maxValueColor.getRGB());

        LayerHeatmap layer = null;
        if (layerHandle != 0) {
            layer = new LayerHeatmap(layerHandle, this, map);
            // The recordset is attached to the wrapper before reset and before the wrapper is
            // listed.
            layer.setMemRecordset(recordset);
            layer.reset();
            m_layersList.add(0, layer);
            this.fireLayerAdded(new LayerAddedEvent(this, layer));
        }
        return layer;
    }

    /**
     * 添加网格聚类图层到图层集合中
     */
    public LayerGridAggregation AddGridAggregation(Dataset dataset) {
        // Both default colours carry alpha 230 out of 255.
        return this.AddGridAggregation(dataset, new Color(154, 21, 48, 230),
                new Color(211, 211, 149, 230));
    }

    /**
     * 添加网格聚类图层到图层集合中
     */
    public LayerGridAggregation AddGridAggregation(Dataset dataset,
                                                   Color minValueColor, Color maxValueColor) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("AddGridAggregation()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (dataset == null) {
            String info = InternalResource.loadString("dataset",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        long datasetHandle = com.torrerio.data.InternalHandle.getHandle(dataset);
        if (datasetHandle == 0) {
            String info = InternalResource.loadString("dataset",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        long layerHandle = LayersNative.jni_AddGridAggregation(
                this.getHandle(), datasetHandle, minValueColor.getRGB(),
                maxValueColor.getRGB());

        LayerGridAggregation layerAdded = null;
        if (layerHandle != 0) {
            layerAdded = new LayerGridAggregation(layerHandle, this, map);
            layerAdded.reset();
            // Grid aggregation layers also always go to index 0.
            m_layersList.add(0, layerAdded);
            this.fireLayerAdded(new LayerAddedEvent(this, layerAdded));
        }
        return layerAdded;
    }

    /**
     * 添加网格聚类图层到图层集合中
     */
    public LayerGridAggregation AddGridAggregation(MemRecordset recordset) {
        return this.AddGridAggregation(recordset,
                new Color(154, 21, 48, 230), new Color(211, 211, 149, 230));
    }

    /**
     * 添加网格聚类图层到图层集合中
     */
    public LayerGridAggregation AddGridAggregation(MemRecordset recordSet,
                                                   Color minValueColor, Color maxValueColor) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("AddGridAggregation()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }

        if (recordSet == null) {
            String info = InternalResource.loadString("recordset",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(info);
        }

        long recordsetHandle = com.torrerio.data.InternalHandle.getHandle(recordSet);
        if (recordsetHandle == 0) {
            String info = InternalResource.loadString("recordset",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }
        long layerHandle = LayersNative.jni_AddMemRecordsetGridAggregation(
                this.getHandle(), recordsetHandle, minValueColor.getRGB(),
                maxValueColor.getRGB());

        LayerGridAggregation layerAdded = null;
        if (layerHandle != 0) {
            layerAdded = new LayerGridAggregation(layerHandle, this, map);
            // As with heatmaps, the recordset is attached before reset.
            layerAdded.setMemRecordset(recordSet);
            layerAdded.reset();
            m_layersList.add(0, layerAdded);
            this.fireLayerAdded(new LayerAddedEvent(this, layerAdded));
        }
        return layerAdded;
    }

    /**
     * 在图层集合中添加影像镶嵌图层组
     *
     * @param mosaicDataset 影像镶嵌数据集
     * @param addToHead     是否添加到顶部
     * @return 影像镶嵌图层组
     */
    public LayerMosaicGroup addMosaicGroup(DatasetMosaic mosaicDataset,
                                           Boolean addToHead) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("addLayerMosaicGroup()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        // Unlike the dataset-based adds, a null or disposed mosaic dataset raises
        // IllegalStateException.
        if (null == mosaicDataset || getHandle(mosaicDataset) == 0) {
            String info = InternalResource.loadString("addLayerMosaicGroup()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        // A mosaic dataset without a footprint dataset is refused before the native call.
        DatasetVector dtVector = mosaicDataset.getFootprintDataset();
        if (dtVector == null) {
            String info = InternalResource.loadString("addLayerMosaicGroup()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        int indexBefore = map.getLayers().getCount();
        // addToHead is a Boolean and is unboxed here, so a null value throws NullPointerException.
        long layerHandle = LayersNative.jni_AddMosaicGroup(this.getHandle(),
                getHandle(mosaicDataset), addToHead);
        // A zero handle returns null; nothing is listed or announced.
        if (0 == layerHandle) {
            return null;
        }
        // The wrapper is built by the createUGCManagedIntance factory around the caller's dataset.
        LayerMosaicGroup addMosaicGroup = LayerMosaicGroup
                .createUGCManagedIntance(layerHandle, mosaicDataset, this, map);
        if (addToHead) {
            m_layersList.add(0, addMosaicGroup);
        } else {
            m_layersList.add(m_layersList.size(), addMosaicGroup);
        }
        int indexAfter = map.getLayers().getCount();
        fireLayerAdded(new LayerAddedEvent(this, addMosaicGroup));
        indexAfter = map.getLayers().getCount();
        // After the event, makeSureNativeObjectLive is applied to the new group.
        com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(addMosaicGroup);
        return addMosaicGroup;
    }

    /**
     * 将新添加的影像镶嵌图层组添加到图层集合中指定的位置。
     *
     * @param index         影像镶嵌图层组添加到图层集合中的位置。
     * @param mosaicDataset 影像数据集。
     * @return 返回影像镶嵌图层组 LayerMosaicGroup 对象。
     */
    public LayerMosaicGroup insertMosaicGroup(int index,
                                              DatasetMosaic mosaicDataset) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("insertLayerMosaicGroup()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (null == mosaicDataset || getHandle(mosaicDataset) == 0) {
            String info = InternalResource.loadString("addLayerMosaicGroup()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        DatasetVector dtVector = mosaicDataset.getFootprintDataset();
        if (dtVector == null) {
            String info = InternalResource.loadString("addLayerMosaicGroup()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        // index may equal getCount(). The head add below grows the count by one, so moveTo(0,
        // index) stays in range: with 3 layers, index 3 becomes the last of 4.
        if (index < 0 || index > getCount()) {
            String info = InternalResource.loadString("insertLayerMosaicGroup()",
                    "Global_IndexOutOfBounds",
                    "mapping_resources");
            throw new IndexOutOfBoundsException(info);
        }
        // The group is first added at the top, which fires LayerAddedEvent once inside
        // addMosaicGroup.
        LayerMosaicGroup layerMosaicGroup = addMosaicGroup(mosaicDataset, true);
        // If the move fails, the head layer is removed again, which fires LayerRemovedEvent, and
        // null is returned. Index 0 needs no real move, because moveTo(0, 0) returns true.
        if (null != layerMosaicGroup && !moveTo(0, index)) {
            remove(0);
            layerMosaicGroup = null;
        }
        if (null != layerMosaicGroup) {
            // A successful insert raises LayerAddedEvent a second time here, so LayerAdded
            // listeners receive it twice.
            fireLayerAdded(new LayerAddedEvent(this, layerMosaicGroup));
        }
        com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(layerMosaicGroup);
        return layerMosaicGroup;
    }

    /**
     * 移除所有与绘制相关的 listener。
     */
    void removeAllDrawReleatedListeners() {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("removeAllDrawReleatedListeners",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(info);
        }
        // Clears both drawing-related listener lists. For each list that was not empty, its native
        // callback setting is updated with a null receiver.
        if (m_layerDrawingListeners != null && !m_layerDrawingListeners.isEmpty()) {
            m_layerDrawingListeners.clear();
            LayersNative.jni_SetEnableLayerDrawingCallback(this.getHandle(), null, true);
        }
        if (m_layerDrawnListeners != null && !m_layerDrawnListeners.isEmpty()) {
            m_layerDrawnListeners.clear();
            LayersNative.jni_SetEnableLayerDrawnCallback(this.getHandle(), null, false);
        }
    }
}
