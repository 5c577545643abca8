package com.torrerio.ui;

import com.torrerio.mapping.Layer;

import java.util.EventObject;

/** 
 正在删除几何对象事件。
 */
class GeometryDeletingEvent extends EventObject
{
	/** 
	  正在删除几何对象事件构造函数。
	  @param source 事件源。
	  @param geometryID 要删除的几何对象的ID标识。
	  @param layer 要删除的几何对象所在的图层。
	*/
	public GeometryDeletingEvent(Object source, int geometryID,Layer layer)
	{
		// The cancel flag starts out false, so the deletion goes ahead unless a listener sets it
		// to true.
		super(source);
		this.m_geometryID = geometryID;
		this.m_layer = layer;
	}

	private Layer m_layer;

	private int m_geometryID;

	/**
	 * Listeners set this flag and the source of the event reads it back; the field is not final,
	 * so it can be changed at any time.
	 */
	private boolean m_cancel;

	/** 
	 获取一个值，该值指示是否取消删除要素。
	 @return 如果值为true表示为取消删除，默认为false。
	 */
	public  boolean getCancel()
	{
		return this.m_cancel;
	}
	
	/** 
	 设置一个值，该值指示是否取消删除要素。
	 @param value true,表示取消删除操作;否则按照默认删除操作。默认为false。
	 */
	public  void setCancel(boolean value)
	{
		this.m_cancel = value;
	}

	/** 
	 获取正在删除的几何对象所在的图层。
	 @return  正在删除的几何对象所在的图层。
	 */
	public  Layer getLayer()
	{
		return this.m_layer;
	}

	/** 
	 获取正在删除的几何对象的ID标识。
	 @return 正在删除的几何对象的ID标识。
	 */
	public  int getGeometryID()
	{
		return this.m_geometryID;
	}
}
