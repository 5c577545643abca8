/*
 * Holds the colour table and the no-value colour that style a grid layer, in one of two modes set
 * by the constructor. A standalone instance, from the public constructors, keeps its own Colors
 * and colour in fields. An owned instance, built by the package-private constructor with a Layer
 * and its Layers, reads and writes both through LayerNative on the layer's handle. Each owned-mode
 * accessor first requires the owner to be non-null, to have a non-zero handle and to still be in
 * the Layers list, and throws IllegalStateException otherwise. clearHandle detaches the instance,
 * and finalize disposes any colour table still held.
 */
package com.torrerio.mapping;

import com.torrerio.data.Colors;

import java.awt.Color;

/**
 * 栅格图层风格设置类
 * <p>这个类描述了一 个特定的区域的栅格图层的风格设置。包括：
 * <li>栅格值与颜色值之间的对应关系，称作颜色表
 * <li>栅格值为无数值颜色栅格的绘制的颜色
 * <p>ColorTable:它定义了一种颜色与属性表数值型字段间的映射。颜色表是由值或者范围和颜色对组成。
 */
public class LayerSettingGrid extends LayerSetting
{
	/**
	 * In standalone mode this is the table the instance owns. In owned mode it is a lazily made
	 * wrapper over the native table, null until getColorTable fetches it and null again after
	 * setColorTable or clearHandle drops it.
	 */
	private Colors	m_colorTable;
	/**
	 * Read back only in standalone mode; owned-mode getNoValueColor asks the native layer instead.
	 */
	private Color	m_noValueColor = Color.black;
	private Layer	m_layer;
	private Layers	m_layers;
	private boolean	isOwnerLayer;

	/**
	 * 构造函数
	 */
	public LayerSettingGrid()
	{
		m_noValueColor = Color.black;
		m_layer = null;
		m_layers = null;

		Colors colors = new Colors();
		// The temporary is marked non-disposable so its handle stays with m_colorTable, which
		// finalize later marks disposable and disposes.
		InternalHandleDisposable.setIsDisposable(colors, false);
		m_colorTable = InternalColors.createInstance(InternalHandle.getHandle(colors));

		this.isOwnerLayer = false;
	}

	/**
	 * 重载构造函数，克隆ColorTable
	 * 
	 * @param gridSetting 克隆源，非空
	 * @throws IllegalArgumentException 空参数引用
	 * @throws IllegalArgumentException 克隆源中m_layer已释放
	 * @throws IllegalStateException 克隆源中m_layer已被从图层集合中移除
	 */
	public LayerSettingGrid(LayerSettingGrid gridSetting)
	{
		if (gridSetting == null)
		{
			String message = InternalResource.loadString("layerSettingGrid", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// An owned source is checked first, because getColorTable and getNoValueColor below read
		// its native layer.
		if (gridSetting.isOwnerLayer)
		{
			if (gridSetting.m_layer == null)
			{
				String message = InternalResource.loadString("layerSettingGrid", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			
			if (InternalHandle.getHandle(gridSetting.m_layer) == 0)
			{
				String message = InternalResource.loadString("layerSettingGrid", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			// A layer that still has a handle but was removed from its Layers counts as detached,
			// so this case throws IllegalStateException rather than IllegalArgumentException.
			if (gridSetting.m_layers.getLayersList().indexOf(gridSetting.m_layer) == -1)
			{
				String message = InternalResource.loadString("layerSettingGrid", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		
		// The copy is always standalone: it builds its own Colors from the source's table and
		// keeps no owner.
		Colors colors = new Colors(gridSetting.getColorTable());
		InternalHandleDisposable.setIsDisposable(colors, false);
		m_colorTable = InternalColors.createInstance(InternalHandle.getHandle(colors));

		// The no-value color is copied along with the color table.
		m_noValueColor = gridSetting.getNoValueColor();
		this.isOwnerLayer = false;
	}

	/**
	 * 构造函数
	 * 
	 * @param layer
	 * @param layers
	 */
	LayerSettingGrid(Layer layer, Layers layers)
	{
		this.m_layer = layer;
		this.m_layers = layers;
		this.isOwnerLayer = true;
	}

	/**
	 * 获取扩展的栅格类型
	 * 
	 * @see LayerSettingType
	 * @see LayerSetting
	 * @see LayerSettingVector
	 * @see LayerSettingImage
	 * @see LayerSettingWMS
	 * @see LayerSettingWFS
	 */
	public LayerSettingType getType()
	{
		// The result is constant, but an owned instance with a detached owner still throws instead
		// of returning GRID.
		if (isOwnerLayer)
		{
			if (m_layer == null)
			{
				String message = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			if (InternalHandle.getHandle(m_layer) == 0)
			{
				String message = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (m_layers.getLayersList().indexOf(m_layer) == -1)
			{
				String message = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		return LayerSettingType.GRID;
	}

	/**
	 * 获取颜色表
	 * 
	 * @return 颜色表
	 * @see setColorTable
	 */
	public Colors getColorTable()
	{
		if (isOwnerLayer)
		{
			if (m_layer == null)
			{
				String message = InternalResource.loadString("getColorTable()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(m_layer);
			if (handle == 0)
			{
				String message = InternalResource.loadString("getColorTable()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (m_layers.getLayersList().indexOf(m_layer) == -1)
			{
				String message = InternalResource.loadString("getColorTable()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}

			// The first successful fetch is cached. If the native layer returns handle 0, this
			// returns null and tries again on the next call.
			if (m_colorTable == null)
			{
				long colorsHandle = LayerNative.jni_GetColorTable(handle);
				if (colorsHandle != 0)
				{
					m_colorTable = InternalColors.createInstance(colorsHandle);
				}
			}
		}
		
		return m_colorTable;
	}

	/**
	 * 设置颜色表
	 * 
	 * @param colorTable 颜色表
	 * @see getColorTable
	 * @throws IllegalArgumentException 颜色表无效
	 */
	public void setColorTable(Colors colorTable)
	{
		long handle = 0;
		if (isOwnerLayer)
		{
			if (m_layer == null)
			{
				String message = InternalResource.loadString("setColorTable(Colors colorTable)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(m_layer);
			if (handle == 0)
			{
				String message = InternalResource.loadString("setColorTable(Colors colorTable)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (m_layers.getLayersList().indexOf(m_layer) == -1)
			{
				String message = InternalResource.loadString("setColorTable(Colors colorTable)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		
		if (colorTable == null || InternalHandle.getHandle(colorTable) == 0)
		{
			String message = InternalResource.loadString("colorTable", "LayerSettingGrid_InvalidColors", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The instance keeps a clone of the caller's table, not the caller's object.
		Colors colors = new Colors(colorTable);// 克隆对象
		long colorsHandle = InternalHandle.getHandle(colors);

		if (isOwnerLayer)
		{
			LayerNative.jni_SetColorTable(handle, colorsHandle);
			// The cached wrapper is cleared, not disposed, so the next getColorTable re-reads
			// whatever table the native layer now holds.
			if (m_colorTable != null)
			{
				InternalColors.clearHandle(m_colorTable);
				m_colorTable = null;
			}
		}
		else
		{
			// With no table yet, the clone's handle is wrapped directly. Otherwise the clone is
			// marked non-disposable and the existing wrapper is repointed, so references already
			// returned by getColorTable see the new table.
			if (m_colorTable == null)
			{
				m_colorTable = InternalColors.createInstance(colorsHandle);
			}
			else
			{
				InternalHandleDisposable.setIsDisposable(colors, false);
				InternalColors.changeHandle(m_colorTable, colorsHandle);
			}
		}
	}

	/**
	 * 获取无效值的颜色，即当从属性表读取无效值时设为该数值
	 * 
	 * @return 无效值颜色
	 * @see setNoValueColor
	 */
	public Color getNoValueColor()
	{
		if (isOwnerLayer)
		{
			if (m_layer == null)
			{
				String message = InternalResource.loadString("getNoValueColor()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(m_layer);
			if (handle == 0)
			{
				String message = InternalResource.loadString("getNoValueColor()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (m_layers.getLayersList().indexOf(m_layer) == -1)
			{
				String message = InternalResource.loadString("getNoValueColor()", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}

			// Color(int) ignores the top byte, so the colour returned here is always opaque.
			int rgb = LayerNative.jni_GetGridNoValueColor(handle);
			return new Color(rgb);
		}
		else
		{
			return this.m_noValueColor;
		}
	}

	/**
	 * 设置无效值的颜色，即当从属性表读取无效值时设为该数值，不设定的话默认黑色
	 * 
	 * @param value
	 * @see getNoValueColor
	 */
	public void setNoValueColor(Color value)
	{
		long handle = 0;
		if (isOwnerLayer)
		{
			if (m_layer == null)
			{
				String message = InternalResource.loadString("setNoValueColor(Color value)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(m_layer);
			if (handle == 0)
			{
				String message = InternalResource.loadString("setNoValueColor(Color value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (m_layers.getLayersList().indexOf(m_layer) == -1)
			{
				String message = InternalResource.loadString("setNoValueColor(Color value)", "Global_OwnerHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
			}
			
			// In owned mode a null value throws NullPointerException here. In standalone mode null
			// is stored as given.
			LayerNative.jni_SetGridNoValueColor(handle, value.getRGB());
		}
			
		// This is stored in both modes, though only standalone mode reads it back.
		this.m_noValueColor = value;
	}

	/**
	 * 析构函数
	 */
	protected void finalize()
	{
		// The held table is marked disposable before dispose, so its handle is released with this
		// object.
		if (m_colorTable != null)
		{
			InternalHandleDisposable.setIsDisposable(m_colorTable, true);
			m_colorTable.dispose();
		}
	}

	/**
	 * 置空自身对象的handle
	 */
	void clearHandle()
	{
		// The wrapper's handle is cleared rather than disposed, and the owner references are
		// dropped. isOwnerLayer stays as it was, so an owned instance then fails every accessor's
		// null check, and a standalone one returns null from getColorTable.
		if (m_colorTable != null)
		{
			InternalColors.clearHandle(m_colorTable);
			m_colorTable = null;
		}
		m_layer = null;
		m_layers = null;
	}
}
