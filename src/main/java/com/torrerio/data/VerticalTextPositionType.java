/*
 * Closed set of three vertical text placements for labels. Each constant uses the same number for
 * its Java value and its UGC value, and the private constructor blocks any other instance.
 */
package com.torrerio.data;

/**
 * <p>在标签符号中支持垂直方向的排列方式。
 *
 */
public class VerticalTextPositionType extends Enum {


	private VerticalTextPositionType(int nValue, int nUGCEnumValue) {
		super(nValue, nUGCEnumValue);
	}

	/** 沿顶部排列。*/
	public static final VerticalTextPositionType TOP = new VerticalTextPositionType(0, 0);
	/** 沿中部排列。*/
	public static final VerticalTextPositionType MIDDLE = new VerticalTextPositionType(1, 1);
	/** 沿底部排列。*/
	public static final VerticalTextPositionType BOTTOM = new VerticalTextPositionType(2, 2);





}
