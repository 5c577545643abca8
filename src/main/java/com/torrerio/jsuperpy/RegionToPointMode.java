/*
 * Defines the four modes for turning region objects into points as fixed Enum instances, each with
 * equal value and ugc value from 1 to 4.
 */
package com.torrerio.jsuperpy;

public class RegionToPointMode extends  com.torrerio.data.Enum{
    /**
     * Private, so no instances exist beyond these four.
     */
    private RegionToPointMode(int _value, int _ugcValue) {
        super(_value, _ugcValue);
    }
    /**
     * 顶点
     */
    public static final RegionToPointMode VERTEX = new RegionToPointMode(1, 1);

    /**
     * 最大内接矩形的外圆圆心
     */
    public static final RegionToPointMode INNER_POINT = new RegionToPointMode(2, 2);

    /**
     * 全部内点
     */
    public static final RegionToPointMode SUB_INNER_POINT = new RegionToPointMode(3,3);

    /**
     * 拓扑内点
     */
    public static final RegionToPointMode TOPO_INNER_POINT = new RegionToPointMode(4, 4);
}
