/*
 * Plain holder for optimized analysis settings: an assessment field name, an aggregation method
 * and two polygon datasets, with no native handle. The default constructor sets the method to
 * NETWORKPOLYGONS and the other three fields to null. The copy constructor reads each value
 * through its getter.
 */
package com.torrerio.analyst.spatialstatistics;

import com.torrerio.data.DatasetVector;

/**
 * 用于存储优化分析参数的类。
 */
public class OptimizedParameter {
    private String m_sAssessmentFieldName;//评估字段名称
    private AggregationMethod m_AggregationMethod;//聚合方法
    private DatasetVector m_BoundingPolygons;//边界多边形数据集
    private DatasetVector m_AggregatingPolygons;//聚合多边形数据集

    /**
     * 初始化OptimizedParameter类的新实例。
     */
    public OptimizedParameter() {
        m_sAssessmentFieldName = null;
        // NETWORKPOLYGONS is the only non-null default.
        m_AggregationMethod = AggregationMethod.NETWORKPOLYGONS;
        m_BoundingPolygons = null;
        m_AggregatingPolygons = null;
    }

    /**
     * 以指定的优化分析参数类的对象初始化OptimizedParameter类的新实例。
     * @param optimizedParameter OptimizedParameter 优化分析参数类的对象。
     */
    public OptimizedParameter(OptimizedParameter optimizedParameter) {
        // A null argument throws NullPointerException here; the datasets are copied by reference,
        // so both objects then hold the same DatasetVector instances.
        m_sAssessmentFieldName = optimizedParameter.getAssessmentFieldName();
        m_AggregationMethod = optimizedParameter.getAggregationMethod();
        m_BoundingPolygons = optimizedParameter.getBoundingPolygons();
        m_AggregatingPolygons = optimizedParameter.getAggregatingPolygons();
    }

    /**
     * 获取用来计算网络分析点权重的评估字段名，默认值为null。
     */
    public String getAssessmentFieldName() {
        return m_sAssessmentFieldName;
    }

    /**
     * 设置用来计算网络分析点权重的评估字段名，默认值为null。
     */
    public void setAssessmentFieldName(String value) {
        // No check is made, so null or an empty name is stored as given.
        m_sAssessmentFieldName = value;
    }

    /**
     * 获取用于确定成本表面的算法，默认NETWORKPOLYGONS。
     */
    public AggregationMethod getAggregationMethod() {
        return m_AggregationMethod;
    }

    /**
     * 设置用于确定成本表面的算法，默认NETWORKPOLYGONS。
     */
    public void setAggregationMethod(AggregationMethod value) {
        m_AggregationMethod = value;
    }

    /**
     * 获取用于限制生成成本表面的光栅范围的多边形数据。
     */
    public DatasetVector getBoundingPolygons() {
        return m_BoundingPolygons;
    }

    /**
     * 设置用于限制生成成本表面的光栅范围的多边形数据。
     */
    public void setBoundingPolygons(DatasetVector value) {
        // The dataset is kept by reference, not copied.
        m_BoundingPolygons = value;
    }

    /**
     * 获取用于控制成本表面中的平滑度的多边形数据。
     */
    public DatasetVector getAggregatingPolygons() {
        return m_AggregatingPolygons;
    }

    /**
     * 设置用于控制成本表面中的平滑度的多边形数据。
     */
    public void setAggregatingPolygons(DatasetVector value) {
        // Like the bounding setter, stores the reference unchecked, null included.
        m_AggregatingPolygons = value;
    }
}
