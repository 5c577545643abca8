/*
 * Defines the six directions in which the transform callback can be invoked. For each constant the
 * value and the UGC value are equal, running from 0 to 5. callBack turns its int action into one
 * of these constants through parseUGCValue.
 */
package com.torrerio.data;

/**
 * 回调类取值的动作，投影坐标系转换到经纬度坐标系， 经纬度坐标系转换到投影坐标系，经纬度坐标系转换到经纬度坐标系，投影坐标系转换到投影坐标系。
 */
public class CoordSysTransRunnableAction extends Enum{

    /**
     * 从原数据集的投影坐标系转换至经纬度坐标。
     */
    public static final CoordSysTransRunnableAction SOURCE_PRJ_FORWARD = new CoordSysTransRunnableAction(0, 0);

    /**
     * 从原数据集的经纬度坐标转换至投影坐标。
     */
    public static final CoordSysTransRunnableAction SOURCE_PRJ_INVERSE = new CoordSysTransRunnableAction(1, 1);

    /**
     * 从原数据集的经纬度坐标转换至目标数据集的经纬度坐标。
     */
    public static final CoordSysTransRunnableAction Geo_SOURCE_TO_TARGET = new CoordSysTransRunnableAction(2, 2);

    /**
     * 从目标数据集的经纬度坐标转换至原数据集的经纬度坐标。
     */
    public static final CoordSysTransRunnableAction GEO_TARGET_TO_SOURCE = new CoordSysTransRunnableAction(3, 3);

    /**
     * 从目标数据集的投影坐标转换至经纬度坐标。
     */
    public static final CoordSysTransRunnableAction TARGET_PRJ_FORWARD = new CoordSysTransRunnableAction(4, 4);

    /**
     * 从目标数据集的经纬度坐标转换至投影坐标。
     */
    public static final CoordSysTransRunnableAction TARGET_PRJ_INVERSE = new CoordSysTransRunnableAction(5, 5);

    /**
     * The private constructor limits the type to the six constants declared above.
     */
    private CoordSysTransRunnableAction(int value, int ugcValue){
        super(value, ugcValue);
    }
}
