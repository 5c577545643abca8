/*
 * Holds the display settings of a NetCDF grid layer in one of two modes: detached, where every
 * value lives in this object's fields, or bound to an owner layer, where each style accessor first
 * checks that the owner is non-null and that its native handle is nonzero, then reads or writes
 * through LayerNative and mirrors the result into the matching field. The color table is kept as a
 * Colors wrapper around a native handle; its handle can be swapped in place. The dimension and
 * index accessors delegate to a NetCDFVarInfo instance in both modes and never reach the native
 * layer. clearHandle drops the owner references and the color table, and finalize disposes any
 * color table still held.
 */
package com.torrerio.mapping;

import com.torrerio.data.Colors;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.NetCDFVarInfo;

import java.awt.Color;

/**
 * @b 功能描述:相当于图层风格类，可以控制图层的显示与外观
 * */
public class LayerSettingNetCDF extends LayerSetting {

	/**
	 * In detached mode this wrapper is created by the constructor. In bound mode it stays null
	 * until getColorTable fetches it from the layer, and it is then cached.
	 */
	private Colors colorTable = null;
	/**
	 * Read by the getter only in detached mode; a bound getter asks the native layer instead.
	 */
	private Color specialValueColor = Color.black;
	private Layer ownerLayer = null;
	private Layers ownerLayers = null;

	/**
	 * True only when built by the package-private constructor. It picks the native path or the
	 * field path in every style accessor.
	 */
	boolean isOwnerLayer = false;
	private double specialValue;
	/**
	 * Set to true by each call to setSpecialValue, in either mode.
	 */
	boolean is_set = false;
	/**
	 * The brightness and contrast setters accept -100 to 100 inclusive; the opaque rate setter
	 * accepts 0 to 100, and the rate starts at 100.
	 */
	private int brightness = 0;
	private int contrast = 0;
	private int opaqueRate = 100;
	private boolean specialValueTransparent = false;
	/**
	 * Each constructor builds a new NetCDFVarInfo here, so this setting holds its own instance.
	 */
	private NetCDFVarInfo varInfo;

	public LayerSettingNetCDF() {		
		// The local wrapper is marked not disposable, and the field then wraps the same native
		// handle. This keeps the native table tied to the field rather than to the short-lived
		// local.
		Colors colorTable = new Colors();
		InternalHandleDisposable.setIsDisposable(colorTable, false);
		this.colorTable = InternalColors.createInstance(InternalHandle.getHandle(colorTable), false);
		this.varInfo = new NetCDFVarInfo();
		isOwnerLayer = false;
	}

	/**
	 * Throws IllegalArgumentException for a null source, or for a bound source whose owner is null
	 * or has a zero handle. Only the color table and the variable info are taken from the source;
	 * the new object is always detached and its other fields keep their defaults.
	 */
	public LayerSettingNetCDF(LayerSettingNetCDF setting) {
		if (setting == null) {
			String info = InternalResource.loadString("layerSettingGrid", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		if (setting.isOwnerLayer) {
			if (setting.ownerLayer == null) {
				String info = InternalResource.loadString("layerSettingGrid", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(info);
			} else {
				if (InternalHandle.getHandle(setting.ownerLayer) == 0) {
					String info = InternalResource.loadString("layerSettingGrid", "Global_OwnerHasBeenDisposed", "mapping_resources");
					throw new IllegalArgumentException(info);
				}
			}

		}

		// Goes through getColorTable, so a bound source may fetch its table from the native layer
		// at this point.
		Colors colorTable = new Colors(setting.getColorTable());
		InternalHandleDisposable.setIsDisposable(colorTable, false);
		this.colorTable = InternalColors.createInstance(InternalHandle.getHandle(colorTable), false);
		this.varInfo = new NetCDFVarInfo(setting.varInfo);
		isOwnerLayer = false;

	}
	
	/**
	 * The owner's dataset must be a DatasetGrid or the cast throws ClassCastException. colorTable
	 * is left null so that getColorTable loads it on first use.
	 */
	LayerSettingNetCDF(Layer ownerLayer, Layers ownerLayers) {
		this.ownerLayer = ownerLayer;
		this.ownerLayers = ownerLayers;
		DatasetGrid datasetNetCDF = (DatasetGrid) ownerLayer.getDataset();
		this.varInfo = new NetCDFVarInfo(datasetNetCDF.getNetCDFVarInfo());
		isOwnerLayer = true;
	}


	@Override
	public LayerSettingType getType() {
		if (isOwnerLayer) {
			if (ownerLayer == null) {
				String info = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			else {
				if (InternalHandle.getHandle(ownerLayer) == 0) {
					String info = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(info);
				}
			}
		}
		return LayerSettingType.NetCDF;
	}

	/**
	 * Runs the same owner checks as the other accessors, then lazily wraps the layer's native
	 * table. If the native call returns 0, the field stays null, null is returned, and the next
	 * call tries again.
	 */
	public Colors getColorTable() {
		long colorTableHandle ;
		if (isOwnerLayer) {
			if (ownerLayer == null) {
				String info = InternalResource.loadString("getColorTable()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(ownerLayer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getColorTable()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			if (this.colorTable == null) {
				colorTableHandle = LayerNative.jni_GetColorTable(layerHandle);
				if (colorTableHandle != 0) {
					this.colorTable = InternalColors.createInstance(colorTableHandle, false);
				}
			}
		}
		return this.colorTable;
	}

	public void setColorTable(Colors value) {
		long layerHandle = 0;
		if(isOwnerLayer){
			if(ownerLayer==null){
				String info = InternalResource.loadString("setColorTable(Colors colorTable)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			layerHandle = InternalHandle.getHandle(ownerLayer);
			if(layerHandle == 0){
				String info = InternalResource.loadString("setColorTable(Colors colorTable)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
		}
		// The owner checks come first, so a disposed owner is reported before an invalid argument.
		if(value==null||InternalHandle.getHandle(value)==0){
			String info = InternalResource.loadString("colorTable", "LayerSettingGrid_InvalidColors", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// A new Colors is built from value, and its handle is what gets passed to native code or
		// stored. value itself is never kept by this setting.
		Colors copyTable = new Colors(value);
		long copyTableHandle = InternalHandle.getHandle(copyTable);

		// In bound mode the handle goes to the layer only; a colorTable already cached here is not
		// replaced.
		if (this.isOwnerLayer) {
			LayerNative.jni_SetColorTable(layerHandle,copyTableHandle);
		} else {
			// A detached setting with no wrapper yet gets a new one. Otherwise the existing
			// wrapper is pointed at the new handle, so callers holding the old wrapper see the new
			// colors. The copy is marked not disposable first so its native object outlives it.
			if (this.colorTable == null) {
				this.colorTable = InternalColors.createInstance(copyTableHandle, false);
			}
			else {
				InternalHandleDisposable.setIsDisposable(copyTable, false);
				InternalColors.changeHandle(this.colorTable, copyTableHandle);
			}

		}
		// Both wrappers stay referenced until this point, after all native work on their handles
		// is done.
		InternalHandleDisposable.makeSureNativeObjectLive(copyTable);
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	public Color getSpecialValueColor() {
		if (isOwnerLayer) {
			if (ownerLayer == null) {
				String info = InternalResource.loadString("getSpecialValueColor()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			long gridhandle = InternalHandle.getHandle(ownerLayer);
			if (gridhandle == 0) {
				String info = InternalResource.loadString("getSpecialValueColor()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			// The native layer returns a packed ARGB int, and Color(int, true) keeps its alpha.
			// For example, 0x80FF0000 becomes red with alpha 128.
			int specialColor = LayerNative.jni_GetGridSpecialValueColor(gridhandle);
			return new Color(specialColor, true);
		}
		else {
			return this.specialValueColor;
		}
	}

	public void setSpecialValueColor(Color value) {
		long layerHandle = 0;
		if (isOwnerLayer) {
			if (ownerLayer == null) {
				String info = InternalResource.loadString("setSpecialValueColor(Color value)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			layerHandle = InternalHandle.getHandle(ownerLayer);

			if (layerHandle == 0) {
				String info = InternalResource.loadString("setSpecialValueColor(Color value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			// A null value throws NullPointerException at getRGB before any state changes.
			LayerNative.jni_SetGridSpecialValueColor(layerHandle, value.getRGB());
		}
		// The field is updated in both modes, but in bound mode the getter ignores it.
		this.specialValueColor = new Color(value.getRGB(), true);
	}

	public double getSpecialValue() {
		if(isOwnerLayer){
			if(ownerLayer==null){
				String info = InternalResource.loadString("getSpecialValue()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long gridhandle = InternalHandle.getHandle(ownerLayer);
			if(gridhandle == 0){
				String info = InternalResource.loadString("getSpecialValue()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			// In bound mode each read refreshes the cached field from the layer, so the field
			// holds the last value read or written.
			this.specialValue = LayerNative.jni_getGridSpecialValue(gridhandle);
		}
		return this.specialValue;
	}

	public void setSpecialValue(double value) {

		long layerHandle = 0;
		if (isOwnerLayer) {
			if (ownerLayer == null) {
				String info = InternalResource.loadString("setSpecialValue(double value)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			layerHandle = InternalHandle.getHandle(ownerLayer);

			if (layerHandle == 0) {
				String info = InternalResource.loadString("setSpecialValue(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			// Bound mode pushes the value to the layer; the field and is_set are then updated in
			// both modes.
			LayerNative.jni_setGridSpecialValue(layerHandle, value);
		}
		this.is_set = true;
		this.specialValue = value;
	}

	public int getBrightness() {
		if (isOwnerLayer) {
			if (ownerLayer == null) {
				String info = InternalResource.loadString("getBrightness()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long gridhandle = InternalHandle.getHandle(ownerLayer);
			if (gridhandle == 0) {
				String info = InternalResource.loadString("getBrightness()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			// Refreshes the cached brightness from the layer so the field tracks native changes.
			this.brightness = LayerNative.jni_GetBrightness(gridhandle);
		}
		return this.brightness;
	}

	public void setBrightness(int value) {
		// The range check runs before the owner checks. For example, 150 is rejected with
		// IllegalStateException even when the owner is gone, while -100 and 100 pass.
		if (value < -100 || value > 100) {
			String info = InternalResource.loadString("brightness", "GlobalArgument_OutOfBounds", "mapping_resources");
			throw new IllegalStateException(info);
		}
		long layerHandle = 0;
		if (isOwnerLayer) {
			if (ownerLayer == null) {
				String info = InternalResource.loadString("setBrightness(int brightness)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			layerHandle = InternalHandle.getHandle(ownerLayer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setBrightness(int brightness)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			LayerNative.jni_setBrightness(layerHandle, value);
		}
		this.brightness = value;
	}

	public int getContrast() {
		if (isOwnerLayer) {
			if (ownerLayer == null) {
				String info = InternalResource.loadString("getContrast()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			long gridhandle = InternalHandle.getHandle(ownerLayer);

			if (gridhandle == 0) {
				String info = InternalResource.loadString("getContrast()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			// Same caching pattern as getBrightness: a bound read overwrites the field.
			this.contrast = LayerNative.jni_GetContrast(gridhandle);
		}
		return this.contrast;
	}

	public void setContrast(int value) {
		// Same inclusive range as brightness, -100 to 100, checked before the owner.
		if(value<-100||value>100) {

			String info = InternalResource.loadString("contrast", "GlobalArgument_OutOfBounds", "mapping_resources");
			throw new IllegalStateException(info);
		}
		long layerHandle = 0;
		if(isOwnerLayer){
			if(ownerLayer==null){
				String info = InternalResource.loadString("setContrast(int contrast)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			layerHandle = InternalHandle.getHandle(ownerLayer);

			if(layerHandle == 0){

				String info = InternalResource.loadString("setContrast(int contrast)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_setContrast(layerHandle, value);
		}
		this.contrast = value;
	}

	public int getOpaqueRate() {
		if (isOwnerLayer) {
			if (ownerLayer == null) {
				String info = InternalResource.loadString("getOpaqueRate()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			long gridhandle = InternalHandle.getHandle(ownerLayer);

			if (gridhandle == 0) {
				String info = InternalResource.loadString("getOpaqueRate()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			// Reads the layer's current rate and caches it in the field.
			this.opaqueRate = LayerNative.jni_GridGetOpaqueRate(gridhandle);
		}
		return this.opaqueRate;


	}

	public void setOpaqueRate(int value) {
		// The opacity rate must be 0 to 100 inclusive. A value of 0 or 100 passes; -1 or 101
		// throws IllegalStateException.
		if(value<0||value>100) {
			String info = InternalResource.loadString("contrast", "GlobalArgument_OutOfBounds", "mapping_resources");
			throw new IllegalStateException(info);
		}
		long layerHandle = 0;
		if(isOwnerLayer){
			if(ownerLayer==null){
				String info = InternalResource.loadString("setOpaqueRate(int opaqueRate)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			layerHandle = InternalHandle.getHandle(ownerLayer);

			if(layerHandle == 0){

				String info = InternalResource.loadString("setOpaqueRate(int opaqueRate)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_SetGridOpaqueRate(layerHandle,value);
		}
		this.opaqueRate = value;
	}

	public boolean isSpecialValueTransparent() {
		if (isOwnerLayer) {
			if (ownerLayer == null) {
				String info = InternalResource.loadString("isSpecialValueTransparent()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			long gridhandle = InternalHandle.getHandle(ownerLayer);

			if (gridhandle == 0) {
				String info = InternalResource.loadString("isSpecialValueTransparent()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			// Refreshes the cached flag from the layer in bound mode.
			this.specialValueTransparent= LayerNative.jni_GetSpecialValueTransparent(gridhandle);
		}
		return this.specialValueTransparent;

	}

	public void setSpecialValueTransparent(boolean specialValueTransparent) {
		long layerHandle = 0;

		if(isOwnerLayer){
			if(ownerLayer==null){
				String info = InternalResource.loadString("setSpecialValueTransparent(boolean specialValueTransparent)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}

			layerHandle = InternalHandle.getHandle(ownerLayer);

			if (layerHandle == 0) {
				String info = InternalResource.loadString("setSpecialValueTransparent(boolean specialValueTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			// The layer is updated first; the field is updated in both modes afterwards.
			LayerNative.jni_SetSpecialValueTransparent(layerHandle,specialValueTransparent);
		}
		this.specialValueTransparent=specialValueTransparent;

	}
	
	/**
	 * These dimension accessors do no owner checks, so they still work after clearHandle. Each
	 * returns whatever the matching NetCDFVarInfo method returns.
	 */
	public String getXDimension(){
		return varInfo.getXDimension();
	}
	
	public boolean setXDimension(String xDim){
		return varInfo.setXDimension(xDim);
	}
	
	public int getXStartIndex(){
		return varInfo.getXStartIndex();
	}
	
	public boolean setXStartIndex(int start){
		return varInfo.setXStartIndex(start);
	}
	
	public int getXEndIndex(){
		return varInfo.getXEndIndex();
	}
	
	public boolean setXEndIndex(int end){
		return varInfo.setXEndIndex(end);
	}
	
	public String getYDimension(){
		return varInfo.getYDimension();
	}
	
	public boolean setYDimension(String yDim){
		return varInfo.setYDimension(yDim);
	}
	
	public int getYStartIndex(){
		return varInfo.getYStartIndex();
	}
	
	public boolean setYStartIndex(int start){
		return varInfo.setYStartIndex(start);
	}
	
	public int getYEndIndex(){
		return varInfo.getYEndIndex();
	}
	
	public boolean setYEndIndex(int end){
		return varInfo.setYEndIndex(end);
	}
	
	public String getOptionalDimension(){
		return varInfo.getOptionalDimension();
	}
	
	public boolean setOptionalDimension(String dimension){
		return varInfo.setOptionalDimension(dimension);
	}
	
	public int getOptionalDimIndex(){
		return varInfo.getOptionalDimIndex();
	}
	
	public boolean setOptionalDimIndex(int index){
		return varInfo.setOptionalDimIndex(index);
	}



	/**
	 * Marks any remaining color table disposable and disposes it, whichever mode created it.
	 */
	@Override
	protected void finalize() {
		if(colorTable!=null){
			InternalHandleDisposable.setIsDisposable(colorTable, true);
			colorTable.dispose();
		}
	}

	/**
	 * Detaches and drops the color table and forgets the owner. isOwnerLayer stays true, so
	 * afterwards every bound style accessor throws IllegalStateException. getColorTable will not
	 * refetch because the owner is null.
	 */
	@Override
	void clearHandle() {
		if(colorTable!=null){
			InternalColors.clearHandle(colorTable);
			colorTable = null;
		}
		this.ownerLayer = null;
		this.ownerLayers = null;

	}	
}
