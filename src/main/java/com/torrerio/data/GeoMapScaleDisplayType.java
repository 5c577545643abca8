/*
 * Defines four fixed display-type instances. GeoMapScale sends them to native code through value()
 * and reads them back through Enum.parse, and each instance passes equal numbers to both
 * constructor arguments.
 */
package com.torrerio.data;

//
// 比例尺的显示类型枚举类
//
public class GeoMapScaleDisplayType extends Enum {
    private GeoMapScaleDisplayType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    // 0，最后一个分段上绘制
    public static final GeoMapScaleDisplayType ZERO_AND_END = new GeoMapScaleDisplayType(0,0);
    public static final GeoMapScaleDisplayType MAIN_DIVISON = new GeoMapScaleDisplayType(1,1);
    public static final GeoMapScaleDisplayType MAIN_AND_FIRST_DIVISON = new GeoMapScaleDisplayType(2,2);
    
    public static final GeoMapScaleDisplayType ALL_DIVISON = new GeoMapScaleDisplayType(3,3);
}
