/*
 * Enum-style constants for the grid rendering functions, numbered 1 to 6 in order: hillshade,
 * ortho, overlay, slope, aspect and viewshed, with value and type equal. Unlike the other enums
 * here, the constructor is public, so callers can build further instances.
 */
package com.torrerio.mapping;

/**
 * @brief 网格专题图渲染方式
 */
public class GridFunctionType extends com.torrerio.data.Enum {
	
	/**
     * 晕渲
     */
	public static final GridFunctionType GFHillShade = new GridFunctionType(1, 1);
	
	/**
     * 正态
     */
	public static final GridFunctionType GFOrtho = new GridFunctionType(2, 2);
	
	/**
     * 叠加分析
     */
	public static final GridFunctionType GFOverlay = new GridFunctionType(3, 3);
	
	/**
     * 坡度
     */
	public static final GridFunctionType GFSlope = new GridFunctionType(4, 4);
	
	/**
     * 坡向
     */
	public static final GridFunctionType GFAspect = new GridFunctionType(5, 5);
	
	/**
     * 可视性
     */
	public static final GridFunctionType GFViewshed = new GridFunctionType(6, 6);

	/**
	 * Public, unlike the private constructors of the other enums in this package.
	 */
	public GridFunctionType(int value, int type) {
		super(value, type);
	}

}
