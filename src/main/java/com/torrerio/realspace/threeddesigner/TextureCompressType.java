/*
 * Fixed set of texture compression choices, each passing the same number as both its value and its
 * index. The numbers are not contiguous, so they cannot serve as array positions.
 */
package com.torrerio.realspace.threeddesigner;

public class TextureCompressType extends com.torrerio.data.Enum{
	/**
	 * 不压缩。
	 */
	public static final TextureCompressType TEXTURECOMPRESS_NONE=new TextureCompressType(0, 0);
	/**
	 * 使用DXT压缩算法。
	 */
	public static final TextureCompressType TEXTURECOMPRESS_DXT=new TextureCompressType(14, 14);
	/**
	 * 使用ETC压缩算法。
	 */
	public static final TextureCompressType TEXTURECOMPRESS_ETC=new TextureCompressType(22, 22);
	/**
	 * 使用PVR压缩算法。
	 */
	public static final TextureCompressType TEXTURECOMPRESS_PVR=new TextureCompressType(20, 20);
	/**
	 * 使用JPG压缩算法。
	 */
	public static final TextureCompressType TEXTURECOMPRESS_JPG=new TextureCompressType(23, 23);
	/**
	 * 使用PNG压缩算法。
	 */
	public static final TextureCompressType TEXTURECOMPRESS_PNG=new TextureCompressType(12, 12);
	
    /**
     * The constructor is private, so the six constants above are the only instances.
     */
    private TextureCompressType(int value,int index) {
		super(value, index);
	}
}
