/*
 * Four drawing primitive kinds: line list, triangle list, triangle fan and polygon. Each has equal
 * value and ugcValue of 2, 4, 6 or 10.
 */
package com.torrerio.data;

 /**
 * <p> 绘制原始类型
 * </p>
 * 
 */
public final class DrawPrimitiveType extends Enum {
	/**
	 * Private, so these four constants are the only instances.
	 */
	private DrawPrimitiveType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * 此类型通过顶点列表来确定顶点，这时要指定顶点之间存在的连接关系。
	 */
	public static final DrawPrimitiveType DPT_LINE_LIST = new DrawPrimitiveType(2,2);
	
	/**
	 * 每相邻的三个顶点都能构成一个填充的三角形
	 */
	public static final DrawPrimitiveType DPT_TRIANGLE_LIST = new DrawPrimitiveType(4,4);

	/**
	 * 以第一个顶点为共用顶点，相邻两点所对应的三角形进行填充
	 */
	public static final DrawPrimitiveType DPT_TRIANGLE_FAN = new DrawPrimitiveType(6,6);
	
	/**
	 * 类似于 TRIANGLE_FAN，只是它在填充区域时每个三角形的顶点按照顺时针或者逆时针的顺序给出
	 */
	public static final DrawPrimitiveType DPT_POLYGON = new DrawPrimitiveType(10,10);
	
}
