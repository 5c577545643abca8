/*
 * Lists the modes for turning line objects into points as fixed instances of the shared Enum base.
 * Each passes the same number as both value and ugc value, from 1 for VERTEX to 10 for
 * SUB_START_END_NODE.
 */
package com.torrerio.jsuperpy;

public class LineToPointMode extends com.torrerio.data.Enum {
    /**
     * The constructor is private, so the ten constants below are the only instances; both
     * arguments go to the Enum base unchanged.
     */
    private LineToPointMode(int _value, int _ugcValue) {
        super(_value, _ugcValue);
    }
    /**
     * 顶点
     */
    public static final LineToPointMode VERTEX = new LineToPointMode(1, 1);

    /**
     * 最后一个最大内点
     */
    public static final LineToPointMode INNER_POINT = new LineToPointMode(2, 2);

    /**
     * 所有内点
     */
    public static final LineToPointMode SUB_INNER_POINT = new LineToPointMode(3,3);

    /**
     * 起始点（线段起始点，对于面，是其边界线段的起点）
     */
    public static final LineToPointMode START_NODE = new LineToPointMode(4, 4);
    /**
     * 结束点（线段结束点，对于面，是其边界线段的终点）
     */
    public static final LineToPointMode END_NODE = new LineToPointMode(5, 5);
    /**
     * 起始点和结束点（对于线数据集，仅一个结束点，对于面，是面对象的边界上的所有起始点和结束点）
     */
    public static final LineToPointMode START_END_NODE = new LineToPointMode(6, 6);

    /**
     * 所有内部点（包括线对象的起始点和结束点）
     */
    public static final LineToPointMode SEGMENT_INNER_POINT = new LineToPointMode(7, 7);

    /**
     * 起始点（对于线段起始点，对于面，是其边界上所有线对象的起点和终点，同时排除拓扑内点）
     */
    public static final LineToPointMode SUB_START_NODE = new LineToPointMode(8, 8);
    /**
     * 结束点（对于线段结束点，对于面，是其边界上所有线对象的起点和终点，同时排除拓扑内点）
     */
    public static final LineToPointMode SUB_END_NODE = new LineToPointMode(9, 9);
    /**
     * 起始点和结束点（对于线段，仅一个结束点，对于面，是面对象的边界上的所有起始点和结束点，同时排除拓扑点）
     */
    public static final LineToPointMode SUB_START_END_NODE = new LineToPointMode(10, 10);
}
