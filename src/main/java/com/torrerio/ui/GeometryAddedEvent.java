package com.torrerio.ui;

import com.torrerio.mapping.Layer;

import java.util.EventObject;

/** 
 几何对象创建完成事件。
 */
class GeometryAddedEvent extends EventObject
{

	/** 
	  几何对象创建完成事件构造函数。
	  @param source 事件源。
	  @param geometryID 几何对象的ID标识
	  @param layer 几何对象所在的图层
	*/
	public GeometryAddedEvent(Object source, int geometryID, Layer layer)
	{
		// The ID and the layer are stored as given; neither is checked.
		super(source);
		this.m_geometryID = geometryID;
		this.m_layer = layer;
	}

	private Layer m_layer;

	private int m_geometryID;

	/** 
	 获取几何对象所在的图层。
	 @return 几何对象所在的图层。
	 */
	public  Layer getLayer()
	{
		return this.m_layer;
	}

	/** 
	 获取几何对象的ID标识。
	 @return 几何对象的ID标识。
	 */
	public  int getGeometryID()
	{
		return this.m_geometryID;
	}
}
