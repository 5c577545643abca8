/*
 * Three terrain cache kinds, DEM 0, TIN 1 and MULTITIN 2, with value equal to UGC value;
 * TerrainCacheInfo.getType maps native codes onto them.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Enum;

public class TerrainCacheType extends Enum{
    private TerrainCacheType(int value, int ugcValue){
        super(value, ugcValue);
    }

    public static final TerrainCacheType DEM = new TerrainCacheType(0,0);
    public static final TerrainCacheType TIN = new TerrainCacheType(1,1);
    public static final TerrainCacheType MULTITIN = new TerrainCacheType(2,2);
}
