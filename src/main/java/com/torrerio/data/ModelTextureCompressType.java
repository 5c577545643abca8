/*
 * Enumeration of texture compression choices for models, with two fixed constants that each pass
 * the same number as both value and ugcValue to the Enum base.
 */
package com.torrerio.data;

public class ModelTextureCompressType extends Enum {

    /**
     * 构造函数
     */
    private ModelTextureCompressType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * 使用DXT压缩
     */
    public static final ModelTextureCompressType DXT = new ModelTextureCompressType(0, 0);

    /**
     * 使用JPG和PNG压缩
     */
    public static final ModelTextureCompressType JPG_PNG = new ModelTextureCompressType(1, 1);
}
