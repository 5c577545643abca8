/*
 * Holds opacity, contrast, brightness, background transparency and the transparent colour for an
 * image layer, in one of two modes. A standalone instance, from the public constructors, keeps
 * every value in fields, with defaults of 100, 0, 0, true and black. An owned instance, built by
 * the package-private constructor with a Layer and its Layers, reads each value from LayerNative
 * and writes each change both there and to its field. Each owned-mode accessor first needs a
 * non-zero layer handle and the layer's presence in the Layers list, and throws
 * IllegalStateException otherwise. Numeric setters clamp their input before writing.
 */
package com.torrerio.mapping;

import java.awt.Color;

/**
 * 影像图层风格设置类。
 * 
 * <p> 描述了影像图层的风格设置，包括透明色、不透明度、亮度和对比度。
 */
public class LayerSettingImage extends LayerSetting
{

	private Layer m_layer;

	private Layers m_layers;

	/**
	 * This is the owner flag, true only after the package-private constructor. Every accessor
	 * checks it to choose between native access and the fields.
	 */
	private boolean isUserLayer;

	/**
	 * The value fields are read back only when isUserLayer is false. In owned mode the setters
	 * still update them, but the getters ignore them.
	 */
	private int m_opaqueRate = 100;

	private int m_contrast;

	private int m_brightness;

	private boolean m_isTransparent = true;
	
	private Color m_transparentColor = Color.black;
	
	/**
	 * Sets the same defaults as the field initialisers. Because isUserLayer is false, every
	 * accessor uses the fields.
	 */
	public LayerSettingImage()
	{
		this.m_layer = null;
		this.m_layers = null;

		this.m_opaqueRate = 100;
		this.m_contrast = 0;
		this.m_brightness = 0;
		this.m_isTransparent = true;
		this.m_transparentColor = Color.black;
		this.isUserLayer = false;
	}

	public LayerSettingImage(LayerSettingImage layerSettingImage)
	{
		if (layerSettingImage == null)
		{
			String message = InternalResource.loadString("layerSettingImage", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (layerSettingImage.isUserLayer)
		{
			// Failures in the source's owner are reported as IllegalArgumentException here, since
			// the bad state belongs to the argument.
			long layerHandle = InternalHandle.getHandle(layerSettingImage.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("layerSettingImage.Layer", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			if (layerSettingImage.m_layers.getLayersList().indexOf(layerSettingImage.m_layer) == -1)
			{
				String message = InternalResource.loadString("layerSettingImage.Layer", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// Brightness, contrast, opacity, transparency and the transparent color are copied.
		this.m_brightness = layerSettingImage.getBrightness();
		this.m_contrast = layerSettingImage.getContrast();
		this.m_opaqueRate = layerSettingImage.getOpaqueRate();
		this.m_isTransparent = layerSettingImage.isTransparent();
		this.m_transparentColor = layerSettingImage.getTransparentColor();
		// The copy keeps no owner. Values read from an owned source's native layer become plain
		// field values of the new standalone instance.
		this.isUserLayer = false;
	}

	/**
	 * The value fields keep their initialisers here, and owned mode never reads them back.
	 */
	LayerSettingImage(Layer layer, Layers layers)
	{
		this.m_layer = layer;
		this.m_layers = layers;
		this.isUserLayer = true;
	}

	/**
	 * 获取图层不透明度。
	 * 
	 * @return 图层不透明度，范围0到100。
	 */
	public int getOpaqueRate()
	{
		if (this.isUserLayer)
		{
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("getRasterOpaqueRate()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("getRasterOpaqueRate()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// The native value is returned unchanged; the 0 to 100 clamp applies only in
			// setOpaqueRate.
			return LayerNative.jni_GetRasterOpaqueRate(layerHandle);
		}
		else
		{
			return this.m_opaqueRate;
		}

	}

	/**
	 * 设置图层不透明度。
	 * 
	 * @param opaqueRate 图层不透明度，范围0到100。
	 */
	public void setOpaqueRate(int opaqueRate)
	{
		// Input is clamped to 0..100 before either write: 150 becomes 100, -5 becomes 0 and 60
		// stays 60.
		if (opaqueRate < 0)
		{
			opaqueRate = 0;
		}
		if (opaqueRate > 100)
		{
			opaqueRate = 100;
		}
		if (this.isUserLayer)
		{
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("setRasterOpaqueRate(byte value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("setRasterOpaqueRate(byte value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// The native write comes after both owner checks. If a check throws, neither the
			// native layer nor the field changes.
			LayerNative.jni_SetRasterOpaqueRate(layerHandle, opaqueRate);
		}
		this.m_opaqueRate = opaqueRate;
	}

	/**
	 * 获取图层对比度。
	 * 
	 * @return 图层对比度。
	 */
	public int getContrast()
	{
		if (this.isUserLayer)
		{
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("getContrast()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("getContrast()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			return LayerNative.jni_GetRasterContrast(layerHandle);
		}
		else
		{
			return this.m_contrast;
		}

	}

	/**
	 * 设置图层对比度。
	 * 
	 * @param contrast 图层对比度，范围-100到100。
	 */
	public void setContrast(int contrast)
	{
		// Input is clamped to -100..100: -250 becomes -100 and 40 stays 40.
		if (contrast < -100)
		{
			contrast = -100;
		}
		if (contrast > 100)
		{
			contrast = 100;
		}
		if (this.isUserLayer)
		{
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("setContrast(byte value))", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("setContrast(byte value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			LayerNative.jni_SetRasterContrast(layerHandle, contrast);
		}
		this.m_contrast = contrast;
	}

	/**
	 * 获取图层亮度。
	 * 
	 * @return 图层亮度。
	 */
	public int getBrightness()
	{
		if (this.isUserLayer)
		{
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("getBrightness()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("getBrightness()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			return LayerNative.jni_GetRasterBrightness(layerHandle);
		}
		else
		{
			return this.m_brightness;
		}	
		
	}

	/**
	 * 设置图层亮度。
	 * 
	 * @param brightness
	 * 图层亮度，范围-100到100。
	 */
	public void setBrightness(int brightness)
	{
		// Uses the same clamp as setContrast, so 120 becomes 100 and -130 becomes -100.
		if (brightness < -100)
		{
			brightness = -100;
		}
		if (brightness > 100)
		{
			brightness = 100;
		}

		if (this.isUserLayer)
		{
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("setBrightness(byte value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("setBrightness(byte value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			LayerNative.jni_SetRasterBrightness(layerHandle, brightness);
		}
		this.m_brightness = brightness;
	}

	/**
	 * 获取一个值，表示对影像中透明色的区域是否透明。
	 * 
	 * @return 透明色区域是否透明。
	 */
	public boolean isTransparent()
	{
		if (this.isUserLayer)
		{
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("isTransparent()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("isTransparent()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			// Owned mode reads the native back-transparency flag and ignores m_isTransparent.
			return LayerNative.jni_GetRasterIsBackTransparent(layerHandle);
		}
		else
		{
			return m_isTransparent;
		}

	}

	/**
	 * 设置是否使透明色区域透明。
	 * 
	 * @param isTransparent
	 * 是否使透明色区域透明。
	 */
	public void setTransparent(boolean isTransparent)
	{
		// A boolean needs no clamping, so only the owner checks can throw here.
		if (this.isUserLayer)
		{
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("setTransparent(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("setTransparent(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			LayerNative.jni_SetRasterBackTransparent(layerHandle, isTransparent);
		}
		this.m_isTransparent = isTransparent;
	}

	/**
	 * 获取透明色。
	 * 
	 * @return 透明色。
	 */
	public Color getTransparentColor()
	{
		if (this.isUserLayer)
		{
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("getTransparentColor()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("getTransparentColor()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// Color(int) discards the top byte, so the colour returned is opaque whatever alpha
			// was set.
			int trans = LayerNative.jni_GetRasterBackTransparentColor(layerHandle);
			return new Color(trans);
		}
		else
		{
			return m_transparentColor;
		}

	}

	/**
	 * 设置透明色。
	 * 
	 * @param transparentColor 透明色。
	 */
	public void setTransparentColor(Color transparentColor)
	{
		if (this.isUserLayer)
		{
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("setTransparentColor(Color value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("setTransparentColor(Color value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// In owned mode a null colour throws NullPointerException at getRGB. In standalone
			// mode it is stored as given.
			LayerNative.jni_SetRasterBackTransparentColor(layerHandle, transparentColor.getRGB());
		}
		this.m_transparentColor = transparentColor;
	}

	/**
	 * 获取扩展风格类型
	 * 
	 * @see LayerSettingType
	 * @see LayerSetting
	 * @see LayerSettingVector
	 * @see LayerSettingGrid
	 * @see LayerSettingWMS
	 * @see LayerSettingWFS
	 */
	public LayerSettingType getType()
	{
		// Owner checks still run, so a detached owned instance throws instead of returning IMAGE.
		if (this.isUserLayer)
		{
			long layerHandle = InternalHandle.getHandle(this.m_layer);
			if (layerHandle == 0)
			{
				String message = InternalResource.loadString("getType()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.m_layers.getLayersList().indexOf(this.m_layer) == -1)
			{
				String message = InternalResource.loadString("getType()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		return LayerSettingType.IMAGE;
	}
	
	/**
	 * 置空自身对象的handle
	 */
	void clearHandle()
	{
		// No native object is held here, so only the owner references are dropped. isUserLayer
		// keeps its value.
		this.m_layer = null;
		this.m_layers = null;
	}

}
