/*
 * Wraps a native dot density theme through ThemeDotDensityNative, adding a dot value, a dot
 * expression and a style to the Theme base. The style wrapper is built lazily by getStyle and
 * cached in m_geoStyle. fromXML and clearHandle drop that cache, so the next read rebuilds it from
 * the native side. setStyle hands native code a clone of the given style rather than the caller's
 * object. The public constructors mark their handle disposable, while the package constructor
 * takes the flag from its caller, such as Theme.createInstance passing false.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

/**
* 点密度专题图类<br>
* 该类继承自专题图类，能够将数据集的某个字段的值用点密度法与点状符号结合的方式来展现其分布与密度<br>
* 点状符号的大小是不变的，将根据要素统计字段的值和每个点代表的值，计算出该点在要素对象内的点的数量,<br>
* 而字段的值可以是数据集中的某个数值字段，也可以是某个数值表达式
*/

public class ThemeDotDensity extends Theme
{
	/**
	 * Cached wrapper for the native style handle; it stays null until the first successful
	 * getStyle and is reset to null after a successful fromXML or a clearHandle.
	 */
	private GeoStyle m_geoStyle = null;

	/**
	* 创建一个点密度专题图对象
	* 此方法主要用于创建一个点密度专题图对象
	*/
	public ThemeDotDensity()
	{
		// jni_New creates a fresh native theme, which is marked disposable so dispose may delete
		// it.
		long handle = ThemeDotDensityNative.jni_New();
		this.setHandle(handle, true);
	}

	/**
	* 根据已有的点密度专题对象复制得到一个新的点密度专题对象引用
	* 此函数主要用于根据已有的点密度专题对象复制得到一个新的点密度专题对象引用
	* @param themedotdensity 已有的点密度专题对象引用。
	*/
	public ThemeDotDensity(ThemeDotDensity themedotdensity)
	{
		// Null and already-disposed sources are both rejected with IllegalArgumentException before
		// any clone is made.
		if (themedotdensity == null)
		{
			String info = InternalResource.loadString("themeDotDensity", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		}

		long tempHandle = themedotdensity.getHandle();
		if (tempHandle == 0)
		{
			String info = InternalResource.loadString("themeDotDensity", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(info);
		}

		// The clone gets a handle of its own, marked disposable and separate from the source's
		// handle.
		long handle = ThemeDotDensityNative.jni_Clone(tempHandle);
		this.setHandle(handle, true);
	}

	/**
	 * Wraps an existing handle without cloning it, and the disposable flag is passed to setHandle
	 * unchanged; Theme.createInstance calls this with false.
	 */
	ThemeDotDensity(long handle, boolean disposable)
	{
		this.setHandle(handle, disposable);
	}

	/**
	* 获取点密度专题图单点的数值
	* 此方法主要用于获取点密度专题图单点的数值
	* @return 返回点密度专题图单点的数值。
	*/
	public double getValue()
	{
		if (this.getHandle() == 0)
		{
			String info = InternalResource.loadString("getValue()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		return ThemeDotDensityNative.jni_GetValue(this.getHandle());
	}

	/**
	* 设置点密度专题图单点的数值
	* 此方法主要用于设置点密度专题图单点的数值
	* @param value 点密度专题图单点的数值。
	*/
	public void setValue(double value)
	{
		if (this.getHandle() == 0)
		{
			String info = InternalResource.loadString("setValue(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		ThemeDotDensityNative.jni_SetValue(this.getHandle(), value);
	}

	/**
	* 获取点密度专题图的密度表达式
	* 此方法主要用于获取点密度专题图的密度表达式
	* @return 返回点密度专题图的密度表达式。
	*/
	public String getDotExpression()
	{
		if (this.getHandle() == 0)
		{
			String info = InternalResource.loadString("getDotExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		return ThemeDotDensityNative.jni_GetDotExpression(this.getHandle());
	}

	/**
	* 设置点密度专题图的密度表达式
	* 此方法主要用于设置点密度专题图的密度表达式
	* @param value 点密度专题图的密度表达式。
	*/
	public void setDotExpression(String value)
	{
		if (this.getHandle() == 0)
		{
			String info = InternalResource.loadString("setDotExpression(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		ThemeDotDensityNative.jni_SetDotExpression(this.getHandle(), value);
	}

	/**
	* 获取点密度专题图的风格
	* 此方法主要用于获取点密度专题图的风格
	* @return 返回点密度专题图的风格对象。
	*/
	public GeoStyle getStyle()
	{
		if (this.getHandle() == 0)
		{
			String info = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Native code is asked for the style only while the cache is empty. A zero style handle
		// leaves the cache null, so null is returned and the next call asks again.
		if (m_geoStyle == null)
		{
			long handle = ThemeDotDensityNative.jni_GetStyle(this.getHandle());
			if (handle != 0)
			{
				m_geoStyle = InternalGeoStyle.createInstance(handle);
			}
		}
		return m_geoStyle;
	}

	/**
	* 设置点密度专题图的风格
	* 此方法主要用于设置点密度专题图的风格
	* @param style 点密度专题图的风格对象。
	*/
	public void setStyle(GeoStyle style)
	{
		if (this.getHandle() == 0)
		{
			String info = InternalResource.loadString("setStyle(GeoStyle style)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		if (style == null)
		{
			String info = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// A style whose handle is already zero is rejected as disposed, through the static
		// getHandle of the base class.
		if (com.torrerio.data.InternalHandleDisposable.getHandle(style) == 0)
		{
			String info = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// Native code receives the handle of a clone, so the caller's own style object is never
		// passed to native code.
		GeoStyle clonedStyle = (GeoStyle) style.clone();
		long styleId = com.torrerio.data.InternalHandleDisposable.getHandle(clonedStyle);

		ThemeDotDensityNative.jni_SetStyle(this.getHandle(), styleId);

	}

	/**
	*  将专题图的XML字符串转换为Theme对象
	* 此方法主要用于将专题图的XML字符串转换为Theme对象
	* @param themeXml 专题图的XML字符串
	* @return 当转换成功返回True，否则返回False
	*/
	public boolean fromXML(String themeXml)
	{
		boolean result = super.fromXML(themeXml);
		// After a successful load the cached wrapper is cleared, so the next getStyle builds a new
		// one from the native style; on failure the cache is kept.
		if (result && m_geoStyle != null)
		{
			InternalGeoStyle.clearHandle(m_geoStyle);
			m_geoStyle = null;

		}
		return result;
	}

	/**
	* 释放目标所使用的所有资源
	*/
	public void dispose()
	{
		// When getIsDisposable is false, as the package constructor allows,
		// UnsupportedOperationException is thrown and the native theme is left alone.
		if (!this.getIsDisposable())
		{
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(info);
		}

		// A second dispose finds the handle already zero and does nothing. clearHandle runs after
		// jni_Delete, so the cached style is dropped as well.
		if (this.getHandle() != 0)
		{
			ThemeDotDensityNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}

	}

	/**
	* 获取描述当前对象的字符串
	* 此方法用于获取描述当前对象的字符串
	* @return 返回描述当前对象的字符串。
	*/
	public String toString()
	{
		if (this.getHandle() == 0)
		{
			String info = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// For example, a value of 10.0 and an expression Pop give {Value = 10.0,DotExpression =
		// Pop} followed by a newline.
		StringBuffer infoBuffer = new StringBuffer();

		infoBuffer.append("{Value = ");
		infoBuffer.append(this.getValue());
		infoBuffer.append(",");

		infoBuffer.append("DotExpression = ");
		infoBuffer.append(this.getDotExpression());
		infoBuffer.append("}");
		infoBuffer.append("\n");

		return infoBuffer.toString();
	}

	@Override
	protected void clearHandle()
	{
		// The cached style wrapper has its own handle cleared and is then dropped. After that this
		// object's handle is set to 0, which makes every accessor throw IllegalStateException.
		if( m_geoStyle != null )
		{
			InternalGeoStyle.clearHandle(m_geoStyle);
			m_geoStyle = null;
		}
		
		this.setHandle(0);
	}
}
