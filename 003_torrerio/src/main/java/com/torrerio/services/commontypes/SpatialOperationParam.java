package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: SpatialOperationParam 类，空间运算参数。ISpatialAnalystService 只以它作参数或返回类型，没有实现，故无字段。
 * </p>
 */
public class SpatialOperationParam implements Serializable {
}
