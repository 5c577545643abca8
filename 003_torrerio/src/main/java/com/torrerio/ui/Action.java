/*
 * Defines the fixed set of user-interface actions as static constants, each built through the
 * private constructor with a value and a second value handed to the base enum class. Every
 * constant here passes the same number for both values.
 */
package com.torrerio.ui;

/** 
 用户界面的动作类型枚举
*/
public  class Action extends com.torrerio.data.Enum
{

	/**
	 * Private so that the constants below are the only instances.
	 */
	private Action(int value, int ugcValue)
	{
		super(value, ugcValue);
	}
	
	/**
	 不执行任何操作
	*/
	public static final Action NULL = new Action(0, 0);

	/**
	 漫游地图
	*/
	public static final Action PAN = new Action(1, 1);

	/**
	 漫游地图2（以上一个点为中心进行漫游）
	*/
	public static final Action PAN2 = new Action(101, 101);

	/**
	 放大（以点为中心放大）
	*/
	public static final Action ZOOMIN = new Action(2, 2);

	/**
	 缩小（以点为中心缩小）
	*/
	public static final Action ZOOMOUT = new Action(3, 3);

	/**
	 选择区域放大或缩小（根据所选择区域放大或缩小）
	*/
	public static final Action ZOOMFREE = new Action(4, 4);
	/**
	 选择缩放2（缩放上一次选择的要素所在 的区域）
	*/
	public static final Action ZOOMFREE2 = new Action(102, 102);
	
	/**
	 鼠标单击选择
	**/
	public static final Action SELECT = new Action(1005, 1005);
	
	/**
	 矩形框选择
	*/
	public static final Action SELECT2 = new Action(5, 5);

	/**
	 圆形区域选择
	*/
	public static final Action SELECTCIRCLE = new Action(7, 7);
    /**
	 多边形区域选择
	*/
	public static final Action SELECTREGION = new Action(8, 8);
	
}
