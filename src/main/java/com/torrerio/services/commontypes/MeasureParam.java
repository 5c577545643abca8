package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: MeasureParam 类，量算参数。
 * </p>
 */
public class MeasureParam implements Serializable {
	public Units expectedUnit;// 期望返回的单位

	public MeasureParam() {
	}

	/**
	 * MeasureParam 构造函数
	 * @param measureParam - 待复制的量算参数。
	 */
	public MeasureParam(MeasureParam measureParam) {
		// Copying from null throws; the unit reference is shared with the source.
		if (measureParam == null) {
			throw new IllegalArgumentException("不能用空对象构造MeasureParam");
		}
		this.expectedUnit = measureParam.expectedUnit;
	}
}
