package com.torrerio.ui;

import java.util.EventObject;

/** 
 要素选择完成事件
*/
public class GeometrySelectedEvent extends EventObject
{
	/** 
	  使用事件源构造函数
	  @param source 事件源
	  @param selectionCount 选择的要素个数
	*/
	public GeometrySelectedEvent(Object source,int selectionCount)
	{
		// The count is stored as given; zero is allowed.
		super(source);
		this.m_count = selectionCount;
	}
	
	private int m_count;
	
	/** 
	 获取要素选择的个数
	 @return 要素选择的个数
	*/
	public int getCount()
	{
		return this.m_count;
	}
}
