/*
 * Two-member choice of view-shed body type, each constant using the same number for its value and
 * its native value.
 */
package com.torrerio.realspace.threeddesigner;

public final class ViewShedType extends com.torrerio.data.Enum{

	/**
	 * 必须先把视点以前的模型删除，才能进行视域体分析，否则会提示不能进行视域分析。通过该枚举成员可以达到快速得到视域体的目的。
	 */
	public static final ViewShedType VISIBLEBODY=new ViewShedType(0, 0);
	/**
	 * 能够通过该枚举得到隐藏部分的模型的视域体，达到快速得到视域体的目的。 该枚举值如果设置为true，表示得到的是视点与地形面相交面以内部分的模型的视域体。
	 * 该枚举值如果设置为false，表示得到的是视点与地形面相交面以外（不包括和地形相交面）部分的模型的视域体。
	 */
	public static final ViewShedType HIDDENBODY=new ViewShedType(1, 1);
	
	/**
	 * The private constructor limits instances to the two constants above.
	 */
	private ViewShedType(int value, int ugcValue) {
		super(value, ugcValue);
	}

}
