/*
 * Wraps one native map layer behind a numeric handle and forwards nearly every property read and
 * write to LayerNative. Each public method first checks that the handle is non-zero. All of them
 * except themeToDatasetVector also check that the owning Layers list still contains this object,
 * and either failure throws IllegalStateException. The dataset, display filter, theme, selection
 * and additional setting are wrapped lazily from native handles on first request and then cached
 * in fields. getAdditionalSetting reads getTheme and getDataset, and getSelection reads
 * getDataset, so these lookups build on one another. clearHandle releases the cached wrappers,
 * drops the references to map and layers, and zeroes the handle, after which the guards reject
 * every later call.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.Point2D;
import com.torrerio.data.QueryParameter;

/**
 * Map中的一个图层对象，它对应数据集的一种可视化表现。
 * 
 */
public class Layer extends com.torrerio.data.InternalHandle{
    /**
     * Owning collection, used only for the membership check at the top of the public methods.
     * clearHandle sets it to null, which is why every guard tests the handle before touching this
     * field.
     */
    private Layers m_layers = null;
    /**
     * Map that holds this layer. It supplies the workspace used to wrap the dataset and the map
     * handle passed to hitTest and themeToDatasetVector. clearHandle sets it to null.
     */
    private Map m_map = null;
    /**
     * Cached selection wrapper, created in getSelection only when the layer's dataset is vector
     * and the native side returns a non-zero handle. clearHandle releases it.
     */
    private Selection m_selection = null;
    /**
     * Cached dataset wrapper, filled on the first getDataset call that gets a non-zero handle back
     * from native.
     */
    private Dataset m_dataset = null;
    /**
     * Cached theme wrapper. While it is non-null, getAdditionalSetting stops creating a setting
     * and only returns what it already holds.
     */
    private Theme m_theme = null;
    /**
     * Additional setting for this layer. getAdditionalSetting creates it once, choosing the
     * vector, image or grid subclass from the dataset.
     */
    private LayerSetting m_layerSetting = null;
    /**
     * Cached wrapper of the native display filter, built by getDisplayFilter and released in
     * clearHandle.
     */
    private QueryParameter m_queryParameter = null; 

    /**
     * Package-private, so layers are only constructed inside this package. The native handle goes
     * to the base class. The map and the owning collection are kept for later checks and lookups,
     * and no native call is made here.
     */
    Layer(long handle, long layersHandle, Layers layers, Map map) {  
        super.setHandle(handle);
        m_map = map;
        m_layers = layers;
    }

    /**
     * 获取当前图层是否完整显示线符号。
     * 
     * @return 若当前图层完整显示线符号，则返回 true，否则返回 false。
     */
    public boolean isCompleteLineSymbolDisplayed() {
    	// A zero handle means clearHandle has already run. This check must come before the
    	// membership check below, because clearHandle also sets m_layers to null and the reverse
    	// order would dereference null.
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("isCompleteLineSymbolDisplayed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	// A layer removed from its Layers collection still holds a non-zero handle, so this list
    	// lookup is what rejects it as disposed. indexOf scans the list and compares with equals,
    	// so the cost grows with the number of layers.
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("isCompleteLineSymbolDisplayed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	
        // The result comes straight from the native layer and is not cached, so a change made
        // through the setter shows up on the next call.
        return LayerNative.jni_IsCompleteLineSymbolDisplayed(this.getHandle());
    }

    /**
     * 设置当前图层是否完整显示线符号。
     * 
     * @param value 表示当前图层是否完整显示线符号。true 表示完整显示，false 表示不完整显示。
     */
    public void setCompleteLineSymbolDisplayed(boolean value) {
    	// Same two-step guard as the getter: handle first, then membership.
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setCompleteLineSymbolDisplayed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setCompleteLineSymbolDisplayed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	
        // The flag is written directly to native state, and nothing is stored on the Java side.
        LayerNative.jni_SetCompleteLineSymbolDisplayed(this.getHandle(), value);
    }

    /**
     * 获取当前图层绘制时是否进行裁剪的标志。
     * 
     * @return 若当前图层绘制时需要裁剪,则返回 true，否则返回 false。
     */
    public boolean isClipRegionEnabled() {
    	// Guarded like the other accessors before the native read.
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("isClipRegionEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("isClipRegionEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	
        // The clipping flag is read fresh from native on every call.
        return LayerNative.jni_IsClipRegionEnabled(this.getHandle());
    }

    /**
     * 设置当前图层绘制时是否进行裁剪的标志。
     * 
     * @param value 表示当前图层是否需要裁剪，true 表示需要裁剪，false 表示不需要裁剪。
     */
    public void setClipRegionEnabled(boolean value) {
    	// A disposed layer is rejected before the membership lookup, for the same reason as in the
    	// other guards.
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	
        // Both true and false are forwarded unchanged, and there is no validation beyond the
        // guards.
        LayerNative.jni_SetClipRegionEnabled(this.getHandle(), value);
    }

    /**
     * 返回当前图层的名称。
     * 
     * @return String 当前图层的名称。
     */
    public String getName() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        // The name is only readable here. This class has no setter for it.
        return LayerNative.jni_GetName(this.getHandle());
    }

    /**
     * 返回当前图层的标题。
     * 
     * @return String 当前图层的标题。
     */
    public String getCaption() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        // The caption is returned as the native side holds it, with no trimming or null
        // substitution.
        return LayerNative.jni_GetCaption(this.getHandle());
    }
    
    /**
     * 设置当前图层的标题。
     * 
     * @param value 图层的标题，不能为 null 或空白字符串。
     */
    public void setCaption(String value) {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setCaption(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	// Blank captions are rejected after the handle check but before the membership check. For
    	// example, "   " trims to length 0 and throws IllegalArgumentException. " Roads " passes
    	// and is forwarded with its spaces kept, because trim is used only for the test.
    	if( value == null || value.trim().length() == 0 )
    	{
          String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "mapping_resources");
          throw new IllegalArgumentException(message);
      	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setCaption(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        // The original, untrimmed value is what reaches native.
        LayerNative.jni_SetCaption(this.getHandle(), value);
    }
    
    /**
     * 返回当前图层的描述信息。
     * 
     * @return String 当前图层的描述信息。
     */
    public String getDescription() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getDescription()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getDescription()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	return LayerNative.jni_GetDescription(this.getHandle());
    }
    
    /**
     * 设置当前图层的描述信息。
     * 
     * @param value 用于描述图层的字符串信息。
     */
    public void setDescription(String value) {
    	if ( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setDescription(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	// A null description becomes the empty string, so native always receives a non-null value.
    	// Unlike the caption, blank or empty descriptions are accepted.
    	if (value == null){
    		value = "";
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setDescription(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        // Written straight to native, and this class keeps no cached copy.
        LayerNative.jni_SetDescription(this.getHandle(), value);
    }
    
    /**
     * 获取当前图层关联的数据集。
     * 
     * @return 当前图层关联的数据集，类型为数据集类 Dataset 的对象
     */
    public Dataset getDataset() {
        if ( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
        if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        
        // The dataset is wrapped once and then reused. If native returns 0, m_dataset stays null
        // and the next call asks native again, so a layer without a dataset makes this method
        // return null each time.
        if (m_dataset == null) {
            long tempHandle = LayerNative.jni_GetDataset(this.getHandle());
            if (tempHandle != 0) { 
                // The wrapper is tied to the map's workspace, so m_map must still be set here.
                // That is always true while the guards above pass.
                m_dataset = InternalToolkit.toMangedDataset(m_map.getWorkspace(), tempHandle);
            }
        }
        
        return m_dataset;
    }

    /**
     * 获取图层当前的查询过滤条件。
     * 
     * @return 图层当前的查询过滤条件。
     */
    public QueryParameter getDisplayFilter() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getDisplayFilter()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getDisplayFilter()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	
    	// Lazy wrapping as in getDataset. A zero native handle leaves the cache empty and the
    	// method returns null, and once a wrapper exists later calls return the same object.
    	if(m_queryParameter == null) {
            long tempHandle = LayerNative.jni_GetDisplayFilter(this.getHandle());
            if (tempHandle != 0) {
                m_queryParameter = InternalQueryParameter.createInstance(tempHandle);
            }
    	}
    	
        return m_queryParameter;
    }

    /**
     * 设置图层的查询过滤条件。
     * 
     * @param parameter 待设置的查询过滤条件。
     */
    public void setDisplayFilter(QueryParameter parameter) {
    	
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setDisplayFilter(QueryParameter value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setDisplayFilter(QueryParameter value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        // Two separate argument failures: a null parameter reports an argument-null message, and a
        // parameter whose own handle is already zero reports it as disposed. Both throw
        // IllegalArgumentException.
        if (parameter == null) {
            String message = InternalResource.loadString("queryParameter", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        else if (InternalHandle.getHandle(parameter) == 0){
            String message = InternalResource.loadString("queryParameter", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        
        // the layer keeps its own copy of the filter
        QueryParameter newQueryParam = new QueryParameter(parameter);
        // The native layer is given the handle of the fresh copy, not the caller's object, so
        // later changes to the argument do not reach the layer through this call.
        long newHandle = InternalHandle.getHandle(newQueryParam);
        LayerNative.jni_SetDisplayFilter(this.getHandle(), newHandle);
        // getDisplayFilter here either returns the wrapper already cached in m_queryParameter or
        // builds one from the native filter. That wrapper is passed to identicalJavaObject
        // together with the copy.
        InternalQueryParameter.identicalJavaObject(this.getDisplayFilter(), newQueryParam);
    }

    /**
     * 返回当前图层的附加设置。
     * 
     * @return LayerSetting 当前图层的附加设置对象。
     */
    public LayerSetting getAdditionalSetting() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getAddtionalSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getAddtionalSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}	
    	// Once the layer has a theme, this branch returns whatever m_layerSetting already holds
    	// and creates nothing. A themed layer that never had its setting requested therefore gets
    	// null.
    	if( this.getTheme() != null )
    		return m_layerSetting;
    	
    	// The subclass is chosen once, from the dataset. The vector test comes first, then IMAGE,
    	// then GRID, and any other dataset type leaves the setting null. A missing dataset, or one
    	// with a zero handle, also yields null.
    	if(m_layerSetting == null)
    	{
    		Dataset dataset = this.getDataset();
    		// Checking the dataset handle first means a dataset that is no longer open produces
    		// null here rather than a failing getType call.
    		if( dataset != null && InternalHandle.getHandle(dataset) != 0)
			{
				DatasetType datasettype = dataset.getType();
				if( InternalDataset.getIsVector(dataset) )
				{
					// The new setting receives this layer and its collection, so it works against
					// the same native layer.
					m_layerSetting = new LayerSettingVector(this, m_layers);
						
				}
				else if( datasettype.equals(DatasetType.IMAGE) )
				{
					m_layerSetting = new LayerSettingImage(this, m_layers);
				}
				else if( datasettype.equals(DatasetType.GRID) )
				{
					m_layerSetting = new LayerSettingGrid(this, m_layers);
				}
			}
    	}
    	return m_layerSetting;
    }

    /**
     * 设置当前图层的附加设置。
     * 
     * @param layerSetting 要设置的附加设置对象，类型须与当前图层的附加设置一致。
     */
    public void setAdditionalSetting(LayerSetting layerSetting) 
    {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setAddtionalSetting(LayerSetting layerSetting)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setAddtionalSetting(LayerSetting layerSetting)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}	
    	
    	// This call may itself create the setting. A null result means the layer supports no
    	// additional setting, and the method throws UnsupportedOperationException before it looks
    	// at the argument. So a null argument on such a layer reports the unsupported operation,
    	// not the null.
    	if( this.getAdditionalSetting() == null )
    	{
    		String message = InternalResource.loadString("setAddtionalSetting(LayerSetting layerSetting)", "Layer_UnsupportedOperationOfSetAdditionalSetting", "mapping_resources");
            throw new UnsupportedOperationException(message);
    	}
    	// The argument is checked only after the layer is known to have a setting.
    	if( layerSetting == null )
    	{
    		String message = InternalResource.loadString("layerSetting", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
    	}
    	// The argument's type must equal the layer's own setting type. For example, passing a grid
    	// setting to a vector layer throws IllegalArgumentException here, and this check is what
    	// makes the casts below valid.
    	LayerSettingType layerSettingType = this.getAdditionalSetting().getType();
    	if (!layerSettingType.equals(layerSetting.getType()))
    	{
    		String message = InternalResource.loadString("layerSetting", "Layer_TheArgumentOfLayerSettingIsInvalidLayerSettingType", "mapping_resources");
            throw new IllegalArgumentException(message);
    	}
		// Values are copied from the argument into the layer's existing setting object, and the
		// argument object itself is never stored. Only the properties listed in each branch are
		// transferred.
		if( layerSettingType.equals(LayerSettingType.VECTOR) )
    	{
			// For vector layers only the style is copied.
			LayerSettingVector vector = (LayerSettingVector)layerSetting;
    		((LayerSettingVector)m_layerSetting).setStyle(vector.getStyle());
    			
    	}
    	else if( layerSettingType.equals(LayerSettingType.GRID) )
    	{
    		// For grid layers the color table and the no-value color are copied.
    		LayerSettingGrid grid = (LayerSettingGrid)layerSetting;
    		((LayerSettingGrid)m_layerSetting).setColorTable(grid.getColorTable());
    		((LayerSettingGrid)m_layerSetting).setNoValueColor(grid.getNoValueColor());
    			
    	}
    	else if( layerSettingType.equals(LayerSettingType.IMAGE) )
    	{
    			// For image layers five properties are copied in turn: opaque rate, transparent
    			// flag, transparent color, brightness and contrast.
    			LayerSettingImage image = (LayerSettingImage)layerSetting;	
    			((LayerSettingImage)m_layerSetting).setOpaqueRate(image.getOpaqueRate());
    			((LayerSettingImage)m_layerSetting).setTransparent(image.isTransparent());
    			((LayerSettingImage)m_layerSetting).setTransparentColor(image.getTransparentColor());
    			((LayerSettingImage)m_layerSetting).setBrightness(image.getBrightness());
    			((LayerSettingImage)m_layerSetting).setContrast(image.getContrast());
    	}
    	else if( layerSettingType.equals(LayerSettingType.WFS) )
    	{
    			
    	}
    	else if( layerSettingType.equals(LayerSettingType.WMS) )
    	{
    			
    	}
    }

    /**
     * 返回图层的专题图对象。
     * 
     * @return 图层的专题图对象
     */
    public Theme getTheme() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getTheme()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getTheme()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
	
    	// The theme is wrapped once from a non-zero native handle and then reused. A zero handle
    	// means no theme, and native is queried again on the next call.
    	if( m_theme == null )
    	{
    		long handle = LayerNative.jni_GetTheme(this.getHandle());
    		if( handle != 0)
    			m_theme = Theme.createInstance(handle);
    	
    	}
        return m_theme;
    }

    /**
     * 返回可编辑选择集。
     * 
     * @return 返回与当前图层关联的可编辑选择集，类型为 Selection 的对象。
     */
    public Selection getSelection() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getSelection()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getSelection()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        // The vector test runs on every call, and a selection is wrapped only for vector datasets.
        // A non-vector layer always gets null, and a vector layer gets the same cached object on
        // later calls.
        if( InternalDataset.getIsVector(this.getDataset()) && m_selection == null)
        {
        	// A zero handle leaves m_selection null, so the next call tries native again.
        	long handle = LayerNative.jni_GetSelection(this.getHandle());
        	if(handle != 0)
                m_selection = new Selection(handle,this);
        	
        }
        return m_selection;
    }

    /**
     * 设置可编辑选择集。
     * 
     * @param selection 要设置的可编辑选择集，类型为 Selection 的对象。
     */
    public void setSelection(Selection selection) {
    	// Holds the selection's native handle once the argument has passed all checks.
    	long layerSelection = 0;
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setSelection(Selection selection)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	
    	if( this.m_layers.getLayersList().indexOf(this) == -1)
    	{
    		String message = InternalResource.loadString("setSelection(Selection selection)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	// The null and disposed-argument checks come after the layer guards, so calling this on a
    	// disposed layer always reports the layer first.
    	if( selection == null )
        {
            String message = InternalResource.loadString("selection", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }   
    	else if(com.torrerio.data.InternalHandle.getHandle(selection) == 0)
    	{
    		String message = InternalResource.loadString("selection", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
    	}
    	// The two datasets are compared by native handle, not by Java identity. Two wrappers of
    	// the same native dataset pass, while a selection built on any other dataset is rejected
    	// below.
    	long layerDataset = InternalHandle.getHandle(this.getDataset());
    	
    	// The selection must carry a dataset, and that dataset must still have a handle, before
    	// the comparison is attempted.
    	if(selection.getDataset() == null){
            String message = InternalResource.loadString("selection", "Layer_TheDatasetOfSelectionShouldNotBeNull", "mapping_resources");
            throw new IllegalArgumentException(message);
    	}
    	long selectedDataset = InternalHandle.getHandle(selection.getDataset());
    	
        if(selectedDataset == 0){
            String message = InternalResource.loadString("selection", "Layer_TheDatasetOfSelectionHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        
        // For example, if the layer's dataset handle is 7 and the selection's dataset handle is 9,
        // the call throws IllegalArgumentException and native is never touched.
        if (layerDataset != selectedDataset){
            String message = InternalResource.loadString("selection", "Layer_TheDatasetShouldBeIdentical", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        layerSelection = InternalHandle.getHandle(selection);
        // Only the handle is passed to native, and the cached m_selection field is left as it was.
        LayerNative.jni_SetSelection(this.getHandle(), layerSelection);
    }
    
    /**
     * 判断当前图层是否可以被选择。
     * 
     * @return 若可以被选择，则返回 true，否则返回 false。
     */
    public boolean isSelectable() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getIsSelectable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	} 
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getIsSelectable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        // Selectability is read directly from native each time.
        return LayerNative.jni_GetSelectable(this.getHandle());
    }

    /**
     * 设置当前图层是否可以被选择。
     * 
     * @param value 表示是否可以被选择，true 表示可以被选择，false 表示不能被选择。
     */
    public void setSelectable(boolean value) {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setIsSelectable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setIsSelectable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	
    	// Forwarded unchanged, with no Java-side state.
    	LayerNative.jni_SetSelectable(this.getHandle(), value);
    }
    
    /**
     * 判断当前图层是否可以被捕捉。
     * 
     * @return boolean 若当前图层可以被捕捉，则返回 true，否则返回 false。
     */
    public boolean isSnapable() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getIsSnapable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getIsSnapable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	
        // Read fresh from the native layer.
        return LayerNative.jni_GetIsSnapable(this.getHandle());
    }

    /**
     * 设置当前图层是否可以被捕捉。
     * 
     * @param value 表示当前图层是否可以被捕捉，true 表示可以，false 表示不可以。
     */
    public void setSnapable(boolean value) {
    	
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setIsSnapable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setIsSnapable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	
        // Both values are accepted, and only the guards can reject the call.
        LayerNative.jni_SetIsSnapable(this.getHandle(), value);
    }

    /**
     * 判断当前图层的符号大小是否随图缩放。
     * 
     * @return 若当前图层的符号大小随图缩放，则返回 true，否则返回 false。
     */
    public boolean isSymbolScalable() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getIsSymbolScalable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getIsSymbolScalable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
       
        // The scaling flag is held only by the native layer.
        return LayerNative.jni_GetIsSymbolScalable(this.getHandle());
    }

    /**
     * 设置当前图层的符号大小是否随图缩放。
     * 
     * @param symbolScalable true 表示符号大小随图缩放，false 表示不随图缩放。
     */
    public void setSymbolScalable(boolean symbolScalable) {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setIsSymbolScalable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setIsSymbolScalable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	// Written straight through, and no cached value needs updating.
    	LayerNative.jni_SetIsSymbolScalable(this.getHandle(), symbolScalable);
    }

    /**
     * 返回当前图层中空间对象的符号缩放比例。
     * 
     * @return 当前图层中空间对象的符号缩放比例
     */
    public double getSymbolScale() {
    	
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getSymbolScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getSymbolScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        // Read fresh from native on each call.
        return LayerNative.jni_GetSymbolScale(this.getHandle());
    }

    /**
     * 设置当前图层中空间对象的符号缩放比例。
     * 
     * @param symbolScale the symbolScale to set
     */
    public void setSymbolScale(double symbolScale) {
    	
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setSymbolScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setSymbolScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        
        // Negative scales are rejected and zero is accepted. For example, -0.5 throws
        // IllegalArgumentException and 0.0 is forwarded.
        if (symbolScale < 0)
        {
            String message = InternalResource.loadString("", "Layer_SymbolScaleShouldNotBeNegative", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        LayerNative.jni_SetSymbolScale(this.getHandle(), symbolScale);
    }

    /**
     * 判断当前图层是否可见。
     * 
     * @return 若当前图层可见，则返回 true，否则返回 false。
     */
    public boolean isVisible() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        // Visibility is a native flag and not cached here.
        return LayerNative.jni_GetIsVisible(this.getHandle());
    }

    /**
     * 设置当前图层是否可见。
     * 
     * @param value 表示当前图层是否可见，true 表示可见，false 表示不可见。
     */
    public void setVisible(boolean value) {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	
    	// Forwarded unchanged after the guards.
    	LayerNative.jni_SetIsVisible(this.getHandle(), value);
    }

    /**
     * 返回当前图层最大可见比例尺。
     * 
     * @return 当前图层最大可见比例尺。
     */
    public double getMaxVisibleScale() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getMaxVisibleScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getMaxVisibleScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        // The value is returned as stored natively, with no range adjustment.
        return LayerNative.jni_GetMaxVisibleScale(this.getHandle());
    }

    /**
     * 设置当前图层最大可见比例尺。
     * 
     * @param maxVisibleScale the maxVisibleScale to set
     */
    public void setMaxVisibleScale(double maxVisibleScale) {
    	
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setMaxVisibleScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setMaxVisibleScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
        // Only negative values are rejected, and zero passes to native. This setter does not
        // compare the value against the minimum visible scale.
        if (maxVisibleScale < 0){
            String message = InternalResource.loadString("value", "Layer_MaxVisibleScaleShouldNotBeNegative", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        LayerNative.jni_SetMaxVisibleScale(this.getHandle(), maxVisibleScale);
    }

    /**
     * 返回当前图层最小可见比例尺。
     * 
     * @return 当前图层最小可见比例尺。
     */
    public double getMinVisibleScale() {
    	
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getMinVisibleScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getMinVisibleScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	// Read straight from native.
    	return LayerNative.jni_GetMinVisibleScale(this.getHandle());
    	
    }
    

    /**
     * 设置当前图层最小可见比例尺。
     * 
     * @param value the MinVisibleScale to set
     */
    public void setMinVisibleScale(double value) {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setMinVisibleScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setMinVisibleScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	// Same non-negative rule as the maximum: -1 throws, while 0 and any positive value are
    	// forwarded.
    	if(value < 0) {
    		String message = InternalResource.loadString("value", "Layer_MinVisibleScaleShouldNotBeNegative", "mapping_resources");
            throw new IllegalArgumentException(message);
    	}
    	LayerNative.jni_SetMinVisibleScale(this.getHandle(), value);
    }
    
    /**
     * 返回当前图层中几何对象的最小可见尺寸。
     * 
     * @return double
     */
    public double getMinVisibleGeometrySize() {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("getMinVisibleGeometrySize()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("getMinVisibleGeometrySize()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	// Read straight from the native layer.
    	return LayerNative.jni_GetMinVisibleGeometrySize(this.getHandle());
    }

    /**
     * 设置当前图层中几何对象的最小可见尺寸。
     * 
     * @param value 最小可见尺寸，不能为负数。
     */
    public void setMinVisibleGeometrySize(double value) {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("setMinVisibleGeometrySize(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("setMinVisibleGeometrySize(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	// A negative size throws IllegalArgumentException, and zero is accepted.
    	if(value < 0) {
    		String message = InternalResource.loadString("value", "Layer_MinVisibleGeometrySizeShouldNotBeNegative", "mapping_resources");
            throw new IllegalArgumentException(message);
    	}
    	LayerNative.jni_SetMinVisibleGeometrySize(this.getHandle(), value);
    }
    
    /**
     * 命中测试，返回一个 Selection 类型的选择集对象。<br>
     * 可以获取当前图层中指定点附近的几何对象，可以设置一定大小的容限。
     * 
     * @param point 指定的二维点对象。
     * @param tolerance 指定的容限值。
     * @return 包含命中测试选中的几何对象的 Selection 对象；非矢量图层或未命中时返回 null。
     */
    public Selection hitTest(Point2D point, double tolerance) {
       	
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("hitTest(Point2D point, double tolerance)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("hitTest(Point2D point, double tolerance)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	
    	// The test is only run on vector layers. Any other layer falls through to return null
    	// without validating the tolerance, so a negative tolerance on a raster layer does not
    	// throw.
    	Dataset dataset = this.getDataset();
    	if( InternalDataset.getIsVector(dataset) )
    	{
    		
    		// Zero tolerance is allowed, and only negative values are rejected for vector layers.
    		if( tolerance < 0 )
    		{
    			String message = InternalResource.loadString("tolerance", "Layer_InvalidTolerance", "mapping_resources");
	            throw new IllegalArgumentException(message);
    		}
    		long resultHandle = 0;
    		// The map handle goes along with the point, so the native side can use the map's state
    		// when it tests for hits.
    		long mapHandle = com.torrerio.data.InternalHandle.getHandle(m_map);
    		// point is dereferenced directly, so a null point fails here with a
    		// NullPointerException rather than an argument message.
    		resultHandle = LayerNative.jni_HitTest( this.getHandle(), point.getX(), point.getY(), tolerance, mapHandle);
    		if( resultHandle != 0 )
    		{
    			Selection selection = new Selection(resultHandle, this);
    			// The hit result is flagged through setIsDisposable. The cached selection from
    			// getSelection is not flagged this way, and each hit test returns a new Selection
    			// object.
    			InternalHandleDisposable.setIsDisposable(selection, true);
        		return selection;
    		}
    	}
       
        return null;
    }
    
    /**
     * 判断当前比例尺是否在设定的范围以内。
     * 
     * @param dScale 表示要用于判断的比例尺。
     * @return 返回值，当 dScale 在设定的范围以内时返回 true，否则返回 false。
     */
    public boolean isVisibleScale(double dScale) {
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("isVisibleScale(double dScale)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	if( this.m_layers.getLayersList().indexOf(this) == -1 )
    	{
    		String message = InternalResource.loadString("isVisibleScale(double dScale)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	// The comparison against the stored scale range is done entirely on the native side.
    	return LayerNative.jni_IsVisibleScale(this.getHandle(), dScale);
    }
    
    /**
     * 将当前图层的专题图转为 DatasetVector 类型的 CAD 结果数据集。
     * 
     * @param datasource 转为 CAD 结果数据集后要存储到的数据源对象。
     * @param datasetName 生成的结果数据集的名字。
     * @return 转为 CAD 的结果数据集。
     */
    public DatasetVector themeToDatasetVector(Datasource datasource, String datasetName) {
      	
    	// Only the handle is checked here, with no membership check. Unlike the other public
    	// methods, this one still runs for a layer that has been removed from its collection.
    	if( this.getHandle() == 0 )
    	{
    		String message = InternalResource.loadString("themeToDatasetVector(Datasource datasource, String datasetName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
    	}
    	
    	// The datasource must be non-null and still open, and it is checked in that order.
    	if( datasource == null )
    	{
    		String message = InternalResource.loadString("datasource", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
    	}
    	else if( com.torrerio.data.InternalHandle.getHandle(datasource) == 0 )
    	{
    		String message = InternalResource.loadString("datasource", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
    	}
    	else
    	{
    		// The name must be available in the target datasource before anything is created, so
    		// an existing dataset name throws IllegalArgumentException up front.
    		if( !datasource.getDatasets().isAvailableDatasetName(datasetName) )
	    	{
	    		String message = InternalResource.loadString("datasetName", "Layer_ArgumentOfDatasetNameIsIllegal", "mapping_resources");
	            throw new IllegalArgumentException(message);
	    	}
    	}
    		
    	DatasetVector returnDataset = null;
    	// Without a theme nothing is created and the method returns null.
    	if( this.getTheme() != null )
    	{
    		// An empty CAD dataset is created first, and the native call then fills it from the
    		// theme.
    		DatasetVectorInfo datasetVectorInfo = new DatasetVectorInfo(datasetName,DatasetType.CAD);
    		returnDataset = datasource.getDatasets().create(datasetVectorInfo);
    		long ResultDatasetHandle = com.torrerio.data.InternalHandle.getHandle(returnDataset);
    		long MapHandle = InternalHandle.getHandle(this.m_map);
    		boolean result = false;
    		// If either the new dataset or the map has a zero handle, result stays false and the
    		// native conversion is skipped.
    		if( ResultDatasetHandle != 0 && MapHandle != 0 )
    			result = LayerNative.jni_ThemeToDatasetVector(this.getHandle(),ResultDatasetHandle, MapHandle);
    		// On failure the newly created dataset is deleted by name and null is returned, so a
    		// failed conversion leaves no empty dataset in the datasource.
    		if( result != true )
    		{
    			datasource.getDatasets().delete(datasetName);
    			returnDataset = null;
    		}
    	}
    	return returnDataset;
    }

    // set the handle of this instance as 0 to release its handle.
    @Override
    protected void clearHandle() {
    	// Child wrappers are released before this object's own handle is zeroed: the selection
    	// first, then the query parameter, then the layer setting. Each field is set to null
    	// afterwards, so a second call skips them.
    	if( m_selection != null ){
            m_selection.clearHandle();
            m_selection = null;
        }
        if(m_queryParameter != null) {
            InternalQueryParameter.clearHandle(m_queryParameter);
            m_queryParameter = null;
        }   
		
    	if( m_layerSetting != null )
    	{
    		 m_layerSetting.clearHandle();
    		 m_layerSetting = null;
    	}
    	// The dataset reference is only dropped, and its handle is not cleared here.
    	if(m_dataset != null) {
            m_dataset = null;
        }
    	// The theme's handle is cleared, but the field itself keeps the reference.
    	if( m_theme != null )
    		m_theme.clearHandle();
    	
    	m_layers = null;
    	m_map = null;
    	// With the handle at zero, every guarded method now throws IllegalStateException before it
    	// reaches the now-null m_layers.
    	super.setHandle(0);
    }
    
    void reset(){
    	// No guard here: the current handle, possibly zero, goes straight to the native reset.
    	LayerNative.jni_Reset(this.getHandle());
    }
    
    
    
    
}
