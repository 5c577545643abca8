package com.torrerio.ui;

import com.torrerio.data.Geometry;

import java.util.EventObject;

class GeometryPointAddedEvent extends EventObject
{
	/// <summary>
	/// 几何对象添加了一个点事件
	/// </summary>
	///	<param name="geo">正在编辑的几何对象</param>
	///	<param name="x">添加的点的 X 坐标值</param>
	///	<param name="y">添加的点的 Y 坐标值</param>
	public GeometryPointAddedEvent(Object source,double x,double y,Geometry geo)
	{
		// The argument order here is x, y, then the geometry, which differs from the order in the
		// doc comment above.
		super(source);
		this.m_x = x;
		this.m_y = y;
		this.m_geometry = geo;
	}
	
	private double m_x;
	
	private double m_y;
	
	private Geometry m_geometry;
	
	public double getX()
	{
		return this.m_x;
	}
	
	public double getY(){
		return this.m_y;
	}
	
	public Geometry getGeometry(){
		return this.m_geometry;
	}
}
