/*
 * Defines named graphic symbol type constants, each built once when the class is initialized and
 * holding two numbers that go to the Enum superclass. In every constant here the two numbers are
 * equal, and no two constants share a number. The constants are not declared in numeric order; the
 * 3D types use 901 to 904, but the sphere uses 27. Code that needs a symbol type reads one of
 * these shared static instances. How the numbers are compared or looked up is left to Enum.
 */
package com.torrerio.data;

/**
 * <p>
 * 图形符号类型，处理已知图形符号类型之外的所有符号类型都属于自定义符号类型
 * </p>
 * 
 */
public final class GraphicObjectType extends Enum {

	/**
	 * The constructor is public, so code outside this class can create instances with numbers that
	 * are not in the list below. It does nothing but pass both numbers unchanged to the Enum
	 * constructor.
	 */
	public GraphicObjectType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * <p>
	 * 未知符号
	 * </p>
	 */
	public static final GraphicObjectType SYMBOL_UNKNOW = new GraphicObjectType(0, 0);
	/**
	 * <p>
	 * 点
	 * </p>
	 */
	public static final GraphicObjectType SYMBOL_DOT = new GraphicObjectType(1, 1);
	/**
	 * <p>
	 * 自定义符号
	 * </p>
	 */
	public static final GraphicObjectType SYMBOL_ALGO = new GraphicObjectType(2, 2);
	/**
	 * <p>
	 * 折线
	 * </p>
	 */
	public static final GraphicObjectType SYMBOL_POLYLINE = new GraphicObjectType(24, 24);
	/**
	 * <p>
	 * 圆弧
	 * </p>
	 */
	public static final GraphicObjectType SYMBOL_ARC = new GraphicObjectType(44, 44);
	/**
	 * <p>
	 * 矩形
	 * </p>
	 */
	public static final GraphicObjectType SYMBOL_RECTANGLE = new GraphicObjectType(26, 26);
	/**
	 * <p>
	 * 正多边形
	 * </p>
	 */
	public static final GraphicObjectType SYMBOL_REGULARPOLYGON = new GraphicObjectType(410, 410);
	/**
	 * <p>
	 * 圆
	 * </p>
	 */
	public static final GraphicObjectType SYMBOL_CIRCLE = new GraphicObjectType(29, 29);
	/**
	 * <p>
	 * 扇形
	 * </p>
	 */
	public static final GraphicObjectType SYMBOL_PIE = new GraphicObjectType(380, 380);
	/**
	 * <p>
	 * 弓形
	 * </p>
	 */
	public static final GraphicObjectType SYMBOL_CHORD = new GraphicObjectType(370, 370);
	/**
	 * <p>
	 * 位图符号
	 * </p>
	 */
	public static final GraphicObjectType SYMBOL_PICTURE = new GraphicObjectType(20, 20);
	/**
	 * 肾脏符号
	 */
	public static final GraphicObjectType SYMBOL_KIDNEY = new GraphicObjectType(390,
			390);
	/**
	 * 贝塞尔曲线
	 */
	public static final GraphicObjectType SYMBOL_POLYBEZIER = new GraphicObjectType(590,
			590);
	/**
	 * 多边形
	 */
	public static final GraphicObjectType SYMBOL_ARBITRARYPOLYGON = new GraphicObjectType(
			32, 32);
	/**
	 * 椭圆
	 */
	public static final GraphicObjectType SYMBOL_ELLIPSE = new GraphicObjectType(14,
			14);
	/**
	 * 平行四边形
	 */
	public static final GraphicObjectType SYMBOL_PARALLELOGRAM = new GraphicObjectType(
			31, 31);
	/**
	 * 平行线
	 */
	public static final GraphicObjectType SYMBOL_PARALLELLINE = new GraphicObjectType(
			48, 48);
	/**
	 * 大括号
	 */
	public static final GraphicObjectType SYMBOL_BRACE = new GraphicObjectType(
			400, 400);
	/**
	 * 文本符号类型
	 */
	public static final GraphicObjectType SYMBOL_LABEL = new GraphicObjectType(
			34, 34);
	/**
	 * 框注符号
	 */
	public static final GraphicObjectType SYMBOL_ANNOFRAME = new GraphicObjectType(
			320, 320);
	/**
	 * 注释线
	 */
	public static final GraphicObjectType SYMBOL_ANNOLINE = new GraphicObjectType(
			33, 33);
	/**
	 * 梯形
	 */
	public static final GraphicObjectType SYMBOL_TRAPEZOID = new GraphicObjectType(
			350, 350);
	/**
	 * 闭合贝塞尔曲线
	 */
	public static final GraphicObjectType SYMBOL_POLYBEZIER_CLOSE = new GraphicObjectType(
			360, 360);
	/**
	 * 圆柱体3D对象
	 */
	public static final GraphicObjectType SYMBOL_CYLINDER3D = new GraphicObjectType(
			901, 901);

	/**
	 * 块体3D对象
	 */
	public static final GraphicObjectType SYMBOL_BOX3D = new GraphicObjectType(
			902, 902);

	/**
	 * 角锥体3D对象
	 */
	public static final GraphicObjectType SYMBOL_PYRAMID3D = new GraphicObjectType(
			903, 903);

	/**
	 * 圆锥体3D对象
	 */
	public static final GraphicObjectType SYMBOL_CONE3D = new GraphicObjectType(
			904, 904);

	/**
	 * 球体3D对象
	 */
	public static final GraphicObjectType SYMBOL_SPHERE3D = new GraphicObjectType(
			27, 27);
}
