package com.torrerio.data.conversion;

/**
* 地理数据库版本控制类型
* 		- ARCMAP_10_X = 1
	ESRI GDB（ArcMap 10.x）
* 		- ARCPRO_3_2 = 2
	ESRI GDB（ArcGIS Pro 3.2及以上版本）
*/
public class GDBVersion extends com.torrerio.data.Enum {

    /**
     * Both the value and the ugcValue are passed the same number for every constant, 1 and 2.
     */
    private GDBVersion(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * ESRI GDB（ArcMap 10.x)
     */
    public static final GDBVersion ARCMAP_10_X = new GDBVersion(1,1);

    /**
     * ESRI GDB（ArcGIS Pro 3.2及以上版本）
     */
    public static final GDBVersion ARCPRO_3_2 = new GDBVersion(2,2);
}
