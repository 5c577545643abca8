/*
 * Three texture kinds as Enum constants with value equal to UGC value: NONE 0, SHADOWMAP 1,
 * EMISSIVEMAP 2.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Enum;

public class SecondTextureType extends Enum{
    private SecondTextureType(int value, int ugcValue){
        super(value, ugcValue);
    }

    public static final SecondTextureType NONE = new SecondTextureType(0, 0);
    public static final SecondTextureType SHADOWMAP = new SecondTextureType(1, 1);
    public static final SecondTextureType EMISSIVEMAP = new SecondTextureType(2, 2);
}
