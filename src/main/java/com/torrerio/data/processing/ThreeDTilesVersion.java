/*
 * Two 3D Tiles version constants whose Java and native codes are equal: 1 for VERSION_1_0 and 2
 * for VERSION_1_1.
 */
package com.torrerio.data.processing;

/**
 * 3DTiles的版本
 */
public class ThreeDTilesVersion extends com.torrerio.data.Enum {
    /**
     * Private, so these two constants are the only instances.
     */
    private ThreeDTilesVersion(int value,int ugcValue)
    {
        super( value, ugcValue );
    }
    /**
    * 1.0
    */
    public static final ThreeDTilesVersion VERSION_1_0 = new ThreeDTilesVersion(1,1);
    /**
    * 1.1
    */
    public static final ThreeDTilesVersion VERSION_1_1 = new ThreeDTilesVersion(2,2);
}
