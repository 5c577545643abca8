/*
 * An event object passed to listeners before a thematic element is drawn. It carries the element,
 * its geometry and an array of attribute values, plus a cancel flag that starts at the value given
 * to the constructor. Listeners can set cancel or swap the element; geometry and values have
 * getters only.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoCompound;
import com.torrerio.data.Geometry;

import java.util.EventObject;

/// <summary>
/// 定义了Map控件中对象被绘制时触发的事件，用户可以通过为专题图层图元添加此事件来灵活的控制子对象被绘制时的行为。
/// </summary>
public class ElementDrawingEvent extends EventObject
{
	private Geometry geometry;
	private GeoCompound element;
	/**
	 * Set by listeners through setCancel; true asks that drawing be skipped.
	 */
	private boolean  cancel;
	private Object[] values;

    /// <summary>
    /// 构造函数
    /// </summary>
    /// <param name="sender">事件源</param>
	public ElementDrawingEvent(Object sender, GeoCompound element, Geometry geometry, Object[] values, boolean cancel)
	{
		super(sender);
		this.element = element;
		this.geometry = geometry;
		this.values = values;
		this.cancel = cancel;
	}

	/// <summary>
	/// 获取或者设置是否取消绘制，false不取消,true取消
	/// </summary>
	public boolean getCancel()
	{
		return cancel;
	}
	public void setCancel(boolean cancel)
	{
		this.cancel = cancel;
	}
	/// <summary>
	/// 获取对象的空间描述
	/// </summary>
	public Geometry getGeometry()
	{
		return geometry;
	}
	/// <summary>
	/// 获取要绘制的对象
	/// </summary>
	public GeoCompound getElement()
	{
		return element;
	}
	/// <summary>
	/// 设置要绘制的对象
	/// </summary>
	public void setElement(GeoCompound element)
	{
		this.element = element;
	}

	/// <summary>
	/// 获取存储属性数组
	/// </summary>
	public Object[] getValues()
	{
		return values;
	}
}
