/*
 * Defines the seven stretch types as fixed constants of an Enum subclass, each with equal value
 * and index from 0 to 6, matching the integer codes ImageStretchOption exchanges with native code.
 */
package com.torrerio.mapping;

/**
 * @brief 影像拉伸类型。
 * 
 */
public class ImageStretchType extends com.torrerio.data.Enum
{
	
	/**
	 * 不拉伸。
	 */
	public final static ImageStretchType NONE = new ImageStretchType(0, 0);
	/**
	 *  标准方差拉伸。
	 */
	public final static ImageStretchType STANDARDDEVIATION = new ImageStretchType(1, 1);
	/**
	 *  通过最大/最小值拉伸。
	 */
	public final static ImageStretchType MINIMUMMAXIMUM = new ImageStretchType(2, 2);
	/**
	 *  直方图均衡化拉伸。
	 */
	public final static ImageStretchType HISTOGRAMEQUALIZATION = new ImageStretchType(3, 3);
	/**
	 *  直方图匹配拉伸。
	 */
	public final static ImageStretchType HISTOGRAMSPECIFICATION = new ImageStretchType(4, 4);
	/**
	 *  高斯拉伸。
	 */
	public final static ImageStretchType GAUSSIAN = new ImageStretchType(5, 5);
	/**
	 *  百分比限值拉伸。
	 */
	public final static ImageStretchType PERCENTCLIP = new ImageStretchType(6, 6);
	
	
	/**
	 * The private constructor keeps the set limited to the constants declared above.
	 */
	private ImageStretchType(int value, int index)
	{
		super(value, index);
	}
}
