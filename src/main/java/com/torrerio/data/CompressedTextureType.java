package com.torrerio.data;

/**
 * 移动端纹理压缩格式。
 */
public class CompressedTextureType extends Enum{

    /**
     * DirectDraw Surface
     */
    public static final CompressedTextureType DDS = new CompressedTextureType(0,0);

    /**
     * PowerVR Texture Compression
     */
    public static final CompressedTextureType PVRTC = new CompressedTextureType(1,1);

    /**
     * Ericsson Texture Compression
     */
    public static final CompressedTextureType ETC1 = new CompressedTextureType(2,2);
    /**
     * No texture compression (numbered after the others).
     */
    public static final CompressedTextureType NONE = new CompressedTextureType(3,3);

    /**
     * The private constructor limits the type to these four constants, numbered 0 to 3 for both
     * values.
     */
    private CompressedTextureType(int value, int ugcValue){
        super(value, ugcValue);
    }
}
