package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: SpatialOperationParam 类，空间运算参数：对两个几何对象所做的运算。
 * </p>
 */
public class SpatialOperationParam implements Serializable {
	public OverlayMode mode;// 运算方式

	public SpatialOperationParam() {
	}
}
