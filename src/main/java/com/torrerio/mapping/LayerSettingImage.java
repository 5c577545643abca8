/*
 * Holds the display settings of an image or raster layer, either detached in plain Java fields or
 * bound to a native layer through the package-private constructor. When bound, nearly every getter
 * and setter first resolves the layer's native handle, throws IllegalStateException if it is zero,
 * and then reads or writes the value through LayerNative. Detached instances keep every value in
 * fields and never reach LayerNative. Most setters also write the field in bound mode, but bound
 * getters read back from native. The copy constructor reads through the source's getters, so
 * copying a bound setting snapshots its current native values into a new detached instance. Color
 * tables and color dictionaries are copied on the way in rather than shared, and clearHandle drops
 * the layer references and disposes the dictionary.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorDictionary;
import com.torrerio.data.ColorSpaceType;
import com.torrerio.data.Colors;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetImage;

import java.awt.Color;

/**
 * 影像图层设置类
 */
public class LayerSettingImage extends LayerSetting {
	//定义图层句柄变量和设置所在的对象
	private Layer layer = null;
	/**
	 * Passed together with layer to the ImageStretchOption built in bound mode.
	 * setImageStretchOption and the lazy path of getImageStretchOption require it to be non-null,
	 * and clearHandle sets it to null.
	 */
	private Layers layers = null;
	/**
	 * Chooses the mode for the whole object: true only from the package-private constructor, false
	 * from the public ones. No method changes it afterwards, so it stays true even after
	 * clearHandle.
	 */
	private boolean linkedToLayer = false;
	
	/**
	 * The fields from here on are what the getters return while detached. Bound setters still
	 * overwrite most of them, but bound getters read the native layer instead.
	 */
	private int opaqueRate = 100;
	private int contrast = 0;
	private int brightness = 0;
	private boolean transparent = false;
	private Color transparentColor = Color.black;
	/**
	 * Starts null; detached code sets it only through setDisplayBandIndexes, which stores a clone
	 * of the argument.
	 */
	private int []displayBandIndexes;
	private ColorSpaceType displayColorSpace = ColorSpaceType.RGB;
	private String[] visibleSubLayers = null;
	private int transparentColorTolerance;
	/**
	 * Null after the default constructor and built eagerly by the bound one. A detached copy gets
	 * the source's object reference rather than a new option.
	 */
	private ImageStretchOption imageStretchOption = null;
	private ImageDisplayMode displayMode = ImageDisplayMode.STRETCHED;
	/**
	 * In bound mode a null here means the native table has not been fetched yet, or that it was
	 * invalidated by setColorTable.
	 */
	private Colors colorTable = null;
	private ImageInterpolationMode imageInterpolationMode = ImageInterpolationMode.NEARESTNEIGHBOR;
	private Color specialValueColor = Color.white;
	private double specialValue = -9999.0;
	private boolean specialValueTransparent = false;
	private boolean specialValueReplace = false;
	private boolean backgroundReplace = false;
	private double backgroundValue = 0.0;
	private Color backgroundColor = Color.white;
	private boolean backgroundTransparent = false;
	/**
	 * Each constructor gives the instance its own dictionary, either new or copied, and
	 * clearHandle disposes it.
	 */
	private ColorDictionary colorDictionary = null;
	
	/**
	 * 默认构造函数
	 */
	public LayerSettingImage() {
		// The temporary Colors is marked not disposable before its handle is rewrapped, so
		// disposal of the temporary is not meant to release the native table that colorTable now
		// refers to.
		Colors colors = new Colors();
		InternalHandleDisposable.setIsDisposable(colors, false);
		this.colorTable = InternalColors.createInstance(InternalHandle.getHandle(colors), false);
		linkedToLayer = false;
		
		// A fresh empty dictionary; the detached getter returns this object itself.
		colorDictionary = new ColorDictionary();
	}
	/**
	 * 拷贝构造函数 
	 * @param value
	 */
	public LayerSettingImage(LayerSettingImage value){
		
		// A null source throws IllegalArgumentException with a resource-loaded message.
		if (null == value) {
			String message = InternalResource.loadString("layerSettingImage","Global_ArgumentNull", 
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		// A bound source whose layer handle has dropped to zero is rejected here, before any
		// getter runs. The failure is therefore reported as an argument error, not as the
		// IllegalStateException each getter would throw.
		if (value.linkedToLayer && (InternalHandle.getHandle(value.layer) ==0L)) {
			// 不将layer和layers对象置空，这里手动判断所在图层是否已失效，
			// 在拷贝构造函数处报告异常。
			String message = InternalResource.loadString("layerSettingImage.Layer","Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Values are read through the source's getters, so a bound source contributes its current
		// native values, and this copy stores them in its own fields.
		this.brightness = value.getBrightness();
		this.contrast = value.getContrast();
		this.opaqueRate = value.getOpaqueRate();
		this.transparent = value.isTransparent();
		this.transparentColor = value.getTransparentColor();
		this.displayColorSpace = value.getDisplayColorSpace();
		// Cloning means later edits to the source's array, or to its native result, do not reach
		// the copy.
		this.displayBandIndexes = value.getDisplayBandIndexes().clone();
		this.transparentColorTolerance = value.getTransparentColorTolerance();
		// A detached source's field is read directly because its getter throws when the option is
		// null. A bound source goes through the getter, which may build the option lazily or
		// return null. In both cases the reference is shared, not copied.
		this.imageStretchOption = value.linkedToLayer ? value.getImageStretchOption() : value.imageStretchOption;
		this.displayMode = value.getDisplayMode();
		
		// 设置colorTable时, 应先复制
		Colors colors = new Colors(value.getColorTable());
		// Uses the same non-disposable rewrapping as the default constructor, applied to a copy of
		// the source's table, so the two settings do not share one table object.
		InternalHandleDisposable.setIsDisposable(colors, false);
		this.colorTable = InternalColors.createInstance( InternalHandle.getHandle(colors), false);
		// Keeps the temporary reachable until after its handle has been wrapped, so it cannot be
		// reclaimed while its handle is still being taken over.
		InternalHandleDisposable.makeSureNativeObjectLive(colors);
		
		// The result is always detached, even when the source is bound to a layer.
		linkedToLayer = false;
		
		// The color dictionary is copied from the source, not shared.
		colorDictionary = new ColorDictionary(value.getColorDictionary());
	}
	
	/**
	 * Bound mode: the layer is not checked for null here, and colorTable stays null, so the first
	 * getColorTable call fetches the table from the layer.
	 */
	LayerSettingImage(Layer layer,Layers layers) {
		this.layer = layer;
		this.layers = layers;
		linkedToLayer = true;
		
		// Built up front. The lazy branch in getImageStretchOption only matters if this field is
		// null.
		imageStretchOption = new ImageStretchOption(layer,layers);
		
		// Starts empty rather than being read from the layer. setColorDictionary is what pushes a
		// dictionary to the native layer.
		colorDictionary = new ColorDictionary();
	}

	
	/**
	 * 得到栅格图层或影像图层的颜色表。
	 * @return 图层的颜色表
	 */
	public Colors getColorTable() {
		// Detached mode returns the wrapper created in a constructor or updated by setColorTable.
		// Bound mode checks for a null layer separately because clearHandle nulls it.
		if (linkedToLayer) {
			if (layer == null) {
				String message = InternalResource.loadString("getColorTable()","Global_OwnerHasBeenDisposed", 
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("getColorTable()","Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// The native table is fetched lazily and cached until a new one is set; a zero handle from native leaves
			// colorTable null, so callers may get null.
			if (colorTable == null) {
				long colorHandle = LayerNative.jni_GetColorTable(handle);
				if (colorHandle != 0) {
					colorTable = InternalColors.createInstance(colorHandle, false);
				}
			}
		}
		return colorTable;
	}

	/**
	 * 设置栅格图层或影像图层的颜色表。
	 * @param colorTable 
	 */
	public void setColorTable(Colors colorTable){
		// Stays 0 in detached mode, where it is never used. In bound mode it holds the checked
		// layer handle for the native calls below.
		long handle = 0L;
		if (linkedToLayer) {
			if (layer == null) {
				String message = InternalResource.loadString("setColorTable(Colors colorTable)","Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setColorTable(Colors colorTable)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// 这里需要用复制的方式来设置，
		// 而且这里的复制方式需要特殊处理，避免这个复制的colorTable对象被回收而导致内部句柄也被回收
		if(colorTable == null || InternalHandle.getHandle(colorTable) == 0L)
		{
			String message = InternalResource.loadString("colorTable","LayerSettingGrid_InvalidColors", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Only the copy's handle is stored or sent to the layer. Later changes to the caller's
		// Colors therefore do not reach this setting.
		Colors colors = new Colors(colorTable);
		long newHandle = InternalHandle.getHandle(colors);
		if(linkedToLayer) {
			LayerNative.jni_GetColorTable(handle);
			LayerNative.jni_SetColorTable(handle, newHandle);
			// Drops the cached wrapper, so the next getColorTable call fetches the table now held
			// by the layer instead of returning the old one.
			this.colorTable = null;
		}
		else
		{
			// With no wrapper yet, the new handle is wrapped directly. Otherwise the existing
			// wrapper's handle is swapped in place, so an object previously returned by
			// getColorTable now reads the new table.
			if(this.colorTable == null )
				this.colorTable = InternalColors.createInstance(newHandle, false);
			else
			{
				// 直接将对象持有的句柄替换为新的句柄
				InternalHandleDisposable.setIsDisposable(colors, false);
				InternalColors.changeHandle(this.colorTable, newHandle);
			}
		}
		
		// 这里一定需要让复制的colorTable对应的句柄不被回收，
		//否则之后colorTable被外面的对象调用dispose而导致colorTable释放，从而导致
		//layer句柄上的colorTable对应的句柄被回收掉，从而导致读取的时候出错
		InternalHandleDisposable.makeSureNativeObjectLive(colors);
	}

	/**
	 * 返回影像图层透明度，取值范围为0~100。
	 * @return 图层透明度
	 */
	public int getOpaqueRate() {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("getRasterOpaqueRate()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			return LayerNative.jni_GetRasterOpaqueRate(handle);
		}
		return opaqueRate;
	}
	/**
	 * 设置影像图层透明度，取值范围为0~100。
	 * @param opaqueRate 
	 */
	public void setOpaqueRate(int opaqueRate) {
		
		// Out-of-range values are clamped rather than rejected: 150 becomes 100, and -20 becomes
		// 0. The clamped value is what reaches native code and the field.
		if (opaqueRate < 0) {
			opaqueRate = 0;
		}
		if (opaqueRate > 100) {
			opaqueRate = 100;
		}
		
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setRasterOpaqueRate(byte value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// Native is written first and the field afterwards, so a disposed layer throws before
			// the field changes.
			LayerNative.jni_SetRasterOpaqueRate(handle, opaqueRate);
		}
		this.opaqueRate = opaqueRate;
	}

	/**
	 * 返回影像图层的对比度，取值范围为-100~100。
	 * @return 
	 */
	public int getContrast() {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("getContrast()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			return LayerNative.jni_GetRasterContrast(handle);
		}
		return contrast;
	}

	/**
	 * 设置影像图层的对比度，取值范围为-100~100。
	 * @param contrast
	 */
	public void setContrast(int contrast){
		// Unlike the opacity rate, an out-of-range contrast throws IllegalStateException instead
		// of being clamped. -100 and 100 themselves are accepted. The range check runs before the
		// handle check.
		if (contrast < -100 || contrast > 100)
		{
			String message = InternalResource.loadString("value","LayerSettingImage_ContrastMustBeIn(-100~100)", "mapping_resources");
			throw new IllegalStateException(message);
			
		}
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setContrast(byte value))","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			LayerNative.jni_SetRasterContrast(handle, contrast);
		}
		this.contrast = contrast;
	}

	/**
	 * 返回影像图层的亮度，取值范围为-100~100。
	 * @return
	 */
	public int getBrightness() {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("getBrightness()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			return LayerNative.jni_GetRasterBrightness(handle);
		}
		return brightness;
	}
	/**
	 * 设置影像图层的亮度，取值范围为-100~100。
	 * @param brightness 
	 */
	public void setBrightness(int brightness) {
		// Same rule as contrast: values from -100 to 100 inclusive pass, and 101 throws before any
		// handle lookup.
		if (brightness < -100 || brightness > 100)
		{
			String message = InternalResource.loadString("value","LayerSettingImage_BrightnessMustBeIn(-100~100)", "mapping_resources");
			throw new IllegalStateException(message);
			
		}
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setBrightness(byte value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			LayerNative.jni_SetRasterBrightness(handle, brightness);
		}
		this.brightness = brightness;
	}

	/**
	 * 判断是否是透明的.
	 * @return
	 */
	public boolean isTransparent() {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("isTransparent()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}

			return LayerNative.jni_GetRasterTransparentColorTransparent(handle);
		}
		return transparent;
		
	}
	/**
	 * 设置图层是否透明.
	 * @param transparent 
	 */
	public void setTransparent(boolean transparent) {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setTransparent(boolean value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			LayerNative.jni_SetRasterTransparentColorTransparent(handle, transparent);
		}
		this.transparent = transparent;
	}

	/**
	 * 返回需要被做成透明的颜色.
	 * @return transparentColor 图层透明色
	 */
	public Color getTransparentColor() {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("getTransparentColor()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// The native int is read as packed ARGB, and hasalpha = true keeps its top byte. For
			// example, 0x80FF0000 gives red with alpha 128.
			int uRGB = LayerNative.jni_GetRasterBackTransparentColor(handle);
			return new Color(uRGB, true);
		}
		return transparentColor;
	}
	/**
	 * 设置需要被做成透明的颜色.
	 * @param transparentColor
	 */
	public void setTransparentColor(Color transparentColor) {
		if (linkedToLayer){
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setTransparentColor(Color value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// getRGB packs alpha into the int as well, so the native side receives the full ARGB
			// value. A null color throws NullPointerException here.
			LayerNative.jni_SetRasterBackTransparentColor(handle, transparentColor.getRGB());
		}
		// Stores a fresh Color, so the field never aliases the caller's instance.
		this.transparentColor = new Color(transparentColor.getRGB(), true);
	}
	/**
	 * 获得显示波段组合
	 * @return
	 */
	public int[] getDisplayBandIndexes() {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("getDisplayBandIndexes()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// Bound mode returns the native array and never reads the field. Detached mode returns
			// the stored array itself, uncloned, so caller edits change the stored combination.
			return LayerNative.jni_GetDisplayBandIndexes(handle);
		}
		return displayBandIndexes;
	}

	
	/**
	 * 设置显示波段组合，数组的长度是根据displayColorSpace显示空间来定
	 * @param bandIndexes
	 */
	public void setDisplayBandIndexes(int[] bandIndexes) {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setDisplayBandIndexes(int[] bandIndexes)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// In bound mode a null array is rejected only after the handle check. In detached mode
			// a null array throws NullPointerException at the clone call.
			if (bandIndexes == null) {
				String message = InternalResource.loadString("","Global_ArgumentNull", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			// A mosaic sublayer only needs at least one band. Any other layer needs a DatasetImage
			// with at least two bands, so a single-band image throws IllegalStateException.
			if(layer.getSubLayerType() == LayerType.SUBLAYER_MOSAIC)
			{
				if((((LayerMosaic)layer).getDatasetMosaic().getBandCount() <=0))
				{
					String message = InternalResource.loadString("setDisplayBandIndexes(int[] bandIndexes)","LayerSettingImage_ThisOperationIsAvailableForMultibandsDataOnly", "mapping_resources");
					throw new IllegalStateException(message);
				}
			}else{
			     if (!(layer.getDataset() instanceof DatasetImage) || ((DatasetImage)layer.getDataset()).getBandCount()<=1
	 			  ){
	 				String message = InternalResource.loadString("setDisplayBandIndexes(int[] bandIndexes)","LayerSettingImage_ThisOperationIsAvailableForMultibandsDataOnly", "mapping_resources");
	 				throw new IllegalStateException(message);		
			     }
			}
			this.getDisplayColorSpace().value();
			
			// The bound branch writes only to native code; the displayBandIndexes field is left
			// untouched.
			LayerNative.jni_SetDisplayBandIndexes(handle, bandIndexes);
		}
		else
		{
			// Cloned so later edits to the caller's array do not change this setting.
			this.displayBandIndexes = bandIndexes.clone();
		}
	}

	/**
	 * 获得显示色彩空间，默认值为 ColorSpaceType.RGB
	 * @return 
	 */
	public ColorSpaceType getDisplayColorSpace() {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("getDisplayColorSpace()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			return (ColorSpaceType) InternalEnum.parseUGCValue(ColorSpaceType.class, LayerNative.jni_GetDispalayColorSpaceType(handle));
		}
		return displayColorSpace;
	}
	
	/**
	 * 设置显示色彩空间
	 * @param displayColorSpace
	 */
	public void setDisplayColorSpace(ColorSpaceType displayColorSpace) {

		// Detached mode skips the dataset checks and the band-array resizing below, and only
		// stores the value.
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setDisplayColorSpace(ColorSpaceType colorSpace)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			// Uses the same dataset rules as setDisplayBandIndexes: a mosaic needs at least one
			// band, and anything else needs a multi-band DatasetImage.
			if(layer.getSubLayerType() == LayerType.SUBLAYER_MOSAIC)
			{
				if((((LayerMosaic)layer).getDatasetMosaic().getBandCount() <=0))
				{
					String message = InternalResource.loadString("setDisplayBandIndexes(int[] bandIndexes)","LayerSettingImage_ThisOperationIsAvailableForMultibandsDataOnly", "mapping_resources");
					throw new IllegalStateException(message);
				}
			}else{
				if (!(layer.getDataset() instanceof DatasetImage) || ((DatasetImage)layer.getDataset()).getBandCount()<=1
		 			  ){
		 				String message = InternalResource.loadString("setDisplayColorSpace(ColorSpaceType colorSpace)","LayerSettingImage_ThisOperationIsAvailableForMultibandsDataOnly", "mapping_resources");
		 				throw new IllegalStateException(message);		
				}
			}
			// The band count required by the color space code: codes 1, 3, 5, 6 and 7 need 3
			// bands, and codes 2 and 4 need 4. Any other code leaves length at 0.
			int length = 0;
			switch (displayColorSpace.value()) {
				case 1:length = 3;break;
				case 3:length = 3;break;
				case 5:length = 3;break;
				case 6:length = 3;break;
				case 7:length = 3;break;
				case 2:length = 4;break;
				case 4:length = 4;break;
			}
			// The native color space is set before the band array is reconciled. Each
			// setDisplayBandIndexes call below reruns its own handle and dataset checks.
			LayerNative.jni_SetDispalayColorSpaceType(handle, displayColorSpace.value());
			// 波段组合数组长度需随色彩空间改变
			if(getDisplayBandIndexes() != null)
			{
				int []indexes = getDisplayBandIndexes();
				// Extra indexes are dropped from the end. For example, [0,1,2,3] with length 3
				// becomes [0,1,2].
				if(indexes.length > length)
				{
					int []newIndexes = new int[length];
					for(int i =0;i < length;i ++)
					{
						newIndexes[i] = indexes[i];
					}
					
					setDisplayBandIndexes(newIndexes);
				}
				else if(indexes.length < length)
				{
					// Missing slots are padded with the last index when there are at least two,
					// otherwise with 0. For example, [2,5] at length 4 becomes [2,5,5,5], and [7]
					// at length 3 becomes [7,0,0]. An array of the right length is left as it is.
					int []newIndexes = new int[length];
					
					for(int i =0 ;i < newIndexes.length;i ++)
					{
						
						if(i < indexes.length)
						{
							newIndexes[i] = indexes[i];
						}
						else {
							if(indexes.length>1)
								newIndexes[i] = indexes[indexes.length-1];
							else
								newIndexes[i] =  0;
						}
					}
				
					setDisplayBandIndexes(newIndexes);
				}
			}
		}
		// The field is updated in both modes, after any native changes have succeeded.
		this.displayColorSpace = displayColorSpace;
	}

	/**
	 * 获取影像显示模式,默认为ImageDispalyMode.STRETCHED
	 * @return
	 */
	public ImageDisplayMode getDisplayMode(){
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("getDisplayColorSpace()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			return (ImageDisplayMode) InternalEnum.parseUGCValue(ImageDisplayMode.class, LayerNative.jni_GetImageDisplayMode(handle));
		}
		return displayMode;
	}
	
	/**
	 * 设置影像显示模式
	 * @param displayMode
	 */
	public void setDisplayMode(ImageDisplayMode displayMode){
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setDisplayMode(ImageDisplayMode displayMode)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if(layer.getSubLayerType() == LayerType.SUBLAYER_MOSAIC)
			{
				if((((LayerMosaic)layer).getDatasetMosaic().getBandCount() <=0))
				{
					String message = InternalResource.loadString("setDisplayBandIndexes(int[] bandIndexes)","LayerSettingImage_ThisOperationIsAvailableForMultibandsDataOnly", "mapping_resources");
					throw new IllegalStateException(message);
				}
			}else{
				// Unlike the band and color space setters, a non-mosaic layer here only needs a
				// DatasetImage; a single-band image is accepted.
				if (!(layer.getDataset() instanceof DatasetImage)
		 			  ){
		 				String message = InternalResource.loadString("setDisplayBandIndexes(int[] bandIndexes)","LayerSettingImage_ThisOperationIsAvailableForMultibandsDataOnly", "mapping_resources");
		 				throw new IllegalStateException(message);		
				}
			}
			// value() gives the native code for the mode. A null mode throws NullPointerException
			// here.
			LayerNative.jni_SetImageDisplayMode(handle, displayMode.value());
		}
		this.displayMode = displayMode;
		
		
	}
	
	/**
	 * 获取栅格数据目录中的所有子数据集
	 * @return
	 */
	public String[] getAllSubLayers(){
		// Detached instances always return null, because the list comes only from the native
		// layer.
		String[] subLayers = null;
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setTransparent(boolean value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			String names = "";
			names = LayerNative.jni_getAllSubLayers(handle);
			// The native comma-joined string is split, and String.split drops trailing empty
			// pieces. For example, "a,b," gives [a, b], while an empty string gives a one-element
			// array holding "".
			subLayers = names.split(",");
		}
		return subLayers;
	}
	
	/**
	 * 获取显示的子图层
	 * @return
	 */
	public String[] getVisibleSubLayers(){
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setTransparent(boolean value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			String names = "";
			names = LayerNative.jni_getVisibleSubLayers(handle);
			// The bound getter also overwrites the field with the parsed result.
			visibleSubLayers = names.split(",");
		}
		return visibleSubLayers;
	}
	
	/**
	 * 设置显示的子图层
	 * @param visibleSubLayers
	 */
	public void setVisibleSubLayers(String[] visibleSubLayers){
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setTransparent(boolean value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			String names = "";
			// Each name is followed by a comma, so ["a","b"] becomes "a,b,". The getter's split
			// discards the trailing empty piece. An empty array sends "". A null array throws
			// NullPointerException in bound mode.
			for(int i=0; i<visibleSubLayers.length; i++)
			{
				names += visibleSubLayers[i];
				names += ",";
			}
			LayerNative.jni_setVisibleSubLayers(handle, names);
		}
		// Stores the caller's array reference without copying it.
		this.visibleSubLayers = visibleSubLayers;
	}
	
	/**
	 * 返回图层设置类型.栅格图层不需要设置类型，肯定是影像设置
	 * @return
	 */
	@Override
	public LayerSettingType getType(){
		// The type is constant, but a bound setting whose layer has been disposed still fails here
		// rather than reporting IMAGE.
		if (linkedToLayer && (InternalHandle.getHandle(layer) == 0)) {
			String message = InternalResource.loadString("getType()","Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return LayerSettingType.IMAGE;
	}
	
	
	
	/**
	 * 获得需要做成透明的颜色容限值。
	 * @return
	 */
	public int getTransparentColorTolerance() {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("getTransparentColor()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			return LayerNative.jni_GetTransparentColorTolerance(handle);
		}
		return transparentColorTolerance;
	}
	
	/**
	 * 设置需要做成透明的颜色容限值。
	 * @param transparentColorTolerance
	 */
	public void setTransparentColorTolerance(int transparentColorTolerance) {
		// Accepts 0 to 255 inclusive; -1 or 256 throws IllegalStateException before any handle
		// lookup.
		if (!(transparentColorTolerance >= 0 && transparentColorTolerance <= 255)) {
			String message = InternalResource.loadString("setTransparentColorTolerance(int value)","LayerSettingImage_TransparentColorToleranceShouldBetween0And255", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setRasterOpaqueRate(byte value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			LayerNative.jni_SetTransparentColorTolerance(handle, transparentColorTolerance);
		}
		
		this.transparentColorTolerance = transparentColorTolerance;
	}
	
	/**
	 * 返回用于控制如何把数据集的像素值映射到像素颜色的ImageStretchOption对象。
	 * @return
	 */
	public ImageStretchOption getImageStretchOption() {
		if(linkedToLayer)
		{
			// A missing option is built only while layer and layers are still set and the dataset
			// has a live handle and a class exactly equal to DatasetImage. Subclasses fail the
			// equals test. In every other case the method returns null.
			if(imageStretchOption == null && layer != null && layers != null)
			{
				Dataset dt = layer.getDataset();
				if(dt != null
						&& InternalHandle.getHandle(dt) != 0
						&& dt.getClass().equals(DatasetImage.class))
				{
					imageStretchOption = new ImageStretchOption(layer,layers);
				}
			}
			return imageStretchOption;
		}
		
		// A detached default instance never has an option, so this throws unless the instance was
		// copied from a source that had one.
		if(imageStretchOption == null)
		{
			String message = InternalResource.loadString("getImageStretchOption","Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return imageStretchOption;
	}
	
	/**
	 * 设置用于控制如何把数据集的像素值映射到像素颜色的ImageStretchOption对象。
	 * @param imageStretchOption
	 */
	public void setImageStretchOption(ImageStretchOption imageStretchOption) {
		// Only the bound constructor sets layer and layers. Detached instances therefore always
		// throw here, and so does a bound one after clearHandle.
		if(layer == null || layers == null)
		{
			String message = InternalResource.loadString("setImageStretchOption(ImageStretchOption imageStretchOption)","Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// May build the option lazily. A null result means the layer's dataset does not support
		// stretching, which is reported as an unsupported operation.
		if(getImageStretchOption() == null)
		{
			String message = InternalResource.loadString("setImageStretchOption(ImageStretchOption imageStretchOption)","Layer_UnsupportedOperationOfSetAdditionalSetting", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		
		// The argument is checked only after the support check, so a null argument on an
		// unsupported layer throws UnsupportedOperationException, not IllegalArgumentException.
		if(imageStretchOption == null)
		{
			String message = InternalResource.loadString("imageStretchOption","Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Each property is copied into the held option instead of replacing the reference. The
		// object built with this layer therefore stays in place, and the argument is not retained.
		this.imageStretchOption.setStretchType(imageStretchOption.getStretchType());
		
		this.imageStretchOption.setStandardDeviationStretchFactor(imageStretchOption.getStandardDeviationStretchFactor());
		
		this.imageStretchOption.setGaussianStretchRatioFactor(imageStretchOption.getGaussianStretchRatioFactor());
		
		this.imageStretchOption.setGaussianStretchMiddleFactor(imageStretchOption.isGaussianStretchMiddleFactor());
		
		this.imageStretchOption.setStandardHistograms(imageStretchOption.getStandardHistograms());
		
		this.imageStretchOption.setPercentClipStretchMaxPercent(imageStretchOption.getPercentClipStretchMaxPercent());
		
		this.imageStretchOption.setPercentClipStretchMinPercent(imageStretchOption.getPercentClipStretchMinPercent());
		
		this.imageStretchOption.setPercentClipRedBandMinValue(imageStretchOption.getPercentClipRedBandMinValue());
		
		this.imageStretchOption.setPercentClipRedBandMaxValue(imageStretchOption.getPercentClipRedBandMaxValue());
		
		this.imageStretchOption.setPercentClipGreenBandMinValue(imageStretchOption.getPercentClipGreenBandMinValue());
		
		this.imageStretchOption.setPercentClipGreenBandMaxValue(imageStretchOption.getPercentClipGreenBandMaxValue());
		
		this.imageStretchOption.setPercentClipBlueBandMinValue(imageStretchOption.getPercentClipBlueBandMinValue());
		
		this.imageStretchOption.setPercentClipBlueBandMaxValue(imageStretchOption.getPercentClipBlueBandMaxValue());
	}
	
	@Override
	void clearHandle() {

		// linkedToLayer stays true. getColorTable, the interpolation-mode accessors and
		// setImageStretchOption check for a null layer and throw IllegalStateException.
		layer = null;
		layers = null;
		
		if(colorDictionary!=null)
		{
			// Disposed and nulled, so a later bound getColorDictionary or setColorDictionary call
			// throws IllegalStateException.
			colorDictionary.dispose();
			colorDictionary = null;
		}
	}
	/**
	 * 返回影像图层的像素内插方式。
	 * @return
	 */
	public ImageInterpolationMode getImageInterpolationMode() {
		
		if (linkedToLayer) {
			if (layer == null) {
				String message = InternalResource.loadString("getImageInterpolationMode()","Global_OwnerHasBeenDisposed", 
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("getImageInterpolationMode()","Global_OwnerHasBeenDisposed", 
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			 int nMode = LayerNative.jni_GetImageInterpolationMode(handle);
			 // The bound read also caches the parsed native value in the field.
			 imageInterpolationMode = (ImageInterpolationMode) InternalEnum.parseUGCValue(ImageInterpolationMode.class, nMode);
		}
		return imageInterpolationMode;
	}
	/**
	 * 设置影像图层的像素内插方式。
	 * @param imageInterpolationMode
	 */
	public void setImageInterpolationMode(ImageInterpolationMode imageInterpolationMode) {
		if (linkedToLayer) {
			if (layer == null) {
				String message = InternalResource.loadString("setImageInterpolationMode()","Global_OwnerHasBeenDisposed", 
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle( layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setImageInterpolationMode()","Global_OwnerHasBeenDisposed", 
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			 
			 // getUGCValue converts the enum to the native code; the field is kept in sync in both
			 // modes.
			 LayerNative.jni_SetImageInterpolationMode(handle,InternalEnum.getUGCValue( imageInterpolationMode));
		}
		 this.imageInterpolationMode = imageInterpolationMode;
	}
	/**
	 * 获取影像特殊值颜色
	 * @return
	 */
	public Color getSpecialValueColor() {
		if(linkedToLayer)
		{
			long handle = InternalHandle.getHandle(layer);
			if(handle == 0L)
			{
				String message = InternalResource.loadString("getSpecialValueColor()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			// Decoded as ARGB with alpha, in the same way as the transparent color.
			int uRGB = LayerNative.jni_GetImageNoDataColor(handle);
			return new Color(uRGB, true);
		}
		return specialValueColor;
	}
	/**
	 * 设置图像特殊值颜色
	 * @param specialValueColor
	 */
	public void setSpecialValueColor(Color specialValueColor) {
		if(linkedToLayer)
		{
			long handle = InternalHandle.getHandle(layer);
			if(handle == 0L)
			{
				String message = InternalResource.loadString("setSpecialValueColor(Color value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			LayerNative.jni_SetImageNoDataColor(handle, specialValueColor.getRGB());
		}
		// A fresh ARGB copy is stored; a null color throws NullPointerException from getRGB in
		// either mode.
		this.specialValueColor = new Color(specialValueColor.getRGB(), true);
	}
	/**
	 * 获取影像特殊值
	 * @return
	 */
	public double getSpecialValue() {
		if(linkedToLayer)
		{
			long handle = InternalHandle.getHandle(layer);
			if(handle == 0L)
			{
				String message = InternalResource.loadString("getSpecialValue()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			return LayerNative.jni_GetImageNoDataValue(handle);
		}
		return specialValue;
	}
	/**
	 * 设置影像特殊值
	 * @param specialValue
	 */
	public void setSpecialValue(double specialValue) {
		if(linkedToLayer)
		{
			long handle = InternalHandle.getHandle(layer);
			if(handle == 0L)
			{
				String message = InternalResource.loadString("setSpecialValue(Color value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// The native value is written before the field, so a disposed layer leaves the field
			// unchanged.
			LayerNative.jni_SetImageNoDataValue(handle, specialValue);
		}
		this.specialValue = specialValue;
	}
	/**
	 * 获取影像特殊值色透明
	 * @return
	 */
	public boolean isSpecialValueTransparent() {
		if(linkedToLayer)
		{
			long handle = InternalHandle.getHandle(layer);
			if(handle == 0L)
			{
				String message = InternalResource.loadString("isSpecialValueTransparent()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			return LayerNative.jni_GetImageNoDataTransparent(handle);
		}
		return specialValueTransparent;
	}
	/**
	 * 设置影像特殊值色透明
	 * @param specialValueTransparent
	 */
	public void setSpecialValueTransparent(boolean specialValueTransparent) {
		if(linkedToLayer)
		{
			long handle = InternalHandle.getHandle(layer);
			if(handle == 0L)
			{
				String message = InternalResource.loadString("setSpecialValueTransparent(boolean value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			LayerNative.jni_SetImageNoDataTransparent(handle, specialValueTransparent);
		}
		this.specialValueTransparent = specialValueTransparent;
	}
	/**
	 * 获取影像背景色
	 * @return
	 */
	public Color getBackgroundColor() {

		if (linkedToLayer) {
			long handle = InternalHandle.getHandle( layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("getBackgroundColor()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			int uRGB = LayerNative.jni_GetImageBackgroundColor(handle);
			// Decoded as ARGB with alpha, in the same way as the other color getters.
			return new Color(uRGB, true);
		}
		return backgroundColor;
	}
	

	
	/**
	 * 设置影像背景色
	 * @param backgroundColor
	 */
	public void setBackgroundColor(Color backgroundColor ) 	{
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle( layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setBackgroundColor(Color value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			LayerNative.jni_SetImageBackgroundColor(handle, backgroundColor.getRGB());
		}
		// Stores a fresh ARGB copy rather than the caller's instance.
		this.backgroundColor = new Color(backgroundColor.getRGB(), true);
	}

	/**
	 * 获取影像背景值
	 * @return
	 */
	public double getBackgroundValue() {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle( layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("getBackgroundValue()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			return LayerNative.jni_GetImageBackground(handle);
		}
		return backgroundValue;
	}
	
	/** 
	 * 设置影像背景值
	 * @param backgroundValue
	 */
	public void setBackgroundValue(double backgroundValue) {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle( layer);
			if (handle == 0L) {
				
				String message = InternalResource.loadString("setBackgroundValue(double value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			LayerNative.jni_SetImageBackground(handle, backgroundValue);
		}
		this.backgroundValue = backgroundValue;
	}
	
	/**
	 * 获取影像位图背景色透明
	 * @return
	 */
	public boolean isBackgroundTransparent() {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle( layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("isBackTransparent()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			return LayerNative.jni_GetImageBackgroundTransparent(handle);
		}
		return backgroundTransparent;
	}
	/**
	 * 设置影像位图背景色透明
	 * @param value
	 */
	public void setBackgroundTransparent(boolean value) {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle(layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setBackgroundTransparent(boolean value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			// As with the other flag setters, native is written before the field, and the field is
			// updated in both modes.
			LayerNative.jni_SetImageBackgroundTransparent(handle, value);
		}
		this.backgroundTransparent = value;
	}
	/**
	 * 判断影像位图背景值颜色是否被背景色替代
	 * @return
	 */
	public boolean isImageBackgroundReplace() {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle( layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("isImageBackgroundReplace()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			return LayerNative.jni_GetImageBackgroundReplace(handle);
		}
		return backgroundReplace;
	}
	/**
	 * 设置影像位图背景值颜色是否被背景色替代
	 * @param value
	 */
	public void setImageBackgroundReplace( boolean value) {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle( layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setImageBKColorReplace(boolean value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			LayerNative.jni_SetImageBackgroundReplace(handle, value);
		}
		this.backgroundReplace = value;
	}

	/**
	 * 判断影像位图特殊颜色是否被位图透明色替代
	 * @return
	 */
	public boolean isImageSpecialValueReplace() {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle( layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("isImageSpecialValueReplace()","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			return LayerNative.jni_GetImageNoDataReplace(handle);
		}
		return specialValueReplace;
	}
	
	/**
	 * 设置影像位图特殊颜色是否被位图透明色替代
	 * @param value
	 */
	public void setImageSpecialValueReplace(boolean value) {
		if (linkedToLayer) {
			long handle = InternalHandle.getHandle( layer);
			if (handle == 0L) {
				String message = InternalResource.loadString("setImageSpecialValueReplace(boolean value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			LayerNative.jni_SetImageNoDataReplace(handle, value);
		}
		this.specialValueReplace = value;
	}
	/**
     *   获取栅格颜色字典.
	 * @return colorDictionary 栅格颜色字典
	 */
	public ColorDictionary getColorDictionary() {
		if (linkedToLayer) {
			// Bound mode requires a live dictionary, which fails after clearHandle. The held
			// object itself is returned, so edits act on it directly.
			if(colorDictionary==null || InternalHandle.getHandle( colorDictionary)==0)
			{
				String message = InternalResource.loadString("setImageSpecialValueReplace(boolean value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		return colorDictionary;
	}

	/**
	 * 设置栅格颜色字典.
	 * @param colorDictionary  栅格颜色字典
	 */
	public void setColorDictionary(ColorDictionary colorDictionary) {
		if (linkedToLayer) {
			if(this.colorDictionary == null || InternalHandle.getHandle(this.colorDictionary)==0)
			{
				String message = InternalResource.loadString("setImageSpecialValueReplace(boolean value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// The argument must also have a live native handle, because that handle is what gets
			// passed to the layer.
			if(colorDictionary == null || InternalHandle.getHandle(colorDictionary)==0)
			{
				String message = InternalResource.loadString("setImageSpecialValueReplace(boolean value)","Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// The held dictionary is cleared before the layer receives the caller's dictionary
			// handle. The layer gets the argument's handle, not the copy made below.
			this.colorDictionary.clear();
			long colorDictHandle = InternalHandle.getHandle(colorDictionary);
			
			LayerNative.jni_SetColorDictTable(InternalHandle.getHandle(layer), colorDictHandle);
		}
		// The field is replaced by a new copy in both modes, so later changes to the argument do
		// not alter this setting.
		this.colorDictionary = new ColorDictionary(colorDictionary);
	}
}
