/*
 * Lists the roles a dataset can hold in dynamic segmentation. Each constant uses the same number
 * as its Java value and its native value, and NONEROLE uses -1 for both.
 */
package com.torrerio.data;

public final class DynamicSegmentRole extends Enum {

    /**
     * Private, so the four declared constants are the only instances.
     */
    private DynamicSegmentRole(int value, int ugcValue) {
        super(value,ugcValue);
    }

    /**
     * 无动态分段角色
     */

    public static final DynamicSegmentRole NONEROLE = new DynamicSegmentRole(-1, -1);

    /**
     * 地图路由表
     */

    public static final DynamicSegmentRole ROUTEDATASET = new DynamicSegmentRole(0, 0);

    /**
     * 事件表
     */

    public static final DynamicSegmentRole EVENTTABLE = new DynamicSegmentRole(1, 1);

    /**
     * 地图事件结果表
     */

    public static final DynamicSegmentRole EVENTRESULT = new DynamicSegmentRole(2, 2);
    
}
