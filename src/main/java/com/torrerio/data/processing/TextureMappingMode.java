/*
 * Four texture mapping modes, NONE 0, PLANAR 1, BOX 2 and SPHERICAL 3, with value equal to UGC
 * value; the private constructor means no other instances can be made.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Enum;

public class TextureMappingMode extends Enum{
    private TextureMappingMode(int value, int ugcValue){
        super(value, ugcValue);
    }

    public static final TextureMappingMode NONE = new TextureMappingMode(0,0);
    public static final TextureMappingMode PLANAR = new TextureMappingMode(1,1);
    public static final TextureMappingMode BOX = new TextureMappingMode(2,2);
    public static final TextureMappingMode SPHERICAL = new TextureMappingMode(3,3);
}
