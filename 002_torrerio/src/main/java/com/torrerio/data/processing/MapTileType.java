/*
 * Enum-style constants GLOBAL and LOCAL, each built with matching index and value, 0 and 1.
 */
package com.torrerio.data.processing;

final class MapTileType  extends com.torrerio.data.Enum{
    public static final MapTileType GLOBAL = new MapTileType(0 ,0);
    public static final MapTileType LOCAL = new MapTileType(1,1);

    private MapTileType(int index, int value)
    {
        super(index,value);
    }
}
