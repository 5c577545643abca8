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
     * The private constructor limits the type to these three constants, numbered 0 to 2 for both
     * values.
     */
    private CompressedTextureType(int value, int ugcValue){
        super(value, ugcValue);
    }
}
