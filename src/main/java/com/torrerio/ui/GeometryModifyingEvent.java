package com.torrerio.ui;

import com.torrerio.mapping.Layer;

import java.util.EventObject;

/** 
 正在修改几何对象事件。
 */
class GeometryModifyingEvent extends EventObject
{
	/** 
	  正在修改几何对象事件的构造函数。
	  @param source 事件源
	  @param geometryID 几何对象的ID标识。
	  @param layer 几何对象所在的图层。
	*/
	public GeometryModifyingEvent(Object source, int geometryID, Layer layer)
	{
		// The cancel flag starts out false, so the modification goes ahead unless a listener sets
		// it to true.
		super(source);
		this.m_geometryID = geometryID;
		this.m_layer = layer;
	}

	private Layer m_layer;

	private int m_geometryID;

	/**
	 * Listeners set this flag and the source of the event reads it back once the event has been
	 * dispatched.
	 */
	private boolean m_cancel;

	/** 
	 获取一个值，该值指示是否取消修改要素。
	 @return 如果值为true表示为取消修改，默认为false。
	 */
	public  boolean getCancel()
	{
		return this.m_cancel;
	}

	/** 
	 设置某个值，该值指示是否取消修改要素。
	 @param value true,表示取消修改操作;否则按照默认修改操作。默认为false。
	 */
	public  void setCancel(boolean value)
	{
		this.m_cancel = value;
	}

	/** 
	 获取正在编辑的几何对象所在的图层。
	 @return 正在编辑的几何对象所在的图层。
	 */
	public Layer getLayer()
	{
		return this.m_layer;
	}

	/** 
	 几何对象的ID标识。
	 @return  几何对象的ID标识。
	 */
	public  int getGeometryID()
	{
		return this.m_geometryID;
	}
}
