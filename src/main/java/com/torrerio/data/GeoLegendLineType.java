package com.torrerio.data;

/**
 * Line symbol types for a legend. Each intValue equals its ugcValue, from 0 through 7.
 */
public class GeoLegendLineType extends Enum {

    /**
     * 初始化 Enum 的新实例。
     *
     * @param intValue 与派生类型对应的 Int32。
     * @param ugcValue 与派生类型对应的 Int32。
     */
    protected GeoLegendLineType(int intValue, int ugcValue) {
        // intValue is the Java-side value and ugcValue is the one passed to native code; here both
        // always match.
        super(intValue, ugcValue);
    }

    // <summary>
    // 水平
    // </summary>
    public static final GeoLegendLineType HOREZONTAL = new GeoLegendLineType(
            0, 0);

    // <summary>
    // 垂直
    // </summary>
    public static final GeoLegendLineType VERTICAL = new GeoLegendLineType(1,
            1);

    // <summary>
    // 之字形。
    // </summary>
    public static final GeoLegendLineType ZIGZAG = new GeoLegendLineType(2, 2);

    // <summary>
    // 流水线。
    // </summary>
    public static final GeoLegendLineType FLOWINGWATER = new GeoLegendLineType(
            3, 3);

    // <summary>
    // 向左上倾斜；
    // </summary>
    public static final GeoLegendLineType INCLINE = new GeoLegendLineType(4, 4);

    // <summary>
    // 向左下倾斜；
    // </summary>
    public static final GeoLegendLineType DECLINE = new GeoLegendLineType(5, 5);

    // <summary>
    // 曲线 ；
    // </summary>
    public static final GeoLegendLineType CURVE = new GeoLegendLineType(6, 6);

    // <summary>
    // 弧线；
    // </summary>
    public static final GeoLegendLineType ARCLINE = new GeoLegendLineType(7, 7);

}
