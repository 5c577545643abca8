/*
 * Holds the drawing style of a vector layer as a GeoStyle, either detached, with its own style in
 * the field, or bound to an owner layer. In bound mode getStyle lazily wraps the layer's native
 * style, and setStyle hands a clone of the given style to the layer. Each bound accessor throws
 * IllegalStateException once the owner is null or its handle is zero. finalize disposes the style
 * only when no owner is set, and clearHandle detaches the style and drops the owner references.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

/**
 * @b 功能描述:相当于图层风格类，可以控制图层的显示与外观
 * */
public class LayerSettingVector extends LayerSetting{

	private GeoStyle style = null;
	private Layer ownerLayer = null;
	private Layers ownerLayers = null;
	/**
	 * Chooses between the native path and the field path in getType, getStyle and setStyle.
	 */
	private boolean isOwnerLayer = false;
	//初始化
	/**
	 * @b 功能描述 构造LayerSettingVector
	 * */

	public LayerSettingVector() {
		// The local style is marked not disposable and its handle rewrapped, so the native style
		// belongs to the field's wrapper.
		GeoStyle style = new GeoStyle();
		InternalHandleDisposable.setIsDisposable(style, false);
		this.style = InternalGeoStyle.createInstance(InternalHandle.getHandle(style));
		isOwnerLayer = false;
	}

	/**
	 * Rejects a null source, or a bound source whose owner is null or has a zero handle. The copy
	 * clones the source's style and is always detached.
	 */
	public LayerSettingVector(LayerSettingVector setting) {
		if (setting == null) {
			String info = InternalResource.loadString("layerSettingVector", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		if(setting.isOwnerLayer) {
			if(setting.ownerLayer==null){
				String info = InternalResource.loadString("layerSettingVector", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(info);
			} else {
				if(InternalHandle.getHandle(setting.ownerLayer)==0){
					String info= InternalResource.loadString("layerSettingVector", "Global_OwnerHasBeenDisposed", "mapping_resources");
					throw new IllegalArgumentException(info);
				}
			}
		}
		GeoStyle style = setting.getStyle().clone();
		InternalHandleDisposable.setIsDisposable(style, false);
		this.style = InternalGeoStyle.createInstance(InternalHandle.getHandle(style));
		isOwnerLayer = false;
	}  

	/**
	 * style stays null so that getStyle fetches it from the layer on first use.
	 */
	LayerSettingVector(Layer ownerLayer, Layers ownerLayers) {
		this.ownerLayer = ownerLayer;
		this.ownerLayers = ownerLayers;
		isOwnerLayer = true;
	}
	//返回矢量图层风格的类型

	/**
	 * @b 功能描述 返回图层风格的类型
	 * */
	@Override
	public LayerSettingType getType() {
		if (isOwnerLayer) {
			if(ownerLayer==null){
				String info = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			else{
				if(InternalHandle.getHandle(ownerLayer)==0){
					String info = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(info);
				}
			}
		}
		return LayerSettingType.VECTOR;
	}
	//返回矢量的风格

	/**
	 * @b 功能描述 返回几何风格对象。
	 * */
	public GeoStyle getStyle() {
		long styleHandle;
		long layerHandle ;

		if(isOwnerLayer){
		//style应该是从底层得到
			if (ownerLayer == null) {
				String info = InternalResource.loadString("getStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			layerHandle = InternalHandle.getHandle(ownerLayer);
			if (layerHandle == 0) { // 抛出异常
				String info = InternalResource.loadString("getStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			// The wrapper is created once and then cached. If the native call returns 0, null is
			// returned and the next call retries.
			if (this.style == null) {
				styleHandle = LayerNative.jni_GetStyle(layerHandle);
				if (styleHandle != 0) {
					this.style = InternalGeoStyle.createInstance(styleHandle);
				}
			}
		}
		return this.style;
	}
	//设置矢量风格

	/**
	 * @b 功能描述 设置矢量风格。
	 * @param value 几何风格对象
	 * */
	public void setStyle(GeoStyle value) {

		long layerhandle = 0;
		long valuehandle = 0;
		if(isOwnerLayer){
			if(ownerLayer==null){
				String info = InternalResource.loadString("setStyle(GeoStyle style)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			layerhandle = InternalHandle.getHandle(ownerLayer);
			if(layerhandle == 0){

				String info = InternalResource.loadString("setStyle(GeoStyle style)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
		}
		//检查对象及其handle是否有效
		if(value==null||InternalHandle.getHandle(value)==0)
		{
			String errorMsg = InternalResource.loadString("style", "LayerSettingVector_InvalidStyle", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		// value is cloned, so it is never stored or handed on, and the caller keeps it.
		GeoStyle valueClone = value.clone();
		valuehandle = InternalHandle.getHandle(valueClone);


		// In bound mode the clone's handle goes to the layer, and any cached style wrapper is left
		// as is. In detached mode the clone is marked not disposable, then either wrapped anew or
		// swapped into the existing wrapper, so earlier references see the new style.
		if (this.isOwnerLayer) {
			LayerNative.jni_SetStyle(layerhandle, valuehandle);
		} else {
			if (style == null) {
				InternalHandleDisposable.setIsDisposable(valueClone, false);
				this.style = InternalGeoStyle.createInstance(valuehandle);
			}
			else {
				InternalHandleDisposable.setIsDisposable(valueClone, false);
				InternalGeoStyle.changeHandle(this.style, valuehandle);
			}


		}
	}	
	//析构函数
	@Override
	protected void finalize() {		
		// A style obtained from an owner layer is not disposed here; only a setting without an
		// owner disposes its style.
		if (this.ownerLayer == null && this.style != null) {
			InternalHandleDisposable.setIsDisposable(this.style, true);
			this.style.dispose();
		}
	}
	//清空句柄
	@Override
	void clearHandle() {
		// Clears the style wrapper's handle before dropping it. Since ownerLayer becomes null,
		// bound accessors throw afterwards and finalize may dispose a style set later.
		if (this.style != null) {
			InternalGeoStyle.clearHandle(this.style);
			this.style = null;
		}
		this.ownerLayer = null;
		this.ownerLayers = null;
	}
}
