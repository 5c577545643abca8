/*
 * Three texture processing choices, TEXTURE_SITCHING 0, TEXTURE_SITCHING_AND_REMAPPING 1 and
 * TEXTURE_REMAPPING 2, with equal value and UGC value; the private constructor allows no others.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Enum;

public class TextureProcessingType extends Enum{
    private TextureProcessingType(int value, int ugcValue){
        super(value, ugcValue);
    }

    public static final TextureProcessingType TEXTURE_SITCHING = new TextureProcessingType(0,0);
    public static final TextureProcessingType TEXTURE_SITCHING_AND_REMAPPING = new TextureProcessingType(1,1);
    public static final TextureProcessingType TEXTURE_REMAPPING = new TextureProcessingType(2,2);
}
