package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: MeasureResult 类，量算结果：距离或面积。
 * </p>
 */
public class MeasureResult implements Serializable {
	public double distance;// 距离
	public double area;// 面积

	/**
	 * Both values are 0 until set.
	 */
	public MeasureResult() {
	}
}
