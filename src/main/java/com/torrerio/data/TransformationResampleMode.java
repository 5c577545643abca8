/*
 * Closed enumeration of the three resampling modes applied to an image after geometric
 * registration. Each constant uses the same number, 0 to 2, as both its value and its native
 * value.
 */
package com.torrerio.data;

/**
 * @brief 几何配准重采样的方法类型。用于进行几何配准后，对图像进行的修正方法。
 * 
 */
public final class TransformationResampleMode extends Enum {

	private TransformationResampleMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * @brief 最邻近法。
	 */
	public static final TransformationResampleMode NEAREST = new TransformationResampleMode(
			0, 0);
	/**
	 * @brief 双线性内插法。
	 */
	public static final TransformationResampleMode BILINEAR = new TransformationResampleMode(
			1, 1);
	/**
	 * @brief 三次卷积内插法。
	 */
	public static final TransformationResampleMode CUBIC = new TransformationResampleMode(
			2, 2);
}
