package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: OverlayResult 类，叠加分析结果。ISpatialAnalystService 只以它作参数或返回类型，没有实现，故无字段。
 * </p>
 */
public class OverlayResult implements Serializable {
}
