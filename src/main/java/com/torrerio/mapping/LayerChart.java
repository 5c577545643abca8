/*
 * Wraps a native chart layer built from sub-layers paired with datasets, and exposes their
 * selections, selected-object info, hit testing, highlighting and a text clip region. The
 * constructor reads the sub-layer and dataset handles from native code and builds a Selection for
 * each sub-layer whose dataset resolves. Those Selections back getSelections, getSelectionInfos
 * and deleteSubLayer. Every public method first checks that the handle is nonzero and throws
 * IllegalStateException once clearHandle has zeroed it. getSelectionInfos and clearHandle share
 * the cached ChartObjectInfo array, and the text clip region is read lazily and dropped by each
 * setter call.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGroup;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Point2D;

import java.util.ArrayList;

/** <p>
 * 表达式专题图图层。
 * </p> */
public class LayerChart extends Layer
{

	/**
	 * Kept as given by the caller and returned by getDatasetGroup; nothing here reads it from
	 * native code.
	 */
	private DatasetGroup datasetGroup;
	
	/**
	 * Holds one Selection per sub-layer whose dataset resolved in the constructor, so a list index
	 * can differ from the sub-layer index: with three sub-layers where the second dataset is null,
	 * the list holds two entries, for sub-layers 0 and 2.
	 */
	private ArrayList<Selection> selections;
	/**
	 * Filled lazily by getTextClipRegion; null means not yet read, absent or empty, and each
	 * setTextClipRegion call resets it.
	 */
	private GeoRegion textClipRegion = null;
	/**
	 * The last array built by getSelectionInfos; its entries' handles are released on the next
	 * call and by clearHandle, so callers must not keep it across calls.
	 */
	private ChartObjectInfo[] selectionInfos = null;
	

	protected LayerChart(long handle, Layers layers, Map map,DatasetGroup datasetGroup)
	{
		super(handle, layers, map);
		this.datasetGroup = datasetGroup;		
		
		// The arrays are sized from this count because jni_GetSubLayersAndDatasets fills them in
		// place, pairing subLayers[i] with datasets[i].
		int subLayersCount = LayerChartNative.jni_GetSubLayersCount(handle);
		long[] subLayers = new long[subLayersCount];
		long[] datasets = new long[subLayersCount];
		LayerChartNative.jni_GetSubLayersAndDatasets(handle, subLayers, datasets);
		selections = new ArrayList<Selection>();		
		
		for (int i = 0; i < datasets.length; i++)
		{		
			// A null dataset here skips that sub-layer, so it gets no Selection.
			DatasetVector dataset = (DatasetVector)InternalToolkitMapping.toManageDataset(m_map.getWorkspace(), datasets[i]);
			Layer layer = new Layer(subLayers[i], m_layers, m_map);

			if (dataset != null && layer != null)
			{	
				// The selection handle is read from the sub-layer, and the Selection is bound to
				// the new Layer wrapper for it.
				long selectionHandle = LayerNative.jni_GetSelection(subLayers[i]);
				Selection selection = new Selection(selectionHandle, layer);			
				selections.add(selection);
			} 
		}

	}


	/**
	 * <p>
	 * 清空句柄。
	 * </p>
	 */
	@Override
	protected void clearHandle()
	{
		// The parent is cleared first; then each cached ChartObjectInfo releases its handle, and
		// the handle is zeroed so that later public calls throw.
		super.clearHandle();

        if (selectionInfos != null)
        {
            for (ChartObjectInfo chartObjectInfo : selectionInfos) {
                if (chartObjectInfo != null) {
                    chartObjectInfo.clearHandle();
                }
            }
            selectionInfos = null;
        }

		setHandle(0);
	}

	/**
	 * <p>
	 * 返回表达式专题图所表达的数据集分组。
	 * </p>
	 * 
	 * @return 表达式专题图所表达的数据集分组。
	 */
	public DatasetGroup getDatasetGroup()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getDatasetGroup()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return datasetGroup;
	}

	/**
	 * <p>
	 * 返回当前表达式专题图下的所有选择集。
	 * </p>
	 * @return 表达式专题图所有选择集组成的数组。
	 */
	public Selection[] getSelections()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getSelections()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// A fresh array is returned on each call, so changing it leaves the internal list
		// untouched, though the Selection objects are shared.
		Selection[] selections = new Selection[this.selections.size()];
		this.selections.toArray(selections);
		return selections;
	}

	/**
     * <p>返回选择集中对象的信息组成的数组。</p>
     * 
     * @return 返回选中的选择集中对象的信息组成的 ChartObjectInfo 数组。
	 */
	public ChartObjectInfo[] getSelectionInfos()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getSelectionInfos()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}	

		// New infos are built for every non-null Selection before the old cache is released, one
		// ChartObjectInfo per native handle, each tagged with its Selection.
		ArrayList<ChartObjectInfo> listChartObjectInfos = new ArrayList<ChartObjectInfo>();
		
		for (int i = 0; i < selections.size(); i++) {

			if (selections.get(i) != null) {
                long[] selectionInfoHandles = LayerChartNative
                        .jni_GetSelectionInfosBySelectionHandle(InternalHandle
                                .getHandle(selections.get(i)));

				for (int j = 0; j < selectionInfoHandles.length; j++) {		

					listChartObjectInfos.add(ChartObjectInfo.createInstance(
							selectionInfoHandles[j], this.selections.get(i)));
				}
			}
		}

		// Releasing the previous array here invalidates any ChartObjectInfo that a caller got from
		// an earlier call.
		if (this.selectionInfos != null) {
            for (ChartObjectInfo chartObjectInfo : this.selectionInfos) {
                if (chartObjectInfo != null) {
                    chartObjectInfo.clearHandle();
                }
            }
            this.selectionInfos = null;
        }
		
		if (this.selectionInfos == null) {
            this.selectionInfos = new ChartObjectInfo[listChartObjectInfos.size()];
            listChartObjectInfos.toArray(this.selectionInfos);
        }

		return this.selectionInfos;
	}


	/**
	 * <p>清空选择集。</p>
	 */
	public void clearSelections()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("clearSelections()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		LayerChartNative.jni_ClearSelections(this.getHandle());
	}


	/**
	 * <p>查询在指定点的容限内是否有地理要素。</p>
	 * @param point 查询所使用的点。
	 * @param tolerance 查询容限值，不能小于 0。
	 * @return 如果图层中有符合查询条件的地理要素，则返回 true， 否则返回 false。
	 */
	public boolean hitTestExtend(Point2D point, double tolerance)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("hitTestExtend()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}	
		// Zero is accepted; only a negative tolerance is rejected, and that happens before any
		// native call.
		if(tolerance < 0)
		{
			String message = InternalResource.loadString("tolerance", "Layer_InvalidTolerance", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return LayerChartNative.jni_HitTestExtend(this.getHandle(), point.getX(), point.getY(), tolerance);
	}


	/**
	 * <p>高亮显示选择集中的对象。为 true 时刷新地图，否则只刷新跟踪图层。</p>
	 * @param layerIndex 图层索引。
	 * @param selectionIndex 选择集索引。
	 * @param isClear 是否清除其它高亮显示的选择集。
	 */
	public void highlightObject(long layerIndex, int selectionIndex, boolean isClear)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("highlightObject()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		LayerChartNative.jni_HighlightObject(this.getHandle(), layerIndex, selectionIndex, isClear);
		// With isClear the whole map redraws, since other highlights were removed; otherwise only
		// the tracking layer is refreshed.
		if(isClear)
		{
			this.m_map.refresh();
		}
		else
		{
			this.m_map.refreshTrackingLayer();
		}
	}

	protected boolean deleteSubLayer(Dataset dataset)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("deleteSubLayer()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null dataset returns false without touching the native layer.
		if(dataset == null)
		{
			return false;
		}
		int temp;
		boolean result = LayerChartNative.jni_DeleteSubLayer(getHandle(), InternalHandle.getHandle(dataset));
		if(result)
		{
			// Matching compares object identity with each Selection's getDataset, and at most the
			// first match is removed. If the native delete fails, the list is unchanged.
			DatasetVector datasetVector = (DatasetVector)dataset;
			for (temp=0;temp<this.selections.size();temp++)
			{
				if (datasetVector==this.selections.get(temp).getDataset())
				{
					this.selections.remove(temp);
					break;
				}				
			}
		}	
		return result;
	}
	

    /**
     * 设置图层属性修改标志
     */
    public void setAttributeModifiedFlag() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "setAttributeModifiedFlag()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        // The flag is always set to true here.
        LayerChartNative.jni_SetEditAttributeCompleted(getHandle(), true);
    }

    /**
     * 获取文本裁剪区域
     * 
     * @return 文本裁剪区域，没有或为空时返回 null。
     */
    public GeoRegion getTextClipRegion() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "getTextClipRegion()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Native code is asked only while the cache is empty; a zero handle leaves the cache null,
        // so the next call asks again.
        if (this.textClipRegion == null) {
            long geoRegionHandle = LayerChartNative.jni_GetTextClipRegion(this.getHandle());
            if (geoRegionHandle != 0) {
                this.textClipRegion = (GeoRegion) InternalGeometry.createInstance(geoRegionHandle);
                // The wrapper is marked not disposable, since its handle came from the layer
                // rather than being created here.
                InternalHandleDisposable.setIsDisposable(textClipRegion, false);
                // An empty region is dropped and reported as null, so it is fetched again on the
                // next call.
                if (this.textClipRegion.isEmpty()) {
                    this.textClipRegion = null;
                }
            }
        }
        return this.textClipRegion;
    }

    /**
     * 设置文本裁剪面区域
     * 
     * @param geoRegion 文本裁剪区域，为 null 时清除。
     */
    public void setTextClipRegion(GeoRegion geoRegion) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "setTextClipRegion(GeoRegion region)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        if (geoRegion == null) {
            // Passing 0 clears the region in native code.
            LayerChartNative.jni_SetTextClipRegion(this.getHandle(), 0);
            // Dropping the cache lets the next getTextClipRegion read the new native state.
            this.textClipRegion = null;
        } else {
            long geoRegionHandle = com.torrerio.data.InternalHandle.getHandle(geoRegion);
            // A region whose handle is already 0 is rejected with IllegalArgumentException rather
            // than clearing the region.
            if (geoRegionHandle == 0) {
                String message = InternalResource
                        .loadString(
                                "geoRegion",
                                "Global_ArgumentObjectHasBeenDisposed",
                                "mapping_resources");
                throw new IllegalArgumentException(message);
            }
            LayerChartNative.jni_SetTextClipRegion(this.getHandle(),
                    geoRegionHandle);
            this.textClipRegion = null;
        }
        // This runs after the native call, so the passed region stays referenced until native code
        // has used it.
        InternalHandleDisposable.makeSureNativeObjectLive(geoRegion);
    }


}
