/*
 * Fixed set of three raster resampling modes, each built with one number used for both base Enum
 * arguments; the private constructor prevents further instances.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 重采样方式类。
 *
 */
public class ResampleMode extends com.torrerio.data.Enum{
	/**
	 * 指定栅格重采样的方式为最邻近采样法。
	 */
	public final static ResampleMode NEAREST = new ResampleMode(0, 0);
	/**
	 * 指定栅格重采样的方式为双线性内插法。
	 */
	public final static ResampleMode BILINEAR = new ResampleMode(1, 1);
	/**
	 * 指定栅格重采样的方式为立方卷积内插法。
	 */
	public final static ResampleMode CUBIC = new ResampleMode(2, 2);

	private ResampleMode(int value, int value2) {
		super(value, value2);
	}

}
