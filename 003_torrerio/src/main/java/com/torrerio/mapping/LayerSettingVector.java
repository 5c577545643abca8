/*
 * Holds the single GeoStyle applied to all features of a vector layer, in one of two modes. A
 * standalone instance, from the public constructors, owns a GeoStyle wrapper. An owned instance,
 * built by the package-private constructor with a Layer and its Layers, fetches the style from
 * LayerNative on first use and sends new styles there. Owned-mode accessors first check that the
 * owner is non-null, has a non-zero handle and is still in the Layers list, and throw
 * IllegalStateException otherwise. clearHandle detaches the instance, and finalize disposes any
 * style still held.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

/**
 * 矢量图层风格类，描述了矢量图层的地理要素的风格设置 
 * 该风格是该类型图层中所有矢量地理要素的统一风格，和制图要素的风格无关 
 */
public class LayerSettingVector extends LayerSetting 
{
	/**
	 * In standalone mode this is the style the instance owns. In owned mode it is a wrapper over
	 * the native style, null until getStyle first fetches it.
	 */
	private GeoStyle m_geoStyle;
	private Layer m_layer;
	private Layers m_layers;
	private boolean isOwnerLayer;	
	
	/**
	 * 构造函数，创建一个 LayerSettingVector 的新实例。
	 */
	public LayerSettingVector()
	{
		m_geoStyle = null;
		m_layer = null;
		m_layers = null;
		
		GeoStyle style = new GeoStyle();
		// The temporary is marked non-disposable so its handle stays with m_geoStyle, which
		// finalize later marks disposable and disposes.
		InternalHandleDisposable.setIsDisposable(style, false);
		this.m_geoStyle = InternalGeoStyle.createInstance(InternalHandle.getHandle(style));
		
		this.isOwnerLayer = false;
	}
	
	/**
	 * 以现有的矢量图层风格创建一个LayerSettingVector对象（内部通过克隆来创建其风格对象）
	 * @param layerSettingVector 要创建克隆的LayerSettingVector对象
	 * @throws IllegalArgumentException 空参数引用
	 * @throws IllegalArgumentException 克隆源中m_layer已释放
	 * @throws IllegalStateException 克隆源中m_layer已被从图层集合中移除
	 */
	public LayerSettingVector(LayerSettingVector layerSettingVector)
	{
		if (layerSettingVector == null)
		{
			String message = InternalResource.loadString("layerSettingVector", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// An owned source is checked first, since getStyle below reads its native layer. A removed
		// layer gives IllegalStateException; a null or disposed one gives
		// IllegalArgumentException.
		if (layerSettingVector.isOwnerLayer)
		{
			if (layerSettingVector.m_layer == null)
			{
				String message = InternalResource.loadString("layerSettingVector", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			if (InternalHandle.getHandle(layerSettingVector.m_layer) == 0)
			{
				String message = InternalResource.loadString("layerSettingVector", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			if (layerSettingVector.m_layers.getLayersList().indexOf(layerSettingVector.m_layer) == -1)
			{
				String message = InternalResource.loadString("layerSettingVector", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		
		
		// The new standalone instance wraps the handle of a clone, not the source's own style
		// handle.
		GeoStyle style = (GeoStyle)layerSettingVector.getStyle().clone();
		InternalHandleDisposable.setIsDisposable(style, false);
		this.m_geoStyle = InternalGeoStyle.createInstance(InternalHandle.getHandle(style));
		
		this.isOwnerLayer = false;
	}
	
	/**
	 * 根据所有者图层和图层集合创建LayerSettingVector实例
	 * @param layer LayerSettingVector的所有者图层
	 * @param layers 所有者图层所在的Layers对象
	 */
	LayerSettingVector(Layer layer, Layers layers)
	{
		this.m_layer = layer;
		this.m_layers = layers;
		this.isOwnerLayer = true;
	}


	/**
	 * 获取图层扩展设置风格类型。 
	 * @return 矢量图层风格类型
	 * @see LayerSettingType 
	 */
	public LayerSettingType getType() 
	{
		if (this.isOwnerLayer)
		{
			if (this.m_layer == null)
			{
				String message = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		
		return LayerSettingType.VECTOR;
				
	}
	
	/**
	 * 获取图层的矢量图层风格对象
	 * @return 图层风格（GeoStyle）。
	 */
	public GeoStyle getStyle()
	{
		if (this.isOwnerLayer)
		{
			if( m_layer == null )
			{
				String message = InternalResource.loadString("getStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("getStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("getStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			// The first successful fetch is cached. A zero native handle leaves the cache empty
			// and returns null.
			if (m_geoStyle == null)
			{
				long geoStyleHandle = LayerNative.jni_GetStyle(layerHandle);
				if (geoStyleHandle != 0)
				{
					m_geoStyle = InternalGeoStyle.createInstance(geoStyleHandle);
				}
			}
		}
		
		return m_geoStyle;
	}
	
	/**
	 * 设置图层的矢量图层风格
	 * @param sourceStyle 矢量图层风格
	 * @throws IllegalArgumentException 参数空引用
	 * @throws IllegalArgumentException 参数内部handle为0
	 */
	public void setStyle(GeoStyle sourceStyle)
	{
		long layerHandle = 0;
		if (this.isOwnerLayer)
		{
			if( m_layer == null )
			{
				String message = InternalResource.loadString("setStyle(GeoStyle style)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("setStyle(GeoStyle style)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("setStyle(GeoStyle style)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// This is checked after the owner, so a detached owner is reported before an invalid
		// style.
		if (sourceStyle == null || InternalHandle.getHandle(sourceStyle) == 0)
		{
			String message = InternalResource.loadString("style", "LayerSettingVector_InvalidStyle", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The setting works on a clone, never on the caller's object.
		GeoStyle style = (GeoStyle)sourceStyle.clone();
		long geoStyleHandle = InternalHandle.getHandle(style);
		if (this.isOwnerLayer)
		{
			// In owned mode only the native layer gets the clone's handle; m_geoStyle is not
			// changed here.
			LayerNative.jni_SetStyle(layerHandle, geoStyleHandle);
		}
		else
		{
			// Standalone mode keeps the clone. It is wrapped directly when no style exists;
			// otherwise the existing wrapper is repointed, so references from earlier getStyle
			// calls see the new style.
			if (m_geoStyle == null)
			{
				InternalHandleDisposable.setIsDisposable(style, false);
				m_geoStyle = InternalGeoStyle.createInstance(geoStyleHandle);
			}
			else
			{
				InternalHandleDisposable.setIsDisposable(style, false);
				InternalGeoStyle.changeHandle(m_geoStyle, geoStyleHandle);
			}
		}
	}

	/**
	 * 析构函数
	 */
	protected void finalize()
	{
		// The held style is marked disposable before dispose, so its handle is released with this
		// object.
		if (this.m_geoStyle != null)
		{
			InternalHandleDisposable.setIsDisposable(this.m_geoStyle, true);
			this.m_geoStyle.dispose();
		}
	}
	
	/**
	 * 置空自身的handle
	 */
	void clearHandle()
	{
		// The wrapper's handle is cleared rather than disposed, and the owner references are
		// dropped. isOwnerLayer stays as it was, so later owned-mode calls throw
		// IllegalStateException.
		if (this.m_geoStyle != null)
		{
			InternalGeoStyle.clearHandle(this.m_geoStyle);
			this.m_geoStyle = null;
		}
		this.m_layer = null;
		this.m_layers = null;
	}
	
}
