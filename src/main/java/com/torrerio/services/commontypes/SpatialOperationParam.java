package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: SpatialOperationParam 类，空间运算参数。Geometrist 只有裁剪这一种两个几何对象间的运算，故无字段。
 * </p>
 */
public class SpatialOperationParam implements Serializable {
}
