/*
 * Wraps one native map layer, held as a handle, and exposes its display, selection, filtering,
 * hit-testing, time-filter and grid-function settings by forwarding calls to LayerNative. Most
 * public methods first check that the handle is not zero and throw IllegalStateException
 * otherwise. Child objects such as the theme, selection, display filter, clip region, layer
 * setting, field-values filter and display-controlled layer are built on first request, cached in
 * fields and released together in clearHandle. Writes that touch the dataset, clipping, display
 * filter, selection or theme export hold the owning map's shared ReentrantLock, which setMap
 * repoints. The caption, selectable, snapable, visible and editable setters raise events, first to
 * this layer's own listeners and then to the owning Layers collection, while element drawing
 * reaches Java through a native callback tied to the self event handle.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetGridCollection;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetImageCollection;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoCompound;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoText;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.TimeSpan;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

public class Layer extends com.torrerio.data.InternalHandle {

	/**
	 * Owning layer collection. The change setters forward their events to it after the layer's own
	 * listeners run, and getDisplayControledLayer resolves native handles through it. Only the
	 * package constructor sets it, and clearHandle sets it back to null.
	 */
	protected Layers m_layers = null;
	/**
	 * Owning map. It supplies the workspace that setDataset compares against, the map handle that
	 * hit tests and theme export pass to native code, and the lock object shared by all layers of
	 * the map.
	 */
	protected Map m_map = null;
	/**
	 * Selection wrapper that getSelection creates lazily for vector datasets. setDataset and
	 * clearHandle clear its handle and drop it, so the next getSelection builds a new wrapper from
	 * the current native selection.
	 */
	protected Selection m_selection = null;

	/**
	 * Last dataset wrapper produced by getDataset. It is rebuilt from the native handle on every
	 * call, not reused, and is null when the layer has no dataset.
	 */
	private Dataset dataset = null;
	/**
	 * Theme wrapper created once from the native theme handle on the first getTheme call that
	 * finds one. It is kept until clearHandle, so later native theme changes are not re-read here.
	 */
	private Theme theme = null;
	/**
	 * Extension setting built by getAdditionalSetting, with its subclass chosen from the dataset
	 * class. setAdditionalSetting copies values into this object and never replaces it.
	 */
	private LayerSetting layerSetting = null;
	/**
	 * Cached display filter wrapper, filled by getDisplayFilter only when the native side reports
	 * a non-zero filter handle.
	 */
	private QueryParameter displayFilter = null;
	/**
	 * Cached clip region. It stays null when the native region is missing or empty, so
	 * getClipRegion asks native code again on the next call.
	 */
	private GeoRegion clipRegion = null;
	/**
	 * Java-side copy of the theme value expressions. getValueExpressions reads them from native
	 * code only while this is null.
	 */
	private String[] valueExpressions = null;

	/**
	 * Element drawing listeners with the newest at index 0. The native callback is registered when
	 * the first one is added and unregistered once the list is empty.
	 */
	transient Vector m_elementDrawingListeners;
	/**
	 * This and the four vectors below hold listeners for the deprecated per-layer change events.
	 * Each is created on first add, ignores duplicates, and is fired by the matching setter before
	 * the Layers collection fires.
	 */
	@Deprecated
	transient Vector m_layerCaptionChangedListener;
	@Deprecated
	transient Vector m_layerSelectableChangedListener;
	@Deprecated
	transient Vector m_layerEditableChangedListener;
	@Deprecated
	transient Vector m_layerVisibleChangedListener;
	@Deprecated
	transient Vector m_layerSnapableChangedListener;
	
	/**
	 * Native handle that lets the native side call back into this Java object. Both constructors
	 * create it, addElementDrawingListener and removeElementDrawingListener pass it to native
	 * code, and clearHandle deletes it and resets it to 0.
	 */
	protected long m_selfEventHandle = 0;
	/**
	 * Lock shared with the owning map, not created here. It comes from map.m_lock in the package
	 * constructor and in setMap, and it guards native writes so that layers of the same map do not
	 * interleave them.
	 */
	protected ReentrantLock m_lock;

	/**
	 * Group that contains this layer, assigned through setParentGroup and returned unchanged by
	 * getParentGroup.
	 */
	LayerGroup m_parentGroup;
	/**
	 * Snapshot that contains this layer, assigned through setParentSnapshot and returned unchanged
	 * by getParentSnapshot.
	 */
	LayerSnapshot m_parentSnapshot;

	/**
	 * <p>创建Layer对象。</p>
	 */
	public Layer() {
		// The public constructor only creates the self event handle. It leaves the handle at its
		// default and leaves the map, collection and lock null until setMap or the owning code
		// supplies them.
		m_selfEventHandle = LayerNative.jni_NewSelfEventHandle(this);
	}
	
	/**
	 * Binds an existing native layer handle to its collection and map. map must not be null,
	 * because the map's lock is read from it on the last line.
	 */
	Layer(long handle, Layers layers, Map map) {
		setHandle(handle);
		m_map = map;
		m_layers = layers;
		m_selfEventHandle = LayerNative.jni_NewSelfEventHandle(this);
		// Every layer of a map shares one lock object, so a lock taken through any of them
		// excludes the others.
		m_lock = m_map.m_lock;
	}
	
	void setMap(Map map)
	{
		m_map = map;
		//地图或者切换或者与目标地图合并，而Map自身的锁对象m_lock对象变了，
		//所以Layer的锁指向Map的锁对象。
		m_lock = map.m_lock;
	}
	
	/**
	 * Cached layer that controls this layer's display. setDisplayControledLayer sets it, and
	 * getDisplayControledLayer fills it lazily from the native handle.
	 */
	private Layer displayControledLayer = null;


	/**
	 * <p>判断是否以完全线型显示对象。此属性为 true 时显示完全线型，否则反之。</p>
	 * 
	 * @return 如果为 true，则会完全显示几何对象的线型，如果是点对象会完全显示点的形状，面对象会完全显示边缘的线型；如果为 false 则根据线型的固有属性适当减少显示元素。
	 */
	public boolean isCompleteLineSymbolDisplayed() {
		// clearHandle sets the handle to 0, so this check turns any use of a disposed layer into
		// an IllegalStateException before native code receives a zero handle. The same guard opens
		// most methods below.
		if (getHandle() == 0) {
			String info = InternalResource.loadString("isCompleteLineSymbolDisplayed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		return LayerNative.jni_IsCompleteLineSymbolDisplayed(getHandle());
	}

	/**
	 * <p>设置是否以完全线型显示对象。</p>
	 * 
	 * @param value true 表示完全显示线型，否则反之。
	 */
	public void setCompleteLineSymbolDisplayed(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setCompleteLineSymbolDisplayed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_SetCompleteLineSymbolDisplayed(getHandle(), value);
	}

	/**
	 * <p>是否对图层进行裁剪。</p>
	 * <p>对部分区域需要单独显示，这时，就可以对图层进行裁剪，限定接受显示质量变化影响的区域。然后通过裁剪区域属性（ClipRegion）设置裁剪区域。</p> 
	 * 
	 * @return true 则表明对图层进行了裁剪，且按照设置的裁剪区域对图层中的对象进行显示，否则反之。
	 * @see getClipRegion 
	 */
	public boolean isClipRegionEnabled() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("isClipRegionEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// Reports only the flag; the region itself is read separately through getClipRegion.
		return LayerNative.jni_IsClipRegionEnabled(getHandle());
	}

	/**
	 * <p>设置是否对图层进行裁剪。</p>
	 * <p>对部分区域需要单独显示，这时，就可以对图层进行裁剪，限定接受显示质量变化影响的区域。然后通过裁剪区域属性（ClipRegion）设置裁剪区域。</p> 
	 * 
	 * @param value true 表明对图层进行了裁剪，且按照设置的裁剪区域对图层中的对象进行显示，否则不进行裁剪。但裁剪区域仍然存在。
	 * @see setClipRegion
	 */
	public void setClipRegionEnabled(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setClipRegionEnabled(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// The map-wide lock is held only around the native write, so other layers of the same map
		// cannot change state in between.
		m_lock.lock();
		LayerNative.jni_SetClipRegionEnabled(getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * <p>获取图层的标识名。</p>
	 * 
	 * @return 返回图层的标识名。
	 */
	public String getName() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		return LayerNative.jni_GetName(getHandle());
	}
	
	/**
	 * <p>获取图层的标题名。</p>
	 * 
	 * @return 返回图层的标题名。
	 */
	public String getCaption() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		return LayerNative.jni_GetCaption(getHandle());
	}

	/**
	 * <p>设置图层的标题名。</p>
	 * 
	 * @param value 图层的标题名，不能为空。
	 */
	public void setCaption(String value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setCaption(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		

		// Blank strings count as empty: "  " trims to length 0 and is rejected just like null.
		if(value==null||value.trim().length()==0)
		{
			String errorMsg = InternalResource.loadString("value","Global_StringIsNullOrEmpty","mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		
		// The old caption is read before the native write so that the event can carry both the
		// previous and the new value.
		String oldCaption = getCaption();
		LayerNative.jni_SetCaption(getHandle(), value);
		
		LayerCaptionChangedEvent event = new LayerCaptionChangedEvent(this, this, oldCaption, value);
		// The layer's own deprecated listeners run first, then the collection-level listeners
		// receive the same event object.
		fireCaptionChanged(event);
		m_layers.fireCaptionChanged(event);
	}

	/**
	 * <p>获取图层的描述信息。</p>
	 * 
	 * @return 返回图层的描述信息。
	 */
	public String getDescription() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getDescription()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetDescription(getHandle());
	}

	/**
	 * <p>设置图层的描述信息。</p>
	 * 
	 * @param value 图层的描述信息，为 null 时按空字符串处理。
	 */
	public void setDescription(String value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setDescription(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// A null description is stored as an empty string, so the native side always receives a
		// non-null value.
		if (value == null) {
			value = "";
		}

		LayerNative.jni_SetDescription(getHandle(), value);
	}

	/**
	 * <p>获取图层所属的数据集。</p>
	 * 
	 * @return 图层所属的数据集。
	 */
	public Dataset getDataset() {
		try {
			// The lock is taken before the disposed check, and the finally block releases it even
			// when that check throws.
			m_lock.lock();
			if (getHandle() == 0) {
				String info = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long handle = LayerNative.jni_GetDataset(getHandle());
			// A zero native handle means the layer has no dataset, so the field is reset to null
			// instead of keeping a stale wrapper.
			if (handle != 0) {
				// The dataset is wrapped in the map's workspace, so the returned object belongs to
				// the same workspace that setDataset requires.
				dataset = InternalToolkitMapping.toMangedDataset(m_map.getWorkspace(), handle);
			} else {
				dataset = null;
			}
		} finally {
			m_lock.unlock();
		}
		return dataset;
	}

	/**
	 * <p>设置图层所属的数据集。</p>
	 * 
	 * @param value 图层所属的数据集。
	 */
	public void setDataset(Dataset value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(" setDataset(Dataset dataset)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		try {
			m_lock.lock();
			// The checks run in this order: null argument, disposed dataset, then a dataset from a
			// different workspace. Each throws IllegalArgumentException with its own message, and
			// the lock is released in finally.
			if (value == null) {
				String errorMsg = InternalResource.loadString("dataset", "Global_ArgumentNull", "mapping_resources");
				throw new IllegalArgumentException(errorMsg);
			}
			
			long handle = InternalHandle.getHandle(value);
			if (handle == 0) {
				String errorMsg = InternalResource.loadString("dataset", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(errorMsg);
			}
			
			// Workspaces are compared by reference. A dataset opened through another Workspace
			// object is rejected even if it points at the same data.
			boolean isSame = value.getDatasource().getWorkspace() == m_map.getWorkspace();
			if(!isSame){
				String errorMsg = InternalResource.loadString("setDataset(Dataset dataset)", "Layer_WorkspaceNoContainTheDataset(-100~100)", "mapping_resources");
				throw new IllegalArgumentException(errorMsg);
			}

			// The native call returns a layer handle that may differ from the current one. The
			// wrapper adopts the returned handle so that every later call addresses it.
			long resultHandle = LayerNative.jni_SetDataset(getHandle(), handle);
			if (getHandle() != resultHandle) {
				setHandle(resultHandle);
			}
			// 数据集变了，原来的选择集作废
			if (m_selection != null) {
				// Clearing the old selection's handle makes any reference a caller still holds
				// fail as disposed, instead of acting on the previous dataset.
				m_selection.clearHandle();
				m_selection = null;
			}
		} finally {
			m_lock.unlock();
		}
	}

	/**
	 * <p>获取图层中的显示过滤（QueryParameter）。</p>
	 * <p>通过该属性可以获取图层的过滤信息。</p> 
	 * 
	 * @return 图层中的显示过滤。
	 */
	public QueryParameter getDisplayFilter() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getDisplayFilter()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// The wrapper is created once and cached. If the native side has no filter, null is
		// returned and the lookup is tried again on the next call.
		if (displayFilter == null) {
			long filter = LayerNative.jni_GetDisplayFilter(getHandle());
			if (filter != 0) {
				displayFilter = InternalQueryParameter.createInstance(filter);
			}
		}
		return displayFilter;
	}

	/**
	 * <p>设置图层中的显示过滤（QueryParameter）。</p>
	 * <p>通过该属性可以设置图层的过滤信息。</p> 
	 * 
	 * @param queryParameter 图层中的显示过滤。
	 */
	public void setDisplayFilter(QueryParameter queryParameter) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setDisplayFilter(QueryParameter value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		if (queryParameter == null) {
			String errorMsg = InternalResource.loadString("queryParameter", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		// A filter object whose native handle is already gone is rejected with
		// IllegalArgumentException, not IllegalStateException.
		long argHandle = InternalHandle.getHandle(queryParameter);
		if (argHandle == 0) {
			String errorMsg = InternalResource.loadString("queryParameter", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		
		// 复制一份参数交给底层
		QueryParameter queryParameterNew = new QueryParameter(queryParameter);
		long queryParameterNewHandle = InternalHandle.getHandle(queryParameterNew);
		
		m_lock.lock();
		LayerNative.jni_SetDisplayFilter(getHandle(), queryParameterNewHandle);
		// getDisplayFilter runs after the native set, so if no wrapper was cached one is built
		// from the new native filter here. The cached wrapper and the copy are then passed to
		// identicalJavaObject together.
		InternalQueryParameter.identicalJavaObject(getDisplayFilter(), queryParameterNew);
		InternalHandleDisposable.makeSureNativeObjectLive(queryParameterNew); 
		InternalHandleDisposable.makeSureNativeObjectLive(queryParameter);
		m_lock.unlock();
	}

	/**
	 * <p>获取图层的扩展环境设置。</p>
	 * 
	 * @return 图层的扩展环境设置。
	 */
	public LayerSetting getAdditionalSetting() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getAddtionalSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// setAdditionalSetting 会直接调用 getAdditionalSetting
		if (getTheme() == null && layerSetting == null) {
			Dataset data = getDataset();
			// With no dataset, or a disposed one, a vector setting is created by default.
			if (data == null || InternalHandle.getHandle(data)==0) {
				layerSetting = new LayerSettingVector(this,m_layers);
			}else{
				// Classes are compared with equals, so only these exact classes match. Any other
				// dataset class leaves layerSetting null. For example, a DatasetGridCollection
				// yields LayerSettingGrid.
				Class cls = data.getClass();
				if (cls.equals(DatasetVector.class)) {
					layerSetting = new LayerSettingVector(this,m_layers);
				} else if (cls.equals(DatasetImage.class) || cls.equals(DatasetImageCollection.class)) {
					layerSetting = new LayerSettingImage(this,m_layers);
				} else if (cls.equals(DatasetGrid.class )|| cls.equals(DatasetGridCollection.class)) {
					layerSetting = new LayerSettingGrid(this,m_layers);
				}
			}
		}
		return layerSetting;
	}

	/**
	 * <p>设置图层的扩展环境设置。</p>
	 * 
	 * @param _layerSetting 图层的扩展环境设置，类型须与当前设置一致。
	 */
	public void setAdditionalSetting(LayerSetting _layerSetting) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setAddtionalSetting(LayerSetting layerSetting)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		// This call also creates the cached setting when it is missing, so the copy below always
		// has a target. It comes before the null check on the argument.
		if (getAdditionalSetting() == null) {
			String info = InternalResource.loadString("setAddtionalSetting(LayerSetting layerSetting)", "Layer_UnsupportedOperationOfSetAdditionalSetting", "mapping_resources");
			throw new UnsupportedOperationException(info);
		}

		if (_layerSetting == null) {
			String errorMsg = InternalResource.loadString("layerSetting", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		// 添加类型判断
		LayerSettingType layerSettingType = getAdditionalSetting().getType();
		LayerSettingType sourceType = _layerSetting.getType();
		if (layerSettingType.equals(sourceType)) {
			if(layerSettingType.equals(LayerSettingType.VECTOR)){
				// Vector settings carry only a style, so only the style is copied.
				LayerSettingVector source = (LayerSettingVector)_layerSetting;
				((LayerSettingVector)layerSetting).setStyle(source.getStyle());
			}else if (layerSettingType.equals(LayerSettingType.GRID)) {
				LayerSettingGrid source = (LayerSettingGrid)_layerSetting;
				((LayerSettingGrid)layerSetting).setColorTable(source.getColorTable());
				((LayerSettingGrid)layerSetting).setColorDictionary(source.getColorDictionary());
				((LayerSettingGrid)layerSetting).setSpecialValueColor(source.getSpecialValueColor());
				
				// The source's special value is copied only if the source belongs to a layer or
				// had its special value set explicitly. Otherwise the layer dataset's no-value is
				// used, read through a cast to DatasetGrid.
				if (((LayerSettingGrid)_layerSetting).isOwnerLayer || ((LayerSettingGrid)_layerSetting).is_set) {
					((LayerSettingGrid)layerSetting).setSpecialValue(source.getSpecialValue());
				} else {
					((LayerSettingGrid)layerSetting).setSpecialValue(((DatasetGrid) getDataset()).getNoValue());
				}
				
				((LayerSettingGrid)layerSetting).setBrightness(source.getBrightness());
				((LayerSettingGrid)layerSetting).setContrast(source.getContrast());
				((LayerSettingGrid)layerSetting).setOpaqueRate(source.getOpaqueRate());
				((LayerSettingGrid)layerSetting).setSpecialValueTransparent(source.isSpecialValueTransparent());
			} else if (layerSettingType.equals(LayerSettingType.IMAGE)) {
				// Image settings copy opacity, transparency, brightness, contrast, background,
				// special-value and color-dictionary properties in this order.
				LayerSettingImage source = (LayerSettingImage)_layerSetting;
				((LayerSettingImage)layerSetting).setOpaqueRate(source.getOpaqueRate());
				((LayerSettingImage)layerSetting).setTransparent(source.isTransparent());
				((LayerSettingImage)layerSetting).setTransparentColor(source.getTransparentColor());
				((LayerSettingImage)layerSetting).setBrightness(source.getBrightness());
				((LayerSettingImage)layerSetting).setContrast(source.getContrast());
				((LayerSettingImage)layerSetting).setTransparentColorTolerance(source.getTransparentColorTolerance());
				((LayerSettingImage)layerSetting).setImageBackgroundReplace(source.isImageBackgroundReplace());
				((LayerSettingImage)layerSetting).setBackgroundTransparent(source.isBackgroundTransparent());
				((LayerSettingImage)layerSetting).setBackgroundColor(source.getBackgroundColor());
				((LayerSettingImage)layerSetting).setBackgroundValue(source.getBackgroundValue());
				((LayerSettingImage)layerSetting).setImageSpecialValueReplace(source.isImageSpecialValueReplace());
				((LayerSettingImage)layerSetting).setSpecialValue(source.getSpecialValue());
				((LayerSettingImage)layerSetting).setSpecialValueColor(source.getSpecialValueColor());
				((LayerSettingImage)layerSetting).setSpecialValueTransparent(source.isSpecialValueTransparent());
				((LayerSettingImage)layerSetting).setColorDictionary(source.getColorDictionary());
				// The color space and band indexes are copied only when the source has band
				// indexes, so a source without them leaves the current band display unchanged.
				if(source.getDisplayBandIndexes() != null ){
					((LayerSettingImage)layerSetting).setDisplayColorSpace(source.getDisplayColorSpace());
					((LayerSettingImage)layerSetting).setDisplayBandIndexes(source.getDisplayBandIndexes());
				}
			} else if (layerSettingType.equals(LayerSettingType.NetCDF)) {
				// NetCDF settings copy the color and special-value properties handled as in the
				// grid branch, then the X, Y and optional dimension names with their index ranges.
				LayerSettingNetCDF source = (LayerSettingNetCDF)_layerSetting;
				((LayerSettingNetCDF)layerSetting).setColorTable(source.getColorTable());
				((LayerSettingNetCDF)layerSetting).setBrightness(source.getBrightness());
				((LayerSettingNetCDF)layerSetting).setContrast(source.getContrast());
				((LayerSettingNetCDF)layerSetting).setSpecialValueColor(source.getSpecialValueColor());

				// The special value follows the same rule as the grid branch: explicit or
				// layer-owned values are copied, otherwise the grid dataset's no-value is used.
				if (((LayerSettingNetCDF)_layerSetting).isOwnerLayer || ((LayerSettingNetCDF)_layerSetting).is_set) {
					((LayerSettingNetCDF)layerSetting).setSpecialValue(source.getSpecialValue());
				} else {
					((LayerSettingNetCDF)layerSetting).setSpecialValue(((DatasetGrid) getDataset()).getNoValue());
				}

				((LayerSettingNetCDF)layerSetting).setOpaqueRate(source.getOpaqueRate());
				((LayerSettingNetCDF)layerSetting).setSpecialValueTransparent(source.isSpecialValueTransparent());

				((LayerSettingNetCDF)layerSetting).setXDimension(source.getXDimension());
				((LayerSettingNetCDF)layerSetting).setXStartIndex(source.getXStartIndex());
				((LayerSettingNetCDF)layerSetting).setXEndIndex(source.getXEndIndex());

				((LayerSettingNetCDF)layerSetting).setYDimension(source.getYDimension());
				((LayerSettingNetCDF)layerSetting).setYStartIndex(source.getYStartIndex());
				((LayerSettingNetCDF)layerSetting).setYEndIndex(source.getYEndIndex());

				((LayerSettingNetCDF)layerSetting).setOptionalDimension(source.getOptionalDimension());
				((LayerSettingNetCDF)layerSetting).setOptionalDimIndex(source.getOptionalDimIndex());
			}
		} else {
			// A type mismatch, such as passing an image setting to a vector layer, is rejected
			// with IllegalArgumentException and nothing is copied.
			String info = InternalResource.loadString("layerSetting", "Layer_TheArgumentOfLayerSettingIsInvalidLayerSettingType",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
	}

	/**
	 * <p>获取专题图。</p>
	 * <p>通过该属性可以获取对应图层中的专题图。</p> 
	 * 
	 * @return 专题图。
	 */
	public Theme getTheme() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getTheme()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// The theme wrapper is built once from the native handle and given this layer as its
		// owner. With no native theme, null is returned and the lookup is repeated on the next
		// call.
		if (theme == null) {
			long themeHandle = LayerNative.jni_GetTheme(getHandle());
			if (themeHandle != 0) {
				theme = Theme.createInstance(themeHandle, this);
			}
		}
		return theme;
	}

	/**
	 * <p>获取当前图层所关联的选择集。</p>
	 * <p>通过此选择集可以选择图层中相应的对象。</p> 
	 * 
	 * @return 选择集。
	 */
	public Selection getSelection() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getSelection()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// A selection exists only for vector datasets. For other datasets this returns the cached
		// field as it stands, which is null unless an earlier call stored one.
		if (InternalDataset.getIsVector(getDataset())) {
			// 不受图层是否可选择控制
			if (m_selection == null) {
				long selectionHandle = LayerNative.jni_GetSelection(getHandle());
				if (selectionHandle != 0) {
					m_selection = new Selection(selectionHandle, this);
				}
			}
		}
		return m_selection;
	}

	/**
	 * <p>设置当前图层所关联的选择集。</p>
	 * <p>通过此选择集可以选择图层中相应的对象。</p> 
	 * 
	 * @param selection 选择集。
	 */
	public void setSelection(Selection selection) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setSelection(Selection selection)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		if (selection == null) {
			String errorMsg = InternalResource.loadString("selection", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		if (com.torrerio.data.InternalHandle.getHandle(selection) == 0) {
			String errorMsg = InternalResource.loadString("selection", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}

		// The selection and the layer must sit on the same native dataset. The check compares the
		// native dataset handles of the two sides, not their Java wrappers.
		long layerhandle = InternalHandle.getHandle(getDataset());
		// A selection without a dataset is rejected before its handle is read, so the comparison
		// below always has two handles.
		if (selection.getDataset()==null) {
			String errorMsg = InternalResource.loadString("selection", "Layer_TheDatasetOfSelectionShouldNotBeNull", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		long selectionhandle = InternalHandle.getHandle(selection.getDataset());
		if (selectionhandle == 0) {
			String errorMsg = InternalResource.loadString("selection", "Layer_TheDatasetOfSelectionHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		if (layerhandle != selectionhandle)
		{
			String errorMsg = InternalResource.loadString("selection", "Layer_TheDatasetShouldBeIdentical", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}

		m_lock.lock();
		long argHandle = InternalHandle.getHandle(selection);
		// The selection's default-style flag is passed along, so the native side also receives
		// whether the selection's default style is enabled.
		LayerNative.jni_SetSelection(getHandle(), argHandle, selection.isDefaultStyleEnabled());
		m_lock.unlock();
	}

	/**
	 * <p>获取图层中的对象是否可以选择。</p>
	 * 
	 * @return true 表示图层中的对象可以选择，否则反之。
	 */
	public boolean isSelectable() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsSelectable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetSelectable(getHandle());
	}

	/**
	 * <p>设置图层中的对象是否可以选择。</p>
	 * 
	 * @param value true 表示图层中的对象可以选择，否则反之。
	 */
	public void setSelectable(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setIsSelectable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_SetSelectable(getHandle(), value);
		// The event is raised after the native write and does not compare with the old value, so
		// setting the same value still notifies listeners.
		LayerSelectableChangedEvent event = new LayerSelectableChangedEvent(this, this, value);
		fireSelectableChanged(event);
		m_layers.fireSelectableChanged(event);
	}

	/**
	 * <p>获取当前图层中的对象是否可被捕捉。</p>
	 * 
	 * @return true 表示图层中的对象可被捕捉，否则反之。
	 */
	public boolean isSnapable() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsSnapable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetIsSnapable(getHandle());
	}

	/**
	 * <p>设置当前图层中的对象是否可被捕捉。</p>
	 * 
	 * @param value true 表示图层中的对象可被捕捉，否则反之。
	 */
	public void setSnapable(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setIsSnapable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_SetIsSnapable(getHandle(), value);
		// As with setSelectable, the event fires on every call, first to the layer's listeners and
		// then to the collection.
		LayerSnapableChangedEvent event = new LayerSnapableChangedEvent(this, this, value);
		fireSnapableChanged(event);
		m_layers.fireSnapableChanged(event);
	}

	/**
	 * <p>获取当前图层中的风格设置是否与地图同比例缩放。</p>
	 * 
	 * @return true 表示图层中的风格设置与地图同比例缩放，否则反之。
	 */
	public boolean isSymbolScalable() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsSymbolScalable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetIsSymbolScalable(getHandle());
	}

	/**
	 * <p>设置图层中的风格设置是否与地图同比例缩放。</p>
	 * 
	 * @param value true 表示图层中的风格设置与地图同比例缩放，否则反之。
	 */
	public void setSymbolScalable(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setIsSymbolScalable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_SetIsSymbolScalable(getHandle(), value);
	}

	/**
	 * <p>获取当前图层中的风格设置的比例尺。</p>
	 * 
	 * @return 风格比例尺。
	 */
	public double getSymbolScale() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getSymbolScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetSymbolScale(getHandle());
	}

	/**
	 * <p>设置当前图层中的风格设置的比例尺。</p>
	 * 
	 * @param value 风格比例尺，不能为负数。
	 */
	public void setSymbolScale(double value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setSymbolScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// Only negative scales are rejected; 0 passes.
		if (value < 0) {
			String info = InternalResource.loadString("", "Layer_SymbolScaleShouldNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		LayerNative.jni_SetSymbolScale(getHandle(), value);
	}

	/**
	 * <p>获取图层是否可见。</p>
	 * 
	 * @return true 表示图层可见，否则反之。
	 */
	public boolean isVisible() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetIsVisible(getHandle());
	}

	/**
	 * <p>设置图层是否可见。</p>
	 * 
	 * @param value true 表示图层可见，否则反之。
	 */
	public void setVisible(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_SetIsVisible(getHandle(), value);
		LayerVisibleChangedEvent event = new LayerVisibleChangedEvent(this, this, value);
		// The visibility event follows the same order as the other change setters: native write,
		// the layer's listeners, then the collection's listeners.
		fireVisibleChanged(event);
		m_layers.fireVisibleChanged(event);
	}

	/**
	 * <p>是否使用抗锯齿显示。</p>
	 * 
	 * @return true 表示使用抗锯齿，否则反之。
	 */
	public boolean isAntialias() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsAntialias()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetIsAntialias(getHandle());
	}

	/**
	 * <p>设置是否使用抗锯齿显示。</p>
	 * 
	 * @param value true 表示使用抗锯齿，否则反之。
	 */
	public void setAntialias(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setIsAntialias(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_SetIsAntialias(getHandle(), value);
	}

	/**
	 * <p>获取图层的最大可见比例尺。</p>
	 * 
	 * @return 最大可见比例尺。
	 */
	public double getMaxVisibleScale() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getMaxVisibleScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetMaxVisibleScale(getHandle());
	}

	/**
	 * <p>设置图层的最大可见比例尺。</p>
	 * 
	 * @param value 最大可见比例尺，不能为负数。
	 */
	public void setMaxVisibleScale(double value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setMaxVisibleScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// As with the other scale setters, only negative values are rejected. The maximum is not
		// compared with the minimum here.
		if (value < 0) {
			String info = InternalResource.loadString("value", "Layer_MaxVisibleScaleShouldNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		LayerNative.jni_SetMaxVisibleScale(getHandle(), value);
	}

	/**
	 * <p>获取图层的最小可见比例尺。</p>
	 * 
	 * @return 最小可见比例尺。
	 */
	public double getMinVisibleScale() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getMinVisibleScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetMinVisibleScale(getHandle());
	}

	/**
	 * <p>设置图层的最小可见比例尺。</p>
	 * 
	 * @param value 最小可见比例尺，不能为负数。
	 */
	public void setMinVisibleScale(double value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setMinVisibleScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// 0 is accepted; -1 throws IllegalArgumentException.
		if (value < 0) {
			String info = InternalResource.loadString("value", "Layer_MinVisibleScaleShouldNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(info);
		}

		LayerNative.jni_SetMinVisibleScale(getHandle(), value);
	}

	/**
	 * <p>获取当前图层中的可见几何对象的最小尺寸。</p>
	 * 
	 * @return 图层中可见几何对象的最小尺寸。
	 */
	public double getMinVisibleGeometrySize() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getMinVisibleGeometrySize()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetMinVisibleGeometrySize(getHandle());
	}

	/**
	 * <p>设置当前图层中的可见几何对象的最小尺寸。</p>
	 * 
	 * @param value 图层中可见几何对象的最小尺寸，不能为负数。
	 */
	public void setMinVisibleGeometrySize(double value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setMinVisibleGeometrySize(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// A size of 0 is accepted; any negative size throws.
		if (value < 0) {
			String info = InternalResource.loadString("value", "Layer_MinVisibleGeometrySizeShouldNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(info);
		}

		LayerNative.jni_SetMinVisibleGeometrySize(getHandle(), value);
	}

	/**
	 * <p>获取图层中的对象是否可编辑。</p>
	 * 
	 * @return true 表示图层中的对象可编辑，否则反之。
	 * @see com.torrerio.ui.Action#EDIT
	 */
	public boolean isEditable() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("isEditable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetIsEditable(getHandle());
	}

	/**
	 * <p>设置图层中的对象是否可编辑。</p>
	 * 
	 * @param value true 表示图层中的对象可编辑，否则反之。
	 * @see com.torrerio.ui.Action#EDIT
	 */
	public void setEditable(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setEditable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_SetIsEditable(getHandle(), 0, value);
		LayerEditableChangedEvent event = new LayerEditableChangedEvent(this, this, value);
		// Like the other change setters, this notifies the layer's listeners and then the
		// collection, whether or not the value changed.
		fireEditableChanged(event);
		m_layers.fireEditableChanged(event);
	}

	/**
	 * <p>获取专题图分段表达式。</p>
	 * 
	 * @return 专题图分段表达式。
	 */
	public String[] getValueExpressions() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getValueExpressions()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		String result = null;
		// Native code is read only when nothing is cached and the layer has a theme. Without a
		// theme and without an earlier set, this returns null.
		if (valueExpressions == null && getTheme() != null) {
			// 以分号分隔的字符串
			result = LayerNative.jni_GetValueExpressions(getHandle());
			String splitString = ";";
			// The native value is one string joined with semicolons. For example "A;B" splits into
			// ["A","B"], which is then copied into the cache.
			String resultArr[] = InternalToolkitMapping.splitString(result, splitString);
			valueExpressions = new String[resultArr.length];
			for (int i = 0; i < resultArr.length; i++) {
				valueExpressions[i] = resultArr[i];
			}

		}
		return valueExpressions;
	}

	/**
	 * <p>设置专题图分段表达式。</p>
	 * 
	 * @param value 专题图分段表达式。
	 */
	public void setValueExpressions(String[] value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setValueExpressions(String[] value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// A null argument becomes an empty array, so the cache is never null after a set.
		if (value == null) {
			value = new String[0];
		}
		// The array is copied, so a caller that later edits its own array does not change the
		// cache.
		valueExpressions = new String[value.length];
		for (int i = 0; i < value.length; i++) {
			valueExpressions[i] = value[i];
		}

		String splitString = ";";
		// The native side is updated only when a theme exists. Without one, the expressions live
		// only in the Java cache. For example {"A","B"} is sent as "A;B".
		if (getTheme() != null) {
			String resultArr = InternalToolkitMapping.joinString(value, splitString);
			LayerNative.jni_SetValueExpressions(getHandle(), resultArr);
		}
	}

	/**
	 * <p>获取图层中需要裁剪的区域。</p>
	 * 
	 * @return 图层中需要裁剪的区域，没有或为空时返回 null。
	 */
	public GeoRegion getClipRegion() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getClipRegion()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		if (clipRegion == null) {
			long geoHandle = LayerNative.jni_GetClipRegion(getHandle());
			if (geoHandle != 0) {
				clipRegion = (GeoRegion) InternalGeometry.createInstance(geoHandle);
				// The region belongs to the native layer, so the wrapper is marked non-disposable
				// and the caller must not free its native object.
				InternalHandleDisposable.setIsDisposable(clipRegion, false);
				// An empty native region is treated as no clip region. The wrapper is dropped, so
				// the next call reads native code again.
				if (clipRegion.isEmpty()) {
					clipRegion = null;
				}
			}
		}
		return clipRegion;
	}

	/**
	 * <p>设置图层中需要裁剪的区域。</p>
	 * 
	 * @param geoRegion 图层中需要裁剪的区域，为 null 时清除裁剪区域。
	 */
	public void setClipRegion(GeoRegion geoRegion) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setClipRegion(GeoRegion geoRegion)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// null clears the native clip region by passing handle 0 and empties the cache.
		if (geoRegion == null) {
			LayerNative.jni_SetClipRegion(getHandle(), 0);
			clipRegion = null;
		} else {
			long argHandle = com.torrerio.data.InternalHandle.getHandle(geoRegion);
			if (argHandle == 0) {
				String errorMsg = InternalResource.loadString("geoRegion", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(errorMsg);
			}
			
			LayerNative.jni_SetClipRegion(getHandle(), argHandle);
			// An existing cached wrapper is refreshed by an XML round trip from the argument, so
			// references already handed out see the new shape. If nothing is cached, the next
			// getClipRegion reads native code.
			if (clipRegion != null) {
				clipRegion.fromXML(geoRegion.toXML());
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(geoRegion);
	}

	/**
	 * <p>获取图层的不透明度。</p>
	 * 
	 * @return 图层的不透明度值，其中 0 表示透明，100 表示不透明。
	 */
	public int getOpaqueRate() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getOpaqueRate()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetOpaqueRate(getHandle());
	}

	/**
	 * <p>设置图层的不透明度。</p>
	 * 
	 * @param value 图层的不透明度值，其中 0 表示透明，100 表示不透明，超出范围时取边界值。
	 */
	public void setOpaqueRate(int value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setOpaqueRate(int value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Out-of-range values are clamped, not rejected: -5 becomes 0 and 150 becomes 100.
		if (value < 0) {
			value = 0;
		}
		if (value > 100) {
			value = 100;
		}
		LayerNative.jni_SetOpaqueRate(getHandle(), value);
	}

	/**
	 * <p>设置填充风格顺序。该属性可以控制带填充风格和标记风格几何对象显示的优先级。</p>
	 * 
	 * @param fillMarkerOrderMode 填充风格顺序控制枚举值。
	 */
	public void setFillMarkerOrder(FillMarkerOrderMode fillMarkerOrderMode) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setFillMarkerOrder(FillMarkerOrderMode fillMarkerOrderMode)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		// The enum is translated to its native integer through InternalEnum before the native
		// call.
		int value = InternalEnum.getUGCValue(fillMarkerOrderMode);
		LayerNative.jni_SetFillMarkerOrderMode(getHandle(), value);
	}

	/**
	 * <p>获取填充风格顺序。该属性可以控制带填充风格和标记风格几何对象显示的优先级。</p>
	 * 
	 * @return 填充风格顺序控制枚举值。
	 */
	public FillMarkerOrderMode getFillMarkerOrder() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getFillMarkerOrderMode()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Only a native 0 maps to LayerTopLeft; any other value is read as GeometryTopLeft.
		return LayerNative.jni_GetFillMarkerOrderMode(getHandle()) == 0 ? FillMarkerOrderMode.LayerTopLeft : FillMarkerOrderMode.GeometryTopLeft;
	}

	/**
	 * <p>删除专题图元素的坐标点。</p>
	 * 
	 * @param geometryID 几何对象的 ID。
	 * @return 删除成功，返回 true；否则，返回 false。
	 */
	public boolean removeThemeElementPosition(int geometryID) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("removeThemeElementPosition(int geometryID)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		return LayerNative.jni_RemoveThemeElementPosition(getHandle(), geometryID);
	}

	/**
	 * <p>获取专题图元素的坐标点。</p>
	 * 
	 * @param geometryID 几何对象的 ID。
	 * @return 专题图元素的坐标点。
	 */
	public Point2D getThemeElementPosition(int geometryID) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getThemeElementPosition(int geometryID)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// Native code fills the array as x at index 0 and y at index 1.
		double[] pnoutX_Y = new double[2];
		LayerNative.jni_GetThemeElementPosition(getHandle(), geometryID, pnoutX_Y);
		Point2D result = new Point2D();
		result.setX(pnoutX_Y[0]);
		result.setY(pnoutX_Y[1]);
		return result;
	}

	/**
	 * <p>设置专题图元素的坐标点。</p>
	 * 
	 * @param geometryID 几何对象的 ID。
	 * @param  point 待设置的坐标点。
	 */
	public void setThemeElementPosition(int geometryID, Point2D point) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setThemeElementPosition(int geometryID, Point2D position)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		// point is dereferenced directly, so it must not be null.
		double x = point.getX();
		double y = point.getY();
		LayerNative.jni_SetThemeElementPosition(getHandle(), geometryID, x, y);
	}

	/**
	 * <p>获取图层的范围。</p>
	 * 
	 * @return 图层的范围。
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// 依次为 left、bottom、right、top
		double[] ptLeft_Bottom_Right_Top;
		ptLeft_Bottom_Right_Top = new double[4];
		LayerNative.jni_GetBounds(getHandle(), ptLeft_Bottom_Right_Top);
		// The four values go to the Rectangle2D constructor in the same left, bottom, right, top
		// order that the array uses.
		return new Rectangle2D(ptLeft_Bottom_Right_Top[0], ptLeft_Bottom_Right_Top[1], ptLeft_Bottom_Right_Top[2], ptLeft_Bottom_Right_Top[3]);
	}

	/**
	 * <p>清除专题图中所有元素的坐标点。</p>
	 */
	public void clearThemeElementPositions() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("clearThemeElementPositions()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_ClearThemeElementPositions(getHandle());
	}

	/**
	 * <p>判断某一坐标点是否命中图层中的文本对象。</p>
	 * 
	 * @param pt 所要判断的点。
	 * @param tolerance 容限，不能为负数。
	 * @param testResult 保存命中的文本对象。
	 * @return 有命中的对象返回 true，否则返回 false。
	 */
	public boolean hitTest(Point2D pt, double tolerance, ArrayList<GeoText> testResult) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("hitTest(Point2D pt, double tolerance, ArrayList<GeoText> testResult)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		// An existing list is cleared first so that afterwards it holds only this call's hits.
		if (testResult == null) {
			testResult = new ArrayList<GeoText>();
		} else {
			testResult.clear();
		}

		// The tolerance check runs after the list is cleared, so a negative tolerance still leaves
		// the caller's list empty.
		if (tolerance < 0) {
			String info = InternalResource.loadString("tolerance", "Layer_InvalidTolerance", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		long mapHandle = com.torrerio.data.InternalHandle.getHandle(m_map);
		// 此时resultExpression为""
		long[] textHandles = LayerNative.jni_GetGeoTextHitTest(getHandle(), pt.getX(), pt.getY(), tolerance, mapHandle, "");
		boolean flag = false;
		if (textHandles != null && textHandles.length > 0) {
			flag = true;
			for (int i = 0; i < textHandles.length; i++) {
				// Each returned handle becomes a GeoText marked disposable, so the caller owns the
				// objects placed in the list.
				GeoText geoText = InternalGeoText.createInstance(textHandles[i]);
				InternalHandleDisposable.setIsDisposable(geoText, true);
				testResult.add(geoText);
			}
		}
		return flag;
	}

	/**
	 * <p>判断某一坐标点是否命中图层中的文本对象，并按表达式对结果分组。</p>
	 * 
	 * @param pt 所要判断的点。
	 * @param tolerance 容限，不能为负数。
	 * @param resultExpression 分组表达式：例如：Name。
	 * @param testResult 保存命中的文本对象，不能为 null。
	 * @return 有命中的对象返回 true，否则返回 false。
	 */
	public boolean hitTest(Point2D pt, double tolerance, String resultExpression, ArrayList<GeoText> testResult) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("hitTest(Point2D pt, double tolerance, String resultExpression, ArrayList<GeoText> testResult)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// Unlike the overload without an expression, a null list here throws NullPointerException
		// instead of being replaced.
		if (testResult == null) {
			String info = InternalResource.loadString("testResult", "Global_ArgumentNull", "mapping_resources");
			throw new NullPointerException(info);
		} else {
			testResult.clear();
		}

		if (tolerance < 0) {
			String info = InternalResource.loadString("tolerance", "Layer_InvalidTolerance", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		
		long mapHandle = com.torrerio.data.InternalHandle.getHandle(m_map);
		// resultExpression is passed through unchanged and can group the hits. For example, "Name"
		// groups them by the Name field.
		long[] textHandles = LayerNative.jni_GetGeoTextHitTest(getHandle(), pt.getX(), pt.getY(), tolerance, mapHandle, resultExpression);
		boolean flag = false;
		if (textHandles != null && textHandles.length > 0) {
			flag = true;
			for (int i = 0; i < textHandles.length; i++) {
				GeoText geoText = InternalGeoText.createInstance(textHandles[i]);
				InternalHandleDisposable.setIsDisposable(geoText, true);
				testResult.add(geoText);
			}
		}
		return flag;
	}

	/**
	 * <p>判断某一坐标点是否命中图层中的复合对象，并按表达式对结果分组。</p>
	 * 
	 * @param pt 所要判断的点。
	 * @param tolerance 容限，不能为负数。
	 * @param resultExpression 分组表达式：例如：Name。
	 * @param testResult 保存命中的复合对象，不能为 null。
	 * @return 有命中的对象返回 true，否则返回 false。
	 */
	public boolean hitTestGeoCompound(Point2D pt, double tolerance, String resultExpression, ArrayList<GeoCompound> testResult) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("hitTest(Point2D pt, double tolerance, String resultExpression, ArrayList<GeoText> testResult)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// Same validation as the text hit test: a null list throws NullPointerException, and a
		// negative tolerance throws after the list is cleared.
		if (testResult == null) {
			String info = InternalResource.loadString("testResult", "Global_ArgumentNull", "mapping_resources");
			throw new NullPointerException(info);
		} else {
			testResult.clear();
		}

		if (tolerance < 0) {
			String info = InternalResource.loadString("tolerance", "Layer_InvalidTolerance", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		
		long mapHandle = com.torrerio.data.InternalHandle.getHandle(m_map);
		long[] geoCompoundHandles = LayerNative.jni_GetGeoCompoundHitTest(getHandle(), pt.getX(), pt.getY(), tolerance, mapHandle, resultExpression);
		boolean flag = false;
		if (geoCompoundHandles != null && geoCompoundHandles.length > 0) {
			flag = true;
			for (int i = 0; i < geoCompoundHandles.length; i++) {
				// Each hit becomes a caller-owned GeoCompound marked disposable, in the order
				// native code returns them.
				GeoCompound geoCompound = InternalGeoCompound.createInstance(geoCompoundHandles[i]);
				InternalHandleDisposable.setIsDisposable(geoCompound, true);
				testResult.add(geoCompound);
			}
		}
		return flag;
	}

	/**
	 * <p>判断某一坐标点命中的矢量图层对象。</p>
	 * 
	 * @param point 所要判断的点。
	 * @param tolerance 容限，不能为负数。
	 * @return 命中对象组成的选择集，否则返回null。
	 */
	public Selection hitTest(Point2D point, double tolerance) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("hitTest(Point2D point, double tolerance)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		Dataset data = getDataset();
		Selection result = null;

		// For a non-vector dataset this returns null without validating the tolerance.
		if (InternalDataset.getIsVector(data)) {
			if (tolerance < 0) {
				String info = InternalResource.loadString("tolerance", "Layer_InvalidTolerance", "mapping_resources");
				throw new IllegalArgumentException(info);
			}
			long mapHandle = com.torrerio.data.InternalHandle.getHandle(m_map);
			long selectionHandle = LayerNative.jni_HitTest(getHandle(), point.getX(), point.getY(), tolerance, mapHandle);
			if (selectionHandle != 0) {
				// The result is a separate, disposable Selection owned by the caller. It does not
				// replace the layer's own selection in m_selection.
				result = new Selection(selectionHandle, this);
				InternalHandleDisposable.setIsDisposable(result, true);
			}
		}
		return result;
	}

	/**
	 * <p>判断当前的比例尺是否在该层的可见比例尺范围内。</p>
	 * 
	 * @param dScale 当前的比例尺。
	 * @return 当前的比例尺是否可见。
	 */
	public boolean isVisibleScale(double dScale) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("isVisibleScale(double dScale)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_IsVisibleScale(getHandle(), dScale);
	}

	/**
	 * <p>获取表达字段。</p>
	 * 
	 * @return 表达字段。
	 */
	public String getRepresentationField() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getRepresentationField()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetRepresentationField(getHandle());
	}

	/**
	 * <p>设置表达字段。</p>
	 * 
	 * @param value 表达字段，不能为空。
	 */
	public void setRepresentationField(String value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setRepresentationField(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		if(value==null||value.trim().length()==0)
		{
			String errorMsg = InternalResource.loadString("value","Global_StringIsNullOrEmpty","mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		
		LayerNative.jni_SetRepresentationField(getHandle(), value);
	}

	/**
	 * <p>图层是否启用表达字段。</p>
	 * 
	 * @return 如果为 true，则表明启用表达字段，否则反之。
	 */
	public boolean isRepresentationEnabled() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("isRepresentationEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_IsRepresentationEnabled(getHandle());
	}

	/**
	 * <p>设置图层是否启用表达字段。</p>
	 * 
	 * @param value 如果为 true，则表明启用表达字段，否则反之。
	 */
	public void setRepresentationEnabled(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setRepresentationEnabled(boolean value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_SetRepresentationEnabled(getHandle(), value);
	}

	/**
	 * <p>将专题图保存为Cad数据集。</p>
	 * 
	 * @param datasource 数据源，用来进行数据集保存的数据源。
	 * @param datasetName CAD数据集名称。
	 * @return 生成的CAD数据集，没有专题图或失败时返回 null。
	 */
	public DatasetVector themeToDatasetVector(Datasource datasource, String datasetName) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("themeToDatasetVector(Datasource datasource, String datasetName)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		if (datasource == null) {
			String errorMsg = InternalResource.loadString("datasource", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}

		long handle = com.torrerio.data.InternalHandle.getHandle(datasource);
		if (handle == 0) {
			String errorMsg = InternalResource.loadString("datasource", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		// The dataset name is checked for availability before the lock is taken, so an existing or
		// invalid name fails without creating anything.
		if (!datasource.getDatasets().isAvailableDatasetName(datasetName)) {
			String errorMsg = InternalResource.loadString("datasetName", "Layer_ArgumentOfDatasetNameIsIllegal", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}

		DatasetVector result = null;
		try {
			m_lock.lock();

			// Without a theme nothing is created and null is returned.
			Theme theme = getTheme();
			if (theme != null) {
				DatasetVectorInfo vectorInfo = new DatasetVectorInfo(datasetName, DatasetType.CAD);
				// The CAD dataset is created before the export. A failed export deletes it by name
				// below, so it does not remain in the datasource.
				result = datasource.getDatasets().create(vectorInfo);
				long layerHandle = com.torrerio.data.InternalHandle.getHandle(result);
				long mapHandle = InternalHandle.getHandle(m_map);
				
				//如果视图范围是0,则先设置个范围
				Rectangle2D viewBounds = m_map.getViewBounds();
				// If the view bounds are all zero, they are replaced by the layer dataset's bounds
				// so that the native export has an area to work on.
				if(viewBounds.equals(new Rectangle2D(0,0,0,0)))
				{
					Rectangle2D bounds = getDataset().getBounds();
					m_map.setViewBounds(bounds);
				}
				
				Dimension imageSize = m_map.getImageSize();
				double imageWidth = imageSize.getWidth();
				double imageHeight = imageSize.getHeight();
				// If both image dimensions are below 2 pixels, a 256 by 256 image is used. For
				// example 1x1 becomes 256x256, while 800x1 keeps its size because only one side is
				// small.
				if (imageWidth<2 && imageHeight<2)
				{
					m_map.setImageSize(new java.awt.Dimension(256,256));
				}else{
					m_map.setImageSize(new java.awt.Dimension((int)imageWidth, (int)imageHeight));
				}
				
				boolean bRet = false;
				if (layerHandle != 0 && mapHandle != 0) {
					bRet = LayerNative.jni_ThemeToDatasetVector(getHandle(), layerHandle, mapHandle);
				}
				// A false result, or skipping the export because a handle was zero, removes the
				// new dataset and returns null.
				if (!bRet) {
					datasource.getDatasets().delete(datasetName);
					result = null;
				}

				// The original image size, cut to integers, is restored after the export whether
				// or not it succeeded.
				m_map.setImageSize(new java.awt.Dimension((int)imageWidth, (int)imageHeight));
			}
		} finally {
			m_lock.unlock();
		}

		return result;
	}

	/**
	 * <p>将记录集对应的专题图符号转换为几何对象数组。</p>
	 * 
	 * @param recordset 记录集。
	 * @return 转换得到的几何对象数组。
	 */
	@Deprecated
	public Geometry[] themeSymbolsToGeometrys(Recordset recordset) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("themeSymbolsToGeometrys(Recordset recordset)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		if (recordset == null) {
			String info = InternalResource.loadString("recordset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		long recordsetHandle = com.torrerio.data.InternalHandle.getHandle(recordset);
		if (recordsetHandle == 0) {
			String info = InternalResource.loadString("recordset", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// The owning map must still be alive because the native conversion needs its handle.
		long mapHandle = InternalHandle.getHandle(m_map);
		if (mapHandle == 0) {
			String info = InternalResource.loadString("map", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(info);
		}

		long[] geoHandles = LayerNative.jni_ThemeSymbolsToGeometrys(getHandle(), recordsetHandle, mapHandle);
		// One Geometry is created for each returned native handle, in the same order.
		int count = geoHandles.length;
		Geometry[] results = new Geometry[count];
		for (int i = 0; i < count; i++) {
			results[i] = InternalGeometry.createInstance(geoHandles[i]);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		return results;
	}
	
	/**
	 * <p>将记录集对应的专题图符号转换为几何对象数组。</p>
	 * 
	 * @param recordset 记录集。
	 * @return 转换得到的几何对象数组。
	 */
	public Geometry[] themeSymbolsToGeometries(Recordset recordset) {
		// Newer spelling of the deprecated method; it delegates to it unchanged.
		return themeSymbolsToGeometrys(recordset);
	}

	/**
	 * <p>判断对象是否已经被释放。</p>
	 * 
	 * @return 返回 true 则表示对象已经被释放，否则反之。
	 */
	@Deprecated
	public boolean isDiposed() {
		// Misspelled deprecated name kept as an alias of isDisposed.
		return isDisposed();
	}
	
	/**
	 * <p>判断对象是否已经被释放。</p>
	 * 
	 * @return 返回 true 则表示对象已经被释放，否则反之。
	 */
	public boolean isDisposed() {
		boolean result = false;
		// Disposal is judged only by the handle: a handle of 0 means disposed.
		if (getHandle() == 0) {
			result = true;
		}
		return result;
	}

	@Override
	protected void clearHandle() {
		// The map's lock is held while every cached child is released, so other layers of the same
		// map do not act while this layer is torn down.
		m_lock.lock();

		if (m_selection != null) {
			m_selection.clearHandle();
			m_selection = null;
		}
		if (displayFilter != null) {
			InternalQueryParameter.clearHandle(displayFilter);
			displayFilter = null;
		}

		if (layerSetting != null) {
			layerSetting.clearHandle();
			layerSetting = null;
		}

		// The dataset wrapper is only dropped, and its handle is not cleared here.
		if (dataset != null) {
			dataset = null;
		}

		if (theme != null) {
			theme.clearHandle();
			theme = null;
		}
		// The collection and map links are cut, so later change setters and map-based calls cannot
		// reach them through this layer.
		m_layers = null;
		m_map = null;

		// The self event handle is deleted once and set to 0, so a second clearHandle skips the
		// delete.
		if (m_selfEventHandle != 0) {
			LayerNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		if (clipRegion != null) {
			InternalGeoRegion.clearHandle(clipRegion);
			clipRegion = null;
		}
		
		// The handle is zeroed before the field-values filter is released. From here on, every
		// guarded accessor throws IllegalStateException.
		setHandle(0);
		
		// Unlike the other children, this filter's field is not set to null after its handle is
		// cleared.
		if(fieldValuesDisplayFilter != null){
			fieldValuesDisplayFilter.clearHandle();
		}

		m_lock.unlock();
	}

	void reset() {
		// Forwards directly to native code without checking the handle.
		LayerNative.jni_Reset(getHandle());
	}

	/**
	 * <p>添加图元绘制监听器。</p>
	 * 
	 * @param listener ElementDrawing监听器。
	 */
	public synchronized void addElementDrawingListener(ElementDrawingListener listener) {
		if (m_elementDrawingListeners == null) {
			m_elementDrawingListeners = new Vector();
		}
		// The native callback is registered only when the list is empty before this add, which
		// means on the first listener.
		if (m_elementDrawingListeners.isEmpty()) {
			LayerNative.jni_RegisterElementDrawingCallBack(getHandle(), m_selfEventHandle);
		}
		if (!m_elementDrawingListeners.contains(listener)) {
			// Duplicates are ignored. New listeners go to index 0, and the dispatch loop walks
			// from the end, so listeners run in the order they were added: after adding A then B
			// the vector is [B, A], and A runs first.
			m_elementDrawingListeners.insertElementAt(listener, 0);
		}
	}

	/**
	 * <p>删除图元绘制监听器。</p>
	 * 
	 * @param listener 删除监听器。
	 */
	public synchronized void removeElementDrawingListener(ElementDrawingListener listener) {
		if ((m_elementDrawingListeners != null) && m_elementDrawingListeners.contains(listener)) {
			m_elementDrawingListeners.remove(listener);
		}
		// The native callback is unregistered once no listeners remain, and also when the list was
		// never created.
		if (m_elementDrawingListeners == null || m_elementDrawingListeners.isEmpty()) {
			LayerNative.jni_UnRegisterElementDrawingCallBack(getHandle(), m_selfEventHandle);
		}
	}

	protected void fireElementDrawing(ElementDrawingEvent e) {
		if (m_elementDrawingListeners != null) {
			@SuppressWarnings("unchecked")
			Vector<ElementDrawingListener> targets = (Vector<ElementDrawingListener>) m_elementDrawingListeners;
			// The loop walks the live vector from the end, which restores the order in which
			// listeners were added.
			for (int i = targets.size() - 1; i >= 0; i--) {
				ElementDrawingListener target = targets.elementAt(i);
				target.elementDrawing(e);
			}
		}
	}

	/**
	 * <p>添加图层名称变化监听事件。</p>
	 * 
	 * @param listener 图层标题变化事件监听类。
	 */
	@Deprecated
	public synchronized void addCaptionChangedListener(LayerCaptionChangedListener listener) {
		if (m_layerCaptionChangedListener == null) {
			m_layerCaptionChangedListener = new Vector();
		}
		// Listeners are appended once, and adding the same listener again has no effect.
		if (!m_layerCaptionChangedListener.contains(listener)) {
			m_layerCaptionChangedListener.add(listener);
		}
	}
	
	/**
	 * <p>删除图层名称变化监听事件。</p>
	 * 
	 * @param listener 删除图层标题变化事件监听类。
	 */
	@Deprecated
	public synchronized void removeCaptionChangedListener(LayerCaptionChangedListener listener) {
		if ((m_layerCaptionChangedListener != null)
				&& m_layerCaptionChangedListener.contains(listener)) {
			m_layerCaptionChangedListener.remove(listener);
		}
	}

	@Deprecated
	protected void fireCaptionChanged(LayerCaptionChangedEvent e) {
		if (m_layerCaptionChangedListener != null) {
			@SuppressWarnings("unchecked")
			Vector<LayerCaptionChangedListener> targets = (Vector) m_layerCaptionChangedListener.clone();
			int size = targets.size();
			for (int i = 0; i < size; i++) {
				LayerCaptionChangedListener target = targets.elementAt(i);
				target.captionChanged(e);
			}
		}
	}

	/**
	 * <p>添加图层对象选择状态变化监听事件。</p>
	 * 
	 * @param listener 图层对象选择状态监听事件。
	 */
	@Deprecated
	public synchronized void addSelectableChangedListener(
			LayerSelectableChangedListener listener) {
		if (m_layerSelectableChangedListener == null) {
			m_layerSelectableChangedListener = new Vector();
		}
		if (!m_layerSelectableChangedListener.contains(listener)) {
			// Duplicates are ignored; listeners are called in the order they were added.
			m_layerSelectableChangedListener.add(listener);
		}
	}

	/**
	 * <p>删除图层对象选择状态变化监听事件。</p>
	 * 
	 * @param listener 图层对象选择状态变化监听器。
	 */
	@Deprecated
	public synchronized void removeSelectableChangedListener(
			LayerSelectableChangedListener listener) {
		if ((m_layerSelectableChangedListener != null)
				&& m_layerSelectableChangedListener.contains(listener)) {
			m_layerSelectableChangedListener.remove(listener);
		}
	}

	@Deprecated
	protected void fireSelectableChanged(LayerSelectableChangedEvent e) {
		if (m_layerSelectableChangedListener != null) {
			@SuppressWarnings("unchecked")
			Vector<LayerSelectableChangedListener> targets = (Vector) m_layerSelectableChangedListener.clone();
			int size = targets.size();
			for (int i = 0; i < size; i++) {
				LayerSelectableChangedListener target = targets.elementAt(i);
				target.selectableChanged(e);
			}
		}
	}

	/**
	 * <p>添加图层可编辑状态修改事件监听。</p>
	 * 
	 * @param listener 可编辑状态修改事件监听器。
	 */
	@Deprecated
	public synchronized void addEditableChangedListener(
			LayerEditableChangedListener listener) {
		if (m_layerEditableChangedListener == null) {
			m_layerEditableChangedListener = new Vector();
		}
		// Adding the same listener twice leaves one entry.
		if (!m_layerEditableChangedListener.contains(listener)) {
			m_layerEditableChangedListener.add(listener);
		}
	}

	/**
	 * <p>删除图层可编辑状态修改事件监听。</p>
	 * 
	 * @param listener 可编辑状态修改事件监听器。
	 */
	@Deprecated
	public synchronized void removeEditableChangedListener(
			LayerEditableChangedListener listener) {
		if ((m_layerEditableChangedListener != null) && m_layerEditableChangedListener.contains(listener)) {
			m_layerEditableChangedListener.remove(listener);
		}
	}

	@Deprecated
	protected void fireEditableChanged(LayerEditableChangedEvent e) {
		if (m_layerEditableChangedListener != null) {
			@SuppressWarnings("unchecked")
			Vector<LayerEditableChangedListener> targets = (Vector) m_layerEditableChangedListener.clone();
			int size = targets.size();
			for (int i = 0; i < size; i++) {
				LayerEditableChangedListener target = targets.elementAt(i);
				target.editableChanged(e);
			}
		}
	}

	/**
	 * <p>添加图层可见性变化事件监听器。</p>
	 * 
	 * @param listener 图层可见性变化监听器。
	 */
	@Deprecated
	public synchronized void addVisibleChangedListener(
			LayerVisibleChangedListener listener) {
		if (m_layerVisibleChangedListener == null) {
			m_layerVisibleChangedListener = new Vector();
		}
		// The listener is appended only if it is not already present.
		if (!m_layerVisibleChangedListener.contains(listener)) {
			m_layerVisibleChangedListener.add(listener);
		}
	}

	/**
	 * <p>删除图层可见性变化事件监听器。</p>
	 * 
	 * @param listener 图层可见性变化监听器。
	 */
	@Deprecated
	public synchronized void removeVisibleChangedListener(
			LayerVisibleChangedListener listener) {
		if ((m_layerVisibleChangedListener != null)
				&& m_layerVisibleChangedListener.contains(listener)) {
			m_layerVisibleChangedListener.remove(listener);
		}
	}

	@Deprecated
	protected void fireVisibleChanged(LayerVisibleChangedEvent e) {
		if (m_layerVisibleChangedListener != null) {
			@SuppressWarnings("unchecked")
			Vector<LayerVisibleChangedListener> targets = (Vector) m_layerVisibleChangedListener.clone();
			int size = targets.size();
			for (int i = 0; i < size; i++) {
				LayerVisibleChangedListener target = targets.elementAt(i);
				target.visibleChanged(e);
			}
		}
	}

	/**
	 * <p>添加图层捕捉状态变化事件监听器。</p>
	 * 
	 * @param listener 图层捕捉状态变化事件监听器。
	 */
	@Deprecated
	public synchronized void addSnapableChangedListener(
			LayerSnapableChangedListener listener) {
		if (m_layerSnapableChangedListener == null) {
			m_layerSnapableChangedListener = new Vector();
		}
		// Duplicates are ignored, as in the other deprecated add methods.
		if (!m_layerSnapableChangedListener.contains(listener)) {
			m_layerSnapableChangedListener.add(listener);
		}
	}
	
	/**
	 * <p>删除图层捕捉状态变化事件监听器。</p>
	 * 
	 * @param listener 图层捕捉状态变化事件监听器。
	 */
	@Deprecated
	public synchronized void removeSnapableChangedListener(
			LayerSnapableChangedListener listener) {
		if ((m_layerSnapableChangedListener != null)
				&& m_layerSnapableChangedListener.contains(listener)) {
			m_layerSnapableChangedListener.remove(listener);
		}
	}

	@Deprecated
	protected void fireSnapableChanged(LayerSnapableChangedEvent e) {
		if (m_layerSnapableChangedListener != null) {
			@SuppressWarnings("unchecked")
			Vector<LayerSnapableChangedListener> targets = (Vector) m_layerSnapableChangedListener.clone();
			int size = targets.size();
			for (int i = 0; i < size; i++) {
				LayerSnapableChangedListener target = targets.elementAt(i);
				target.snapableChanged(e);
			}
		}
	}

	// 由底层在绘制图元时回调
	static void elementDrawingCallBack(Layer layer, long geometryHandle, Object[] userObjects, long geoCompoundHandle, long cancelHandle) {
		if (layer != null) {
			Geometry geometry = null;
			// Zero handles stay null. Both wrappers are marked non-disposable because the native
			// drawer owns those objects for the length of the call.
			if (geometryHandle != 0) {
				geometry = InternalGeometry.createInstance(geometryHandle);
				InternalHandleDisposable.setIsDisposable(geometry, false);
			}
			GeoCompound compound = null;
			if (geoCompoundHandle != 0) {
				compound = InternalGeoCompound.createInstance(geoCompoundHandle);
				InternalHandleDisposable.setIsDisposable(compound, false);
			}
			boolean cancel = false;
			// The cancel flag is read from native memory when a cancel handle is given and written
			// back after all listeners ran, so the last listener's value decides. With no cancel
			// handle, cancel starts as false and is not written back.
			if (cancelHandle != 0) {
				cancel = InternalToolkitMapping.getHandleBooleanValue(cancelHandle);
			}
			ElementDrawingEvent e = new ElementDrawingEvent(layer, compound, geometry, userObjects, cancel);
			layer.fireElementDrawing(e);
			if (cancelHandle != 0) {
				InternalToolkitMapping.setHandleBooleanValue(cancelHandle, e.getCancel());
			}
		}
	}

	/**
	 * <p>获取是否进行路口优化。</p>
	 * 
	 * @return 如果为 true，则进行路口优化，否则不优化。
	 */
	public boolean isCrossroadOptimized() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("isCrossroadOptimized()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		return LayerNative.jni_IsCrossroadOptimized(getHandle());
	}

	/**
	 * <p>设置是否进行路口优化。</p>
	 * 
	 * @param value 如果为 true，则进行路口优化，否则不优化。
	 */
	public void setCrossroadOptimized(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setCrossroadOptimized(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_SetCrossroadOptimized(getHandle(), value);
	}

	/**
	 * <p>设置外部添加标识（External information）。</p>
	 * 
	 * @param value 外部添加标识。
	 */
	public void setExternalInfo(String value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setExternalInfo(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_SetExternalInfo(getHandle(), value);
	}

	/**
	 * <p>获取外部添加标识（External information）。</p>
	 * 
	 * @return 外部添加标识。
	 */
	public String getExternalInfo() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getExternalInfo()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetExternalInfo(getHandle());
	}
	
	/**
	 * <p>获取Layer父节点的LayerGroup。</p>
	 * 
	 * @return 返回图层组。
	 */
	public LayerGroup getParentGroup() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getParentGroup()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		return m_parentGroup;
	}
	
	/**
	 * <p>获取Layer父节点的LayerSnapshot。</p>
	 * 
	 * @return 返回LayerSnapshot。
	 */
	public LayerSnapshot getParentSnapshot() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getParentSnapshot()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		return m_parentSnapshot;
	}

	/**
	 * <p>设置Layer父节点的LayerGroup。</p>
	 * 
	 * @param layerGroup 父节点的LayerGroup。
	 */
	void setParentGroup(LayerGroup layerGroup) {
		m_parentGroup = layerGroup;
	}
	
	/**
	 * <p>设置Layer父节点的LayerSnapshot。</p>
	 * 
	 * @param layerSnapshot 父节点的LayerSnapshot。
	 */
	void setParentSnapshot(LayerSnapshot layerSnapshot) {
		m_parentSnapshot = layerSnapshot;
	}

	/**
	 * <p>设置控制当前图层显示的图层。</p> 
	 * 
	 * @param layer 控制显示的图层，为 null 时清除。
	 * @return 设置成功返回 true，否则返回 false。
	 */
	public boolean setDisplayControledLayer(Layer layer) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setDisplayControledLayer(Layer layer)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		boolean ret = true;
		// Passing null sends handle 0 to clear the native link.
		if (layer != null) {
			ret = LayerNative.jni_SetDisplayControledLayer(getHandle(), layer.getHandle());
		} else {
			ret = LayerNative.jni_SetDisplayControledLayer(getHandle(), 0);
		}
		// The cache is updated whatever the native call returned, so a false result still changes
		// what the getter returns.
		displayControledLayer = layer;
		return ret;
	}

	/**
	 * <p>获取控制当前图层显示的图层。</p> 
	 * 
	 * @return 控制显示的图层。
	 */
	public Layer getDisplayControledLayer() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getDisplayControledLayer()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		if (displayControledLayer == null) {
			// When nothing is cached, the native handle is resolved through the owning collection,
			// so the result is null if that collection does not hold the layer.
			long layerHandle = LayerNative.jni_GetDisplayControledLayer(getHandle());
			if (layerHandle != 0) {
				displayControledLayer = m_layers.findLayer(layerHandle);
			}
		}
		return displayControledLayer;
	}

	/**
	 * <p>根据图层名查找图层。</p>
	 * 
	 * @param layerName 待查找的图层名。
	 * @return 名称相同时返回本图层，否则返回 null。
	 */
	public Layer findLayer(String layerName) {
		// For a single layer, a name match returns itself. getName throws if the layer is
		// disposed, and a null name simply returns null.
		if (getName().equals(layerName)) {
			return this;
		}
		return null;
	}
	
	/**
	 * <p>根据图层句柄查找图层。</p>
	 * 
	 * @param handleId 待查找的图层句柄。
	 * @return 句柄相同时返回本图层，否则返回 null。
	 */
	Layer findLayer(long handleId) {
		// Package lookup by handle: only the layer's own handle matches.
		if (getHandle() == handleId) {
			return this;
		}
		return null;
	}
	
	private FieldValuesDisplayFilter fieldValuesDisplayFilter = null;
	
	/**
	 * <p>获取属性值集合过滤器。</p>
	 * 
	 * @return 属性值集合过滤器。
	 */
	public FieldValuesDisplayFilter getFieldValuesDisplayFilter() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getFieldValuesDisplayFilter()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		if (fieldValuesDisplayFilter == null) {
			// The filter is created once from the current handle and reused until clearHandle
			// releases it.
			fieldValuesDisplayFilter = new FieldValuesDisplayFilter(getHandle());
		}
		return fieldValuesDisplayFilter;
	}
	
	/**
	 * <p>获取并返回子图层类型。</p>
	 * 
	 * @return 子图层类型。
	 */
	public LayerType getSubLayerType() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getSubLayerType()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		int typeValue = LayerNative.jni_GetSubType(getHandle());
		// The native integer is translated to LayerType through InternalEnum.
		return (LayerType) InternalEnum.parseUGCValue(LayerType.class, typeValue);
	}
	
	void getContainedLayers(ArrayList<Layer> list, boolean bOnlyVisible) {
		// A hidden layer adds nothing when only visible layers are wanted. Otherwise the layer
		// appends itself once.
		if (bOnlyVisible && !isVisible()) {
			return;
		}
		
		list.add(this);
	}
	
	/**
	 * <p>返回图层自定义用户信息。</p>
	 * 
	 * @return 自定义用户信息，没有时返回 null。
	 */
	public java.util.Map<String,Object> getExtensionUserInfo() 
	{
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getExtensionUserInfo()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		int count = LayerNative.jni_GetExtensionUserInfoCount(getHandle());
		java.util.Map<String,Object> map = null;
		// The count is read first and sizes both arrays, which native code then fills in parallel.
		// A count of 0 returns null, not an empty map.
		if (count > 0) {
			String[] keys = new String[count];
			String[] values = new String[count];
			LayerNative.jni_GetExtensionUserInfo(getHandle(), keys, values);
			map = new HashMap<String,Object>();

			Object value = null;
			for (int i = 0; i < count; i++) {
				String key = keys[i];
				String strValue = values[i];

				// 键的形式为 名称:类型，按类型解析出原来保存的值
				int index = key.indexOf(":");
				if (index >= 0) {
					@SuppressWarnings("unused")
					String realKey = key.substring(0, index);
					String type = key.substring(index + 1);
					// The value is parsed according to the type suffix. For example "Width:Double"
					// with "2.5" stores Double 2.5, and "Int32" or "int" yields an Integer.
					// Matching ignores case.
					if (type.equalsIgnoreCase("Int32") || type.equalsIgnoreCase("int")) {
						value = Integer.parseInt(strValue);
					} else if (type.equalsIgnoreCase("Double")) {
						value = Double.parseDouble(strValue);
					} else if (type.equalsIgnoreCase("String")) {
						value = strValue;
					} else if (type.equalsIgnoreCase("Boolean")) {
						value = Boolean.parseBoolean(strValue);
					}else if (type.equalsIgnoreCase("Byte")) {
						value = Byte.parseByte(strValue);
					}else if (type.equalsIgnoreCase("Color")) {
						// The string is parsed as an int and passed to Color(int), which takes the
						// RGB bits and leaves alpha opaque.
						value = new Color(Integer.parseInt(strValue));
					}else if (type.equalsIgnoreCase("Int64")) {
						value = Long.parseLong(strValue);
					}else if (type.equalsIgnoreCase("Int16")) {
						value = Short.parseShort(strValue);
					}else if (type.equalsIgnoreCase("Single")) {
						// Single values are also parsed as Double, so their map value is a Double.
						value = Double.parseDouble(strValue);
					}
					map.put(key, value);	
				}
			}
		}

		return map;
	}
	
	/**
	 * <p>设置图层自定义用户信息。</p>
	 * 
	 * @param map 自定义用户信息。
	 */
	public void setExtensionUserInfo(java.util.Map<String,Object> map) 
	{
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setExtensionUserInfo(java.util.Map<String, String> map)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		if (map == null) {
			// A null map clears the user info by passing null arrays.
			LayerNative.jni_SetExtensionUserInfo(getHandle(), null, null);
		} else {
			Object[] keyObjs = map.keySet().toArray();
			int count = keyObjs.length;
			String[] keys = new String[count];
			String[] values = new String[count];
			for (int i = 0; i < count; i++) {
				// Keys and values are cast to String, so a non-String value in the map causes a
				// ClassCastException before the native call.
				keys[i] = (String) keyObjs[i];
				values[i] = (String) map.get(keys[i].toString());
			}
			
			LayerNative.jni_SetExtensionUserInfo(getHandle(), keys, values);
		}
	}
	
	/**
	 * <p>从给定的XML字串中加载当前图层的配置信息。</p>
	 * 
	 * @param xml 图层配置信息存储的XML字串。
	 * @return 加载成功返回 true，否则返回 false。
	 */
	public boolean fromXML(String xml) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setExtensionUserInfo(java.util.Map<String, String> map)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		if (xml==null || xml.trim().length()==0) {
			String info = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		
		// The native result is returned as is.
		boolean ret = LayerNative.jni_FromXML(getHandle(), xml);

		if (ret) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * <p>将当前图层的配置信息保存为XML字串。</p>
	 * 
	 * @return 保存图层配置信息的XML字串。
	 */
	public String toXML() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setExtensionUserInfo(java.util.Map<String, String> map)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		
		if (isDisposed()) {
			String errorMsg = InternalResource.loadString("Layer_AddLayerToLayersFirst)", "Global_ArgumentNull" ,"mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		// Returns the native layer's configuration serialized as XML.
		return LayerNative.jni_ToXML(getHandle());
	}


	/**
	 * <p>通过指定的图层句柄获取子图层类型。</p>
	 * 
	 * @param layerHandle 图层句柄。
	 * @return 图层句柄指定的子图层类型。
	 */
	public static LayerType getSubType(long layerHandle) {
		// Static helper for any layer handle; it does not check the handle for 0.
		int typeValue = LayerNative.jni_GetSubType(layerHandle);
		return (LayerType) InternalEnum.parseUGCValue(LayerType.class, typeValue);
	}

	/**
	 * <p>为Layer添加一个栅格函数。<p>
	 * 
	 * @param functionType 栅格函数类型。
	 * @param args 栅格函数参数
	 * @return 新建的栅格函数在列表中的索引。
	 */
	public int addGridFunction(GridFunctionType functionType, java.util.Map<String, String> args) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("addGridFunction(GridFunctionType type, java.util.Map<String, String> args)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		if (args == null || args.isEmpty()) {
			// Empty or null arguments send null arrays, and the native call returns the new
			// function's index.
			return LayerNative.jni_AddGridFunction(getHandle(), functionType.value(), null, null);
		} else {
			String[] keys = new String[args.size()];
			String[] values = new String[args.size()];

			// Keys and values are filled from separate views of the map. This relies on keySet and
			// values iterating in the same entry order, so that keys[i] pairs with values[i].
			args.keySet().toArray(keys);
			args.values().toArray(values);
			return LayerNative.jni_AddGridFunction(getHandle(), functionType.value(), keys, values);
		}
	}

	/**
	 * <p>删除Layer中的一个栅格函数。</p>
	 * 
	 * @param index 需要删除的栅格函数在列表中的索引值。
	 */
	public void removeGridFunction(int index) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("removeGridFunction(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_RemoveGridFunction(getHandle(), index);
	}

	/**
	 * <p>获取栅格函数类型。</p>
	 * 
	 * @param index 栅格函数在列表中的索引值。
	 * @return 栅格函数类型。
	 */
	public GridFunctionType getGridFunctionType(int index) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getGridFunctionType(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		int functionValue = LayerNative.jni_GetGridFunctionType(getHandle(), index);
		// The native value is passed as both constructor arguments.
		return new GridFunctionType(functionValue, functionValue);
	}

	/**
	 * <p>获取栅格函数的参数。</p>
	 * 
	 * @param index 栅格函数在列表中的索引值。
	 * @return 指定的栅格函数的参数。
	 */
	public java.util.Map<String, String> getGridFunctionArgs(int index) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getGridFunctionArgs(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// The result is never null: an index without arguments gives an empty map.
		HashMap<String, String> args = new HashMap<String, String>();
		int count = LayerNative.jni_GetGridFunctionArgsCount(getHandle(), index);
		if (count > 0) {
			String[] keys = new String[count];
			String[] values = new String[count];
			LayerNative.jni_GetGridFunctionArgs(getHandle(), index, keys, values);
			for(int i=0; i<count; i++){
				args.put(keys[i], values[i]);
			}
		}

		return args;
	}

	/**
	 * <p>获取栅格函数的个数。</p>
	 * 
	 * @return 栅格函数的个数。
	 */
	public int getGridFunctonCount() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getGridFunctonCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Returns the number of grid functions, which is the valid range of indexes for the other
		// grid-function calls.
		return LayerNative.jni_GetGridFunctonCount(getHandle());
	}

	/**
	 * <p>返回是否启用时间过滤。</p>
	 * 
	 * @return 如果启用则返回true，否则返回false。
	 */
	public boolean IsTimeFilterEnable() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("IsTimeFilterEnable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Returns whether time filtering is enabled.
		return LayerNative.jni_IsTimeFilterEnable(getHandle());
	}
	
	/**
	 * <p>设置是否启用时间过滤。</p>
	 * 
	 * @param value true 为启用，false 为禁用。
	 */
	public void setTimeFilterEnable(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setTimeFilterEnable(boolean bEnable)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		LayerNative.jni_SetTimeFilterEnable(getHandle(), value);
	}

	/**
	 * <p>获取时间过滤的开始时间字段。</p>
	 * 
	 * @return 开始时间字段。
	 */
	public String getTimeStartField() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getTimeStartField()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetStartTimeField(getHandle());
	}
	
	/**
	 * <p>设置时间过滤的开始时间字段。</p>
	 * 
	 * @param strField 开始时间字段。
	 */
	public void setTimeStartField(String strField) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setTimeStartField(String strField)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// The field name is sent without validation, so null reaches native code as is.
		LayerNative.jni_SetStartTimeField(getHandle(), strField);
	}

	/**
	 * <p>获取时间过滤的结束时间字段。</p>
	 * 
	 * @return 结束时间字段。
	 */
	public String getTimeEndField() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getTimeEndField()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetEndTimeField(getHandle());
	}
	
	/**
	 * <p>设置时间过滤的结束时间字段。</p>
	 * 
	 * @param strField 结束时间字段。
	 */
	public void setTimeEndField(String strField) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setTimeEndField(String strField)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		LayerNative.jni_SetEndTimeField(getHandle(), strField);
	}

	/**
	 * <p>获取时间过滤的开始时间。</p>
	 * 
	 * @return 时间过滤的开始时间。
	 */
	public Date getTimeFilterStarting() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getTimeFilterStarting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// 底层返回 "yyyy-MM-dd HH:mm:ss" 格式的字符串
		String timeStart = LayerNative.jni_GetStartFilterTime(getHandle());
		// The string is split at the space into date and time parts, then at "-" and ":" into six
		// numbers. A string without the time part fails at splits[1].
		String[] splits = timeStart.trim().split(" ");
		String dateStr = splits[0];
		String timeStr = splits[1];

		String[] dateDetails = dateStr.trim().split("-");
		String[] timeDetails = timeStr.trim().split(":");
		
		int year = Integer.parseInt(dateDetails[0]);
		int month = Integer.parseInt(dateDetails[1]);
		int date = Integer.parseInt(dateDetails[2]);

		int hour = Integer.parseInt(timeDetails[0]);
		int minute = Integer.parseInt(timeDetails[1]);
		int second = Integer.parseInt(timeDetails[2]);
		// The deprecated Date constructor takes the year minus 1900 and a zero-based month, so
		// month "03" becomes 2. The result is in local time.
		return new Date(year - 1900, month - 1, date, hour, minute, second);
	}

	/**
	 * <p>设置时间过滤的开始时间。</p>
	 * 
	 * @param value 时间过滤的开始时间。
	 */
	public void setTimeFilterStarting(Date value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setTimeFilterStarting(Date startTime)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Formats the date as four-digit year, two-digit month and day, then HH:MM:SS, matching
		// what getTimeFilterStarting parses back. The value must not be null.
		String startTime = String.format("%1$tY-%1$tm-%1$td %1$tT", value);
		LayerNative.jni_SetStartFilterTime(getHandle(), startTime);
	}

	/**
	 * <p>获取时间过滤的结束时间。</p>
	 * 
	 * @return 时间过滤的结束时间。
	 */
	public Date getTimeFilterEnding() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getTimeFilterEnding()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		String timeEnd = LayerNative.jni_GetEndFilterTime(getHandle());
		// Parses the end time the same way as the start time: date and time split at the space,
		// then six integer fields.
		String[] splits = timeEnd.trim().split(" ");
		String dateStr = splits[0];
		String timeStr = splits[1];
		
		String[] dateDetails = dateStr.trim().split("-");
		String[] timeDetails = timeStr.trim().split(":");
		
		int year = Integer.parseInt(dateDetails[0]);
		int month = Integer.parseInt(dateDetails[1]);
		int date = Integer.parseInt(dateDetails[2]);
		
		int hour = Integer.parseInt(timeDetails[0]);
		int minute = Integer.parseInt(timeDetails[1]);
		int second = Integer.parseInt(timeDetails[2]);
		// Year minus 1900 and zero-based month, as the Date constructor expects, interpreted in
		// the default time zone.
		return new Date(year - 1900, month - 1, date, hour, minute, second);
	}

	/**
	 * <p>设置时间过滤的结束时间。</p>
	 * 
	 * @param value 时间过滤的结束时间。
	 */
	public void setTimeFilterEnding(Date value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setTimeFilterEnding(Date endTime)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// Uses the same pattern as the start time, so both ends round-trip through one format.
		String endTime = String.format("%1$tY-%1$tm-%1$td %1$tT", value);
		LayerNative.jni_SetEndFilterTime(getHandle(), endTime);
	}
	
	/**
	 * <p>获取时间过滤的步长。</p>
	 * 
	 * @return 时间过滤的步长。
	 */
	public TimeSpan getTimeStepInterval() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getTimeStepInterval()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		long span = LayerNative.jni_GetTimeStep(getHandle());
		TimeSpan timeStep = new TimeSpan();

		// The native long is stored into a new TimeSpan through setTimeSpan. No unit conversion
		// happens here.
		timeStep.setTimeSpan(span);
		return timeStep;
	}

	/**
	 * <p>设置时间过滤的步长。</p>
	 * 
	 * @param value 时间过滤的步长。
	 */
	public void setTimeStepInterval(TimeSpan value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setTimeStepInterval(TimeSpan timeSpan)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// The value must not be null; its raw span value is sent unchanged.
		long time = value.getTimeSpan();

		LayerNative.jni_SetTimeStep(getHandle(), time);
	}
	
	/**
	 * <p>设置是否启用卷帘。</p>
	 * 
	 * @param value true为启用，false为不启用。
	 */
	public void setSwipeEnabled(Boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setSwipeEnabled", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// The Boolean argument is forwarded as is.
		LayerNative.jni_SetSwipeEnabled(getHandle(), value);
	}
	
	/**
	 * <p>返回是否启用卷帘。</p>
	 * 
	 * @return true为启用，false为不启用。
	 */
	public Boolean isSwipeEnabled() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("isSwipeEnabled", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		return LayerNative.jni_IsSwipeEnabled(getHandle());
	}

	/**
	 * <p>设置当前图层的重复图元消除是否启用。<p>
	 * 
	 * @param value 当前图层的重复图元消除是否启用，true为启用，false为不启用。
	 */
	public void setDeduplicateEnabled(Boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setDeduplicateEnabled", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Forwarded without validation.
		LayerNative.jni_SetDeduplicateEnabled(getHandle(), value);
	}

	/**
	 * <p>返回当前图层的重复图元消除是否启用。<p>
	 * 
	 * @return 当前图层的重复图元消除是否启用，true为启用，false为不启用。
	 */
	public Boolean isDeduplicateEnabled() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("isDeduplicateEnabled", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_IsDeduplicateEnabled(getHandle());
	}

	/**
	 * <p>设置重复图元消除容忍度。<p>
	 * 
	 * @param value 重复图元消除容忍度。
	 */
	public void setDeduplicateTolerance(double value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setDeduplicateTolerance", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// The tolerance is not range-checked here.
		LayerNative.jni_SetDeduplicateTolerance(getHandle(), value);
	}

	/**
	 * <p>获取重复图元消除容忍度。<p>
	 * 
	 * @return 重复图元消除容忍度。
	 */
	public double getDeduplicateTolerance() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getDeduplicateTolerance", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetDeduplicateTolerance(getHandle());
	}

	/**
	 * <p>设置重复图元消除阈值。</p>
	 * 
	 * @param value 重复图元消除阈值。
	 */
	public void setDeduplicateThreshold(int value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setDeduplicateThreshold", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// The threshold is sent without any bounds check.
		LayerNative.jni_SetDeduplicateThreshold(getHandle(), value);
	}

	/**
	 * <p>获取重复图元消除阈值。</p>
	 * 
	 * @return 重复图元消除阈值。
	 */
	public int getDeduplicateThreshold() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getDeduplicateThreshold", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetDeduplicateThreshold(getHandle());
	}

	/**
	 * <p>获取是否显示压盖的对象。</p>
	 * 
	 * @return true 表示显示压盖的对象，否则反之。
	 */
	public boolean isOverlapDisplayed() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Returns whether overlapping (covered) objects are drawn.
		return LayerNative.jni_GetIsOverlapDisplayed(getHandle());
	}

	/**
	 * <p>设置是否显示压盖的对象。</p>
	 * 
	 * @param value true 表示显示压盖的对象，否则反之。
	 */
	public void setOverlapDisplayed(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		
		LayerNative.jni_SetIsOverlapDisplayed(getHandle(), value);
	}

	/**
	 * <p>设置重叠图元标识是否启用。</p>
	 * 
	 * @param value true为启用，false为不启用。
	 */
	public void setOverlapGeometryEnabled(Boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("OverlapGeometryEnabled", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Forwarded directly; the threshold and pixel count below are set separately.
		LayerNative.jni_SetOverlapGeometryEnabled(getHandle(), value);
	}

	/**
	 * <p>返回重叠图元标识是否启用。</p>
	 *
	 * @return 重叠图元标识是否启用，true为启用，false为不启用。
	 */
	public Boolean isOverlapGeometryEnabled() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("OverlapGeometryEnabled", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_IsOverlapGeometryEnabled(getHandle());
	}

	/**
	 * <p>设置重叠图元标识阈值。</p>
	 * 
	 * @param value 重叠图元标识阈值。
	 */
	public void setOverlapGeometryThreshold(double value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setOverlapGeometryThreshold", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Sent without validation.
		LayerNative.jni_SetOverlapGeometryThreshold(getHandle(), value);
	}

	/**
	 * <p>返回重叠图元标识阈值。</p>
	 * 
	 * @return 重叠图元标识阈值。
	 */
	public double getOverlapGeometryThreshold() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getOverlapGeometryThreshold", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetOverlapGeometryThreshold(getHandle());
	}

	/**
	 * <p>设置重叠图元标识像素个数。</p>
	 * 
	 * @param value 重叠图元标识像素个数。
	 */
	public void setOverlapGeometryPixel(int value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setOverlapGeometryPixel", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// The pixel count is not checked for sign before it is sent.
		LayerNative.jni_SetOverlapGeometryPixel(getHandle(), value);
	}

	/**
	 * <p>返回重叠图元标识像素个数。</p>
	 * 
	 * @return 重叠图元标识像素个数。
	 */
	public int getOverlapGeometryPixel() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getOverlapGeometryPixel", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return LayerNative.jni_GetOverlapGeometryPixel(getHandle());
	}
}
